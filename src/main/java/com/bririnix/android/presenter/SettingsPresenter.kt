/*
 * Drives the settings screen. observeModel feeds three repository streams into BehaviorProcessors
 * that cache their latest values. subscribe, run by attachView, subscribes the view to those
 * processors through viewSubscriptions, which detachView clears. A new subscriber gets the cached
 * value at once, so observeModel and attachView may run in either order. The setters write
 * straight to the repository, and some compare first against the cached values.
 */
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

class SettingsPresenter(model: ChatRepository,
                        private val imageUtil: ImageThumbnailer,
                        private val analyticsWrapper: dagger.Lazy<AnalyticsWrapper>
) : BasePresenter<SettingsScreenView>(model) {

    private val userProcessor = io.reactivex.processors.BehaviorProcessor.create<User>()
    private val userSettingsProcessor = io.reactivex.processors.BehaviorProcessor.create<UserSettings>()
    private val notifyModeProcessor = io.reactivex.processors.BehaviorProcessor.create<NotifyMode>()

    /**
     * Overrides the base subscribe, so subscribe2 is not called here. The flags are read once per
     * attach, and later flag changes do not reach the view.
     */
    override fun subscribe() {
        view?.setInAppBrowserEnabled(model.isInAppBrowserEnabled)
        view?.setVibrateEnabled(model.isSoundEnabled)
        view?.setReadReceiptsEnabled(model.isVibrateEnabled)
        view?.setSoundEnabled(model.isDarkModeEnabled)

        viewSubscriptions.plusAssign(
            notifyModeProcessor.subscribe(
                { notifyMode -> view?.showNotifyMode(notifyMode) },
                timber.log.Timber::e
            )
        )

        viewSubscriptions.plusAssign(
            userProcessor.subscribe({ user -> if (user.isValid()) view?.showBlockedUser(user) }, timber.log.Timber::e)
        )

        viewSubscriptions.plusAssign(
            userSettingsProcessor.subscribe(
                { userSettings -> view?.setMuted(userSettings.freezeMuted) },
                timber.log.Timber::e
            )
        )
    }

    fun observeModel() {
        // Stream errors are passed on to the processors, which then terminate. Every later view
        // subscription gets only the error, which Timber logs.
        subscriptions.plusAssign(model.getUserSettings().subscribe({ userSettingsProcessor.onNext(it) },  userSettingsProcessor::onError))
        subscriptions.plusAssign(model.getMe().subscribe({ userProcessor.onNext(it) },  userProcessor::onError))
        subscriptions.plusAssign(model.getNotifyModes().subscribe(
            { notifyMode -> notifyModeProcessor.onNext(notifyMode) },
            { notifyMode -> notifyModeProcessor.onError(notifyMode) }
        ))
    }

    fun refresh() {
        model.scheduleDeletePhone()
    }

    fun setPushEnabled(enabled: Boolean) {
        model.isSoundEnabled = enabled
    }

    fun setEmailEnabled(enabled: Boolean) {
        model.isVibrateEnabled = enabled
    }

    fun setPhotoFromUri(context: Context, uri: Uri) {
        // The size check is left to imageUtil, and a photo that is too small gets the message
        // instead of an upload.
        if (imageUtil.isLargeEnough(context, uri)) {
            model.scheduleProfilePhotoUpdate(uri.toString())
        } else {
            view?.showMessage("Minimum photo size must be 160x160")
        }
    }

    /**
     * This is also true before any user has loaded, because the cached value is then null.
     */
    fun hasNoPhoto() = userProcessor.value?.photo == null

    fun resetUserData() {
        model.logOut()
    }

    fun clearPhoto() {
        model.scheduleProfilePhotoUpdate(null)
    }

    fun setFreezeMuted(muted: Boolean) {
        val current = userSettingsProcessor.value
        // Skip the update only when the loaded settings already hold this value
        if (current == null || muted != current.freezeMuted)
            model.setSyncEnabled(muted)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        model.isDarkModeEnabled = enabled
        // Logs event 66 when enabled and 67 when disabled, with 1008 and a from=settings parameter
        // in both cases.
        analyticsWrapper.get().logEvent(if (enabled) 66 else 67, 1008, mapOf("from" to "settings"))
    }

    fun setSoundEnabled(enabled: Boolean) {
        model.isInAppBrowserEnabled = enabled
    }

    fun setNotifyMode(notifyMode: NotifyMode) {
        // Before any notify mode has loaded, the cached value is null, so any mode gets saved.
        // Reselecting the current mode saves nothing.
        if (notifyMode != notifyModeProcessor.value) {
            model.saveNotifyMode(notifyMode)
            model.updateNotifySettings(model.getCurrentUserId(), "user", notifyMode)
        }
    }
}
