package com.bririnix.android.presenter

import android.content.Context
import android.net.Uri
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.User
import com.bririnix.android.data.UserSettings
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.ImageThumbnailer
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.settings.SettingsScreenView

/**
 * Model values reach the view only through these processors, so a view attached late is still fed
 * from them.
 */
class SettingsPresenter(model: ChatRepository,
                        private val imageUtil: ImageThumbnailer,
                        private val analyticsWrapper: f.a<AnalyticsWrapper>
) : BasePresenter<SettingsScreenView>(model) {

    private val userProcessor = g.b.m0.a.y<User>()
    private val userSettingsProcessor = g.b.m0.a.y<UserSettings>()
    private val notifyModeProcessor = g.b.m0.a.y<NotifyMode>()

    /**
     * Toggle states are read from the model once per attach. Later model changes reach only the
     * streams below.
     */
    override fun subscribe() {
        view?.setPreviewEnabled(model.isSyncing)
        view?.setVibrateEnabled(model.hasPendingSync)
        view?.setReadReceiptsEnabled(model.isSynced)
        view?.setSoundEnabled(model.isLocalDataLoaded)

        viewSubscriptions.plusAssign(
            notifyModeProcessor.b(
                { notifyMode -> view?.showNotifyMode(notifyMode) },
                k.a.a::a
            )
        )

        // Users failing isValid() are dropped and the view keeps what it last showed.
        viewSubscriptions.plusAssign(
            userProcessor.b({ user -> if (user.isValid()) view?.showBlockedUser(user) }, k.a.a::a)
        )

        viewSubscriptions.plusAssign(
            userSettingsProcessor.b(
                { userSettings -> view?.setMuted(userSettings.freezeMuted) },
                k.a.a::a
            )
        )
    }

    /**
     * These go into subscriptions, which outlive detachView and end only at clearSubscriptions, so
     * model values keep arriving with no view attached.
     */
    fun observeModel() {
        subscriptions.plusAssign(model.getUserSettings().b({ userSettingsProcessor.f(it) },  userSettingsProcessor::a))
        subscriptions.plusAssign(model.getMe().b({ userProcessor.f(it) },  userProcessor::a))
        subscriptions.plusAssign(model.observeNotifyMode().a(
            { notifyMode -> notifyModeProcessor.f(notifyMode) },
            { notifyMode -> notifyModeProcessor.a(notifyMode) }
        ))
    }

    fun refresh() {
        model.scheduleDeletePhone()
    }

    fun setPushEnabled(enabled: Boolean) {
        model.isChatsFrozen = enabled
    }

    fun setEmailEnabled(enabled: Boolean) {
        model.setSyncEnabled2(enabled)
    }

    fun setPhotoFromUri(context: Context, uri: Uri) {
        // A photo failing the size check never reaches the model; only the message is shown.
        if (imageUtil.isLargeEnough(context, uri)) {
            model.updateProfilePhoto(uri.toString())
        } else {
            view?.showMessage("Minimum photo size must be 160x160")
        }
    }

    /**
     * Also true while the processor yields null.
     */
    fun hasNoPhoto() = userProcessor.w()?.photo == null

    fun resetUserData() {
        model.logOut()
    }

    fun clearPhoto() {
        model.updateProfilePhoto(null)
    }

    fun setFreezeMuted(muted: Boolean) {
        val current = userSettingsProcessor.w()
        // Skip the update only when the loaded settings already hold this value
        if (current == null || muted != current.freezeMuted)
            model.isSyncing = muted
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        model.hasPendingSync = enabled
        // Code 66 is logged when enabling and 67 when disabling, always with from=settings, after
        // the model is updated.
        analyticsWrapper.get().logEvent(if (enabled) 66 else 67, 1008, mapOf("from" to "settings"))
    }

    fun setSoundEnabled(enabled: Boolean) {
        model.isLocalDataLoaded = enabled
    }

    fun setNotifyMode(notifyMode: NotifyMode) {
        // An unchanged mode skips both the local save and the update for the current user. A null
        // current value never matches, so the first choice is always stored.
        if (notifyMode != notifyModeProcessor.w()) {
            model.saveNotifyMode(notifyMode)
            model.updateNotifySettings(model.currentUserId, "user", notifyMode)
        }
    }
}
