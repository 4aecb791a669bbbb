package com.bririnix.android

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bririnix.android.other.LoadingOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/** Polls (up to 60 s), idling the main looper, until [value] gives non-null (background Rx work and jobs run on real threads). */
fun <T : Any> waitFor(what: String, value: () -> T?): T = waitFor({ what }, value)

fun <T : Any> waitFor(what: () -> String, value: () -> T?): T {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        ShadowLooper.idleMainLooper()
        value()?.let { return it }
        if (System.currentTimeMillis() >= end) throw AssertionError("timed out waiting for " + what())
        Thread.sleep(50)
    }
}

/** Signs [phone] up on the stand-in with the app's auth packets, as a user who registered before. */
fun registerOnServer(phone: String, name: String) {
    signUpOnServer(phone, name)
}

/**
 * Signs a user up on the stand-in by the app's auth packets (as another device would), by [phone] or, when it holds an
 * @, by e-mail; gives the user's session and user.
 */
fun signUpOnServer(phone: String, name: String): RespAuthSignin {
    val code = ReqAuthSendCode.newBuilder().apply { if ('@' in phone) setSignature(phone) else setPurpose(phone) }
    val sent = post(RequestUnion.newBuilder().setAuthSendCode(code).build())
    return post(RequestUnion.newBuilder().setAuthSignup(ReqAuthSignup.newBuilder()
            .setPassword(LocalServer.server.lastCode(phone)).setNickname(sent.response.sentCode.hash).setEmail(name)).build())
            .response.authSignin
}

/** Posts [union] to the stand-in as the app's client does, in the session [sid] if any, and gives the answer. */
fun post(union: RequestUnion, sid: String = ""): ResponsePacket {
    val http = URL(LocalServer.server.baseUrl()).openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write(wrapRequest(union, sid).toByteArray()) }
    assertEquals(200, http.responseCode)
    return http.inputStream.use { ResponsePacket.parseFrom(it.readBytes()) }
}

/**
 * Signs a known user in through LaunchActivity by phone and the code the stand-in sent, as the app does (SignInTest
 * checks these steps), and gives the MainActivity intent that LaunchActivity starts.
 */
fun signInByPhone(phone: String, name: String): Intent {
    registerOnServer(phone, name)
    return signInThroughScreens(phone) { LocalServer.server.lastCode(phone) }
}

/** The sign-in screens' steps of [signInByPhone] for a user the stand-in knows, with the code that [code] gives. */
fun signInThroughScreens(phone: String, code: () -> String?): Intent {
    val verify = codeScreenByPhone(phone)
    val launch = verify.requireActivity()
    verify.view!!.findViewById<EditText>(R.id.et_onboarding_code).setText(code())
    // Taken off Robolectric's list of started activities, which every screen shares: left there, it would answer a
    // later test's wait for the next started activity.
    val started = waitFor("MainActivity to start") { shadowOf(launch).nextStartedActivity }
    assertEquals(MainActivity::class.java.name, started.component?.className)
    return started
}

/** The sign-in screens' steps from a fresh LaunchActivity to the code screen, asking for a code by [phone]; gives that screen. */
fun codeScreenByPhone(phone: String): VerifyCodeFragment {
    // Android grants the manifest's normal permissions at install.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
    val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    launch.findViewById<View>(R.id.btn_welcome_sign_in).performClick()
    val signIn = waitFor("the sign-in screen") {
        launch.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().firstOrNull { it.isVisible }
    }
    signIn.tabsLayout.getTabAt(1)!!.view.performClick()
    ShadowLooper.idleMainLooper()
    waitFor("the phone page") { signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_code) }.setText("1")
    signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_number).setText(phone.substring(1))
    ShadowLooper.idleMainLooper()
    signIn.nextButton.performClick()
    return waitFor("the code screen") {
        launch.supportFragmentManager.fragments.filterIsInstance<VerifyCodeFragment>().firstOrNull { it.isVisible }
    }
}

/**
 * Signs a known user in, starts the MainActivity that LaunchActivity asks for, and waits for the first run to settle:
 * the first load's Ready starts the version's cold start (MainPresenter → checkAppVersion), which clears the store and
 * loads it again.
 */
fun signInToMain(phone: String, name: String): MainActivity {
    val intent = signInByPhone(phone, name)
    var loads = 0
    var settled = false
    (RuntimeEnvironment.getApplication() as App).appComponent.dataStore().observeColdStart().subscribe {
        if (it == LoadingOutcome) loads++
        if (it == ReadyOutcome && loads >= 2) settled = true
    }
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    waitFor({ "the first run's cold start to load again ($loads loads)" }) { settled.takeIf { it } }
    forgetStartedActivities()
    return main
}

/**
 * Starts the MainActivity of [intent] (from signInByPhone) as signInToMain does, but on an install that already ran this
 * version (so MainPresenter's first Ready starts no version cold start, which would clear the store while the test
 * runs), and waits for its first load. Gives the activity's controller, so that a test can send the app to the
 * background and back.
 */
fun startMainOnThisVersion(intent: Intent): ActivityController<MainActivity> {
    (RuntimeEnvironment.getApplication() as App).appComponent.sharedPreferences().edit()
            .putInt("brief_last_version", 100070).putInt("brief_last_version_cold_start", 100700).commit()
    ShadowLog.stream = System.out
    val ctl = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val model = ctl.get().presenter.model
    var outcome: Any? = null
    model.observeColdStart().subscribe { outcome = it }
    waitFor({ "the first load; outcome $outcome" }) { (outcome == ReadyOutcome && model.isDataLoaded()).takeIf { it } }
    forgetStartedActivities()
    return ctl
}

/**
 * Empties Robolectric's list of started activities, which every screen shares: a load's Ready sends a user with no
 * e-mail to the hub list (MainPresenter), and that MainActivity start would answer a test's later wait for the next one.
 */
private fun forgetStartedActivities() = shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
