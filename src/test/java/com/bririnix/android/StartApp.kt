package com.bririnix.android

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bririnix.android.view.onboarding.LaunchActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command's example (see the README): it does the host's part only. It starts the server
 * stand-in, points the app's host settings at it, lets Robolectric create App from the manifest and
 * launch LaunchActivity, then prints which screen shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // Android grants the manifest's normal permissions at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        println("[start] application: ${activity.application.javaClass.name}")
        println("[start] screen: ${describe(activity)}")
        val root: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screenshot: ${file.absolutePath}")
    }

    companion object {
        /** What shows: the activity and its visible fragments. */
        fun describe(activity: FragmentActivity): String =
            activity.javaClass.simpleName + activity.supportFragmentManager.fragments
                .filter { it.isVisible }.joinToString(prefix = " > ") { it.javaClass.simpleName }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
