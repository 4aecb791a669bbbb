/*
 * Drives phone or email registration and Google sign-in for LaunchView, and holds the user's
 * answers between screens. startRegistration asks the model for a verification code, and
 * handleRegResult stores the returned RegData and code hash. submitCode and submitProfile then
 * call submitRegistration, which signs known users in, asks new users for a name, or signs them up
 * and creates their team. Failures all pass through handleError. saveState and restoreState copy
 * every field through a Bundle so the flow survives recreation.
 */
package com.bririnix.android.presenter

import android.os.Bundle
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.RegData
import com.bririnix.android.data.auth.Email
import com.bririnix.android.data.auth.Phone
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.other.review.ReviewManager
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.onboarding.LaunchView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class RegistrationPresenter(model: ChatRepository, private val reviewManager: ReviewManager, private val analyticsWrapper: AnalyticsWrapper) : BasePresenter<LaunchView>(model) {
    var phone = Phone("")
        private set
    var email = Email("")
        private set
    private var code = ""
    /**
     * Set from each RegData result and sent by resendCode, while submitRegistration reads
     * regData.codeHash instead.
     */
    var codeHash = ""
    var regData: RegData? = null
    private var firstName = ""
    var teamName = ""
        private set
    /**
     * The default group of the created team, with 0 when it is unknown; showInviteLink looks the
     * group up by this id.
     */
    private var teamGroupId: Long = 0

    fun restart() {
        model.resetCache()
    }

    fun resetView() {
        view?.openMainActivity(false)
    }

    fun isSignedIn() = model.isDataLoaded()

    fun showChooser() {
        view?.showSignInScreen()
    }

    fun resendCode() {
        // Goes through handleRegResult like the first request, so a success replaces regData and
        // codeHash and reopens the verify screen.
        handleRegResult(model.resendAuthCode(phone.phone, codeHash))
    }

    fun showInviteLink() {
        // Only the first group emission is used; a missing invite, a missing link or any error all
        // share an empty string.
        viewSubscriptions += model.getGroup2(teamGroupId).take(1).subscribe({ view?.shareInviteLink(it.invite?.link ?: "") }, { view?.shareInviteLink("") })
    }

    fun showNextStep() {
        view?.showSignUpScreen()
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable(REG_DATA, regData)
        outState.putString(PHONE, phone.phone)
        outState.putString(EMAIL, email.email)
        outState.putString(CODE, code)
        outState.putString(CODE_HASH, codeHash)
        outState.putString(FIRST_NAME, firstName)
        outState.putString(TEAM_NAME, teamName)
        outState.putLong(TEAM_GROUP_ID, teamGroupId)
    }

    fun submitCode(code: String) {
        this.code = code
        submitRegistration()
    }

    /**
     * Clears earlier answers so submitRegistration decides afresh from the new RegData;
     * teamGroupId is not reset here.
     */
    fun startRegistration(phone: String, email: String, invite: String) {
        this.phone = Phone(phone)
        this.email = Email(email)
        this.regData = null
        this.code = ""
        this.codeHash = ""
        this.firstName = ""
        this.teamName = ""

        handleRegResult(model.sendVerificationCode(this.phone.phone, this.email.email, invite))
    }

    /**
     * With a non-empty name, an unknown user passes the name check in submitRegistration and
     * reaches sign-up; an empty name shows the personal info screen again.
     */
    fun submitProfile(name: String, teamName: String) {
        this.firstName = name
        this.teamName = teamName

        submitRegistration()
    }

    // Known users sign in directly; new users first give their name, then sign up and get a team created.
    private fun submitRegistration() {
        // A null regData, such as before any code result has arrived, takes the sign-in path just
        // like a known user.
        if (regData == null || regData!!.known) {
            viewSubscriptions += model
                .signIn(phone.phone, email.email, code, regData?.codeHash ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() }
                .subscribe({
                    it.uid?.takeIf(String::isNotBlank)?.let {
                        analyticsWrapper.setUserId(it)
                    }

                    // Evaluates to false in this branch: null regData gives !true, and known
                    // regData gives !known, which is also !true.
                    reviewManager.setReviewRequested(!(regData?.known ?: true))

                    // Picks the success event by whether the email is blank.
                    if (!email.email.isBlank()) {
                        analyticsWrapper.track(97, 1000)
                    } else {
                        analyticsWrapper.track(6, 1000)
                    }
                    analyticsWrapper.track(69)
                    view?.openMainActivity(true)
                }, {
                    // This extra event fires only for an invalid code when an email was entered;
                    // handleError still runs for every failure.
                    if (!email.email.isBlank() && (it as? ServerError)?.errorCode == ServerError.ErrorCode.ErrCodeInvalid) {
                        analyticsWrapper.track(98, 1000)
                    }
                    handleError(it)
                })
        } else if (firstName.isEmpty()) {
            view?.showPersonalInfoScreen()
        } else {
            viewSubscriptions += model
                .signUp(phone.phone, email.email, code, regData?.codeHash ?: "", firstName)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    it.uid?.takeIf(String::isNotBlank)?.let {
                        analyticsWrapper.setUserId(it)
                    }

                    // Passes true while regData is still the unknown-user data that chose this
                    // branch.
                    reviewManager.setReviewRequested(!(regData?.known ?: true))
                    analyticsWrapper.track(68)

                    model
                        .createTeam(teamName)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess {
                            analyticsWrapper.track(1, 1000)
                            // Written on the IO thread before observeOn; a missing result or
                            // missing default group leaves 0, which showInviteLink then looks up.
                            teamGroupId = it.orElse(null)?.defaultGroupId ?: 0
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() }
                .subscribe({
                    if (!email.email.isBlank()) {
                        analyticsWrapper.track(97, 1000)
                    } else {
                        analyticsWrapper.track(6, 1000)
                    }
                    view?.showInviteTeamMembersScreen()
                }, {
                    if (!email.email.isBlank() && (it as? ServerError)?.errorCode == ServerError.ErrorCode.ErrCodeInvalid) {
                        analyticsWrapper.track(98, 1000)
                    }
                    handleError(it)
                })
        }
    }

    /**
     * Runs the same team step as the sign-up chain on its own, storing the group id the same way
     * before the invite screen.
     */
    fun createTeam(name: String) {
        viewSubscriptions += model
            .createTeam(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading() }
            .subscribe({
                analyticsWrapper.track(1, 1000)
                teamGroupId = it.orElse(null)?.defaultGroupId ?: 0
                view?.showInviteTeamMembersScreen()
            }, this::handleError)
    }

    /**
     * Each error path ends here, so loading is hidden even though handleRegResult and Google
     * sign-in hide it only on success.
     */
    override fun handleError(e: Throwable) {
        timber.log.Timber.e(e)

        view?.hideLoading()

        if (e is ServerError) {
            handleServerError(e)
        } else {
            // Network failures get the view's alternate action instead of a message; any other
            // exception shows its localized message.
            if (e is IOException) {
                view?.onFragmentAltAction()
            } else {
                view?.showError(e.localizedMessage)
            }
        }
    }

    private fun handleServerError(e: ServerError) {
        // Code-related errors show inside the current fragment, token errors as a message, an
        // unregistered user gets the create-account prompt, and the rest a generic error.
        when (e.errorCode) {
            ServerError.ErrorCode.ErrTokenInvalid -> view?.showErrorMessage(e.errorCode.message)
            ServerError.ErrorCode.ErrCodeInvalid,
            ServerError.ErrorCode.ErrCodeHashInvalid,
            ServerError.ErrorCode.ErrCodeExpired -> view?.showFragmentMessage(e.errorCode.message)
            ServerError.ErrorCode.ErrNotRegistered -> view?.showCreateAccountDialog()
            else -> view?.showError(e.errorCode.message)
        }
    }

    fun signInWithGoogle(account: GoogleSignInAccount, invite: String) {
        val token = account.idToken
        // A null ID token fails at once, with no request and no loading indicator.
        if (token != null) {
            viewSubscriptions += model
                .authenticateWithGoogle(token, invite)
                .doOnSubscribe {
                    view?.showLoading()
                }
                .doOnSuccess {
                    view?.hideLoading()
                }
                .subscribe({
                    it.user?.uid?.takeIf(String::isNotBlank)?.let {
                        analyticsWrapper.setUserId(it)
                    }
                    reviewManager.setReviewRequested(it.userCreated)
                    // A newly created account requests a review and goes to team creation; an
                    // existing user goes straight to the main screen.
                    if (!it.userCreated) {
                        analyticsWrapper.track(69)
                        view?.openMainActivity(true)
                    } else {
                        analyticsWrapper.track(68)
                        view?.showOnboardingTeamCreationScreen()
                    }
                }, this::handleError)
        } else {
            view?.showErrorMessage("Google auth token is empty")
        }
    }

    /**
     * Lets a caller supply the group that showInviteLink will use, replacing any value from team
     * creation.
     */
    fun setTeamGroupId(id: Long) {
        teamGroupId = id
    }

    /**
     * Nothing starts on subscribe; requests begin from the explicit user-action methods.
     */
    override fun subscribe() {}

    fun restoreState(inState: Bundle?) {
        // A null bundle leaves the current fields untouched. The !! reads expect a bundle written
        // by saveState, which stores every string key; a bundle missing one throws.
        inState?.let {
            regData = it.getParcelable(REG_DATA)
            phone = Phone(it.getString(PHONE)!!)
            email = Email(it.getString(EMAIL)!!)
            code = it.getString(CODE)!!
            codeHash = it.getString(CODE_HASH)!!
            firstName = it.getString(FIRST_NAME)!!
            teamName = it.getString(TEAM_NAME)!!
            teamGroupId = it.getLong(TEAM_GROUP_ID)
        }
    }

    /**
     * Loading is hidden here only on success, and handleError hides it on error. A success opens
     * the verify screen with the type, next type and timeout from RegData.
     */
    private fun handleRegResult(request: Single<RegData>) {
        viewSubscriptions += request
            .doOnSubscribe {
                view?.showLoading()
            }
            .doOnSuccess {
                view?.hideLoading()
            }
            .subscribe({
                regData = it
                codeHash = it.codeHash
                view?.showVerifyCodeScreen(phone.phone, it.type, it.nextType, it.timeout)
            }, {
                if ((it as? ServerError)?.errorCode == ServerError.ErrorCode.ErrPhoneInvalid) {
                    analyticsWrapper.track(102, 1000)
                }
                handleError(it)
            })
    }

    /**
     * These bundle keys are shared by saveState and restoreState; renaming a key on one side alone
     * makes the !! reads in restoreState throw.
     */
    companion object {
        private const val REG_DATA = "regData"
        private const val PHONE = "phone"
        private const val EMAIL = "email"
        private const val CODE = "code"
        private const val CODE_HASH = "codeHash"
        private const val FIRST_NAME = "firstName"
        private const val TEAM_NAME = "teamName"
        private const val TEAM_GROUP_ID = "teamGroupId"
    }
}
