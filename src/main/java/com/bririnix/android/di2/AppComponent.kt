/*
 * Describes the application-wide object graph as an interface for an implementation to fulfil. Its
 * inject methods fill the fields of app-level targets such as App, services, receivers and some
 * views, its no-argument methods hand single objects from the graph to code that is not injected,
 * and uiComponent opens a child graph per activity. Builder takes the Context from outside, and
 * build then produces the component, so setContext comes before build in the chain.
 */
package com.bririnix.android.di2

import android.content.Context
import android.content.SharedPreferences
import android.net.NetworkInfo
import com.bririnix.android.App
import com.bririnix.android.BriefChooserTargetService
import com.bririnix.android.analytics.CacheTarget
import com.bririnix.android.di.module.ViewModelFactory
import com.bririnix.android.events.EventBus
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.api.notifications.MarkSeenReceiver
import com.bririnix.android.model.api.notifications.PushService
import com.bririnix.android.model.files.FileService
import com.bririnix.android.other.BootCompletedReceiver
import com.bririnix.android.other.ForegroundDetector
import com.bririnix.android.other.review.ReviewDialogs
import com.bririnix.android.other.review.ReviewManager
import com.bririnix.android.other.rx.ImageThumbnailer
import com.bririnix.android.other.services.SyncTaskService
import com.bririnix.android.presenter.FileTaskStarter
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.BriefShareHelper
import com.bririnix.android.view.EmptyContactListView
import com.bririnix.android.view.InviteLinkView
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.base.BaseActivity
import com.bririnix.android.view.base.ViewEvent
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.chat.FilePreviewActivity
import com.bririnix.android.view.chatslist.bottomsheet.ChatListBottomSheet
import com.bririnix.android.view.image.ImageLoader
import com.bririnix.android.view.onboarding.ShareLinkIntentBroadcastReceiver
import com.bririnix.android.view.quick_reply.ReplyActivity
import com.bririnix.android.view.quick_reply.ReplyDialogFragment
import com.bririnix.android.view.quick_reply.ReplyService
import com.bririnix.android.view.settings.BlockedUsersBottomSheet
import com.bririnix.android.view.tools.image_loader.glide.BriefGlideModule
import com.jakewharton.rxrelay2.BehaviorRelay
import com.segment.analytics.Analytics
import io.reactivex.processors.FlowableProcessor

interface AppComponent {
	fun foregroundDetector(): ForegroundDetector

	/**
	 * A new component for one activity and the fragments and views it hosts.
	 */
	fun uiComponent(): UiComponent

	fun inject(target: App)

	fun inject(target: BriefChooserTargetService)

	fun inject(target: MarkSeenReceiver)

	fun inject(target: PushService)

	fun inject(target: FileService)

	fun inject(target: BootCompletedReceiver)

	fun inject(target: ReviewDialogs)

	fun inject(target: SyncTaskService)

	fun inject(target: CacheTarget)

	fun inject(target: AvatarView)

	fun inject(target: EmptyContactListView)

	fun inject(target: InviteLinkView)

	/**
	 * Kotlin picks an overload from the argument's compile-time type, so an object whose declared
	 * type is BaseActivity goes to this overload even when its class has a more specific overload
	 * here.
	 */
	fun inject(target: BaseActivity)

	fun inject(target: FilePreviewActivity)

	fun inject(target: ChatListBottomSheet)

	fun inject(target: ShareLinkIntentBroadcastReceiver)

	fun inject(target: ReplyActivity)

	fun inject(target: ReplyDialogFragment)

	fun inject(target: ReplyService)

	fun inject(target: BlockedUsersBottomSheet)

	fun inject(target: BriefGlideModule)

	/**
	 * A BehaviorRelay keeps its latest String and replays it to each new subscriber, and it never
	 * emits an error or completion.
	 */
	fun stringRelay(): BehaviorRelay<String>

	fun context(): Context

	fun sessionManager(): FileTaskStarter

	fun appConfig(): EventBus

	fun activityTracker(): ImageThumbnailer

	/**
	 * A FlowableProcessor is both a subscriber and a publisher, so whoever holds it can push
	 * ViewEvents in and also observe them; the same holds for networkStateRelay below.
	 */
	fun baseEventRelay(): FlowableProcessor<ViewEvent>

	fun dataStore(): ChatRepository

	fun sharedPreferences(): SharedPreferences

	/**
	 * Written fully qualified because the imported name EventBus already means
	 * com.bririnix.android.events.EventBus, the type appConfig returns.
	 */
	fun eventBus(): org.greenrobot.eventbus.EventBus

	fun analytics(): Analytics

	fun notifier(): ViewModelFactory

	fun networkStateRelay(): FlowableProcessor<NetworkInfo.State>

	fun navigator(): SpanApplier

	fun chatRouter(): FileProgressTracker

	fun themeProvider(): ImageLoader

	fun notificationHelper(): BriefShareHelper

	fun clipboardHelper(): ReviewManager

	/**
	 * setContext returns the same Builder, so it chains straight into build.
	 */
	interface Builder {
		fun setContext(context: Context): Builder

		fun build(): AppComponent
	}
}
