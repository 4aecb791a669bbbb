package com.bririnix.android.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkInfo;

import com.bririnix.android.App;
import com.bririnix.android.AppInjector;
import com.bririnix.android.BriefChooserTargetService;
import com.bririnix.android.BriefChooserTargetService_MembersInjector;
import com.bririnix.android.BriefJobCreator;
import com.bririnix.android.DependencyFactory;
import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.analytics.CacheNameInjector;
import com.bririnix.android.analytics.CacheTarget;
import com.bririnix.android.analytics.ContextAnalyticsFactory;
import com.bririnix.android.packet.api.AuthService;
import com.bririnix.android.v9.groups.GroupsApi;
import com.bririnix.android.v9.tasks.TasksApi;
import com.bririnix.android.v9.users.UsersApi;
import com.bririnix.android.data.auth.AuthDataRepository;
import com.bririnix.android.data.auth.AuthDataRepository_Factory;
import com.bririnix.android.data.auth.RemoteAuthDataRepository;
import com.bririnix.android.data.groups.GroupsDataRepository;
import com.bririnix.android.data.groups.GroupsDataRepository_Factory;
import com.bririnix.android.data.groups.RemoteGroupsDataRepository;
import com.bririnix.android.data.tasks.LocalTasksDataRepository;
import com.bririnix.android.data.tasks.RemoteTasksDataRepository;
import com.bririnix.android.data.tasks.TasksDataRepository;
import com.bririnix.android.data.tasks.TasksDataRepository_Factory;
import com.bririnix.android.data.users.LocalUsersDataRepository;
import com.bririnix.android.data.users.RemoteUsersDataRepository;
import com.bririnix.android.data.users.UsersDataRepository;
import com.bririnix.android.data.users.UsersDataRepository_Factory;
import com.bririnix.android.di.module.AnalyticsFactory;
import com.bririnix.android.di.module.AuthDataSourceFactory;
import com.bririnix.android.di.module.AuthServiceFactory;
import com.bririnix.android.di.module.BriefDbFactory;
import com.bririnix.android.di.module.CurrentDateFactory;
import com.bririnix.android.di.module.EventBusFactory;
import com.bririnix.android.di.module.ExecutorServiceFactory;
import com.bririnix.android.di.module.GroupsDataSourceFactory;
import com.bririnix.android.di.module.GroupsServiceFactory;
import com.bririnix.android.di.module.LocalTasksRepositoryFactory;
import com.bririnix.android.di.module.LocalUsersRepositoryFactory;
import com.bririnix.android.di.module.MoshiProvider;
import com.bririnix.android.di.module.NetworkClientFactory;
import com.bririnix.android.di.module.NetworkStateSubjectFactory;
import com.bririnix.android.di.module.NotificationChannelsFactory;
import com.bririnix.android.di.module.NotificationPresenterFactory;
import com.bririnix.android.di.module.PhoneNumberUtilFactory;
import com.bririnix.android.di.module.PreferencesFactory;
import com.bririnix.android.di.module.ProfileProvider;
import com.bririnix.android.di.module.RemoteAuthRepositoryFactory;
import com.bririnix.android.di.module.RemoteGroupsRepositoryFactory;
import com.bririnix.android.di.module.RemoteTasksRepositoryFactory;
import com.bririnix.android.di.module.RemoteUsersRepositoryFactory;
import com.bririnix.android.di.module.RetrofitFactory;
import com.bririnix.android.di.module.StringSetProvider;
import com.bririnix.android.di.module.TasksDataSourceFactory;
import com.bririnix.android.di.module.ThreadFactoryProvider;
import com.bririnix.android.di.module.UsersDataSourceFactory;
import com.bririnix.android.di.module.ViewEventSubjectFactory;
import com.bririnix.android.di.module.ViewModelFactory;
import com.bririnix.android.di.module.ViewModelFactoryFactory;
import com.bririnix.android.events.EventBus;
import com.bririnix.android.events.EventBus_Factory;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.ModelFactory;
import com.bririnix.android.model.api.notifications.BriefNotificationManager;
import com.bririnix.android.model.api.notifications.BriefNotificationManager_Factory;
import com.bririnix.android.model.api.notifications.MarkSeenReceiver;
import com.bririnix.android.model.api.notifications.MarkSeenReceiver_MembersInjector;
import com.bririnix.android.model.api.notifications.PushService;
import com.bririnix.android.model.api.notifications.PushService_MembersInjector;
import com.bririnix.android.model.api.notifications.presenters.AbstractNotificationPresenter;
import com.bririnix.android.model.files.FileDependencyFactory;
import com.bririnix.android.model.files.FileDownloader;
import com.bririnix.android.model.files.FileService;
import com.bririnix.android.model.files.FileServiceFactory;
import com.bririnix.android.model.files.FileServiceMembersInjector;
import com.bririnix.android.model.files.FileUploader;
import com.bririnix.android.model.files.handlers.FileFactory;
import com.bririnix.android.model.files.handlers.UploadHandlers;
import com.bririnix.android.model.jobs.ChangeUserBlockedJob;
import com.bririnix.android.model.jobs.ChangeUserBlockedJob_Factory;
import com.bririnix.android.model.jobs.DeletePhoneJob;
import com.bririnix.android.model.jobs.DeletePhoneJob_Factory;
import com.bririnix.android.model.jobs.UpdateTaskAssigneeJob;
import com.bririnix.android.model.jobs.UpdateTaskAssigneeJob_Factory;
import com.bririnix.android.model.jobs.UpdateTaskStatusJob;
import com.bririnix.android.model.jobs.UpdateTaskStatusJob_Factory;
import com.bririnix.android.model.network.client.ApiClient_Factory;
import com.bririnix.android.model.network.client.UpdateSocket;
import com.bririnix.android.model.api.AccountStatusApi;
import com.bririnix.android.model.api.ApiManager;
import com.bririnix.android.model.api.ApiService;
import com.bririnix.android.model.api.DispatchFactory;
import com.bririnix.android.model.mapper.ProtoMapper;
import com.bririnix.android.model.store.AppStorage_Factory;
import com.bririnix.android.model.store.LocalDataStore;
import com.bririnix.android.model.updates.SyncCoordinator_Factory;
import com.bririnix.android.model.updates.UpdateHandler;
import com.bririnix.android.model.updates.UpdateProcessor;
import com.bririnix.android.model.updates.UpdatesHandler_Factory;
import com.bririnix.android.other.ActivityTracker;
import com.bririnix.android.other.ActivityTracker_Factory;
import com.bririnix.android.other.BootCompletedReceiver;
import com.bririnix.android.other.BootCompletedReceiver_MembersInjector;
import com.bririnix.android.other.ConnectivityStateProvider;
import com.bririnix.android.other.ConnectivityStateProvider_Factory;
import com.bririnix.android.other.ForegroundDetector;
import com.bririnix.android.other.ForegroundDetector_Factory;
import com.bririnix.android.other.ForegroundStatusListener;
import com.bririnix.android.other.ForegroundStatusListener_Factory;
import com.bririnix.android.other.NotificationCenter_Factory;
import com.bririnix.android.other.ServiceState;
import com.bririnix.android.other.ServiceState_Factory;
import com.bririnix.android.other.UpdateCheckListener;
import com.bririnix.android.other.UpdateCheckListener_Factory;
import com.bririnix.android.other.VCardConverter;
import com.bririnix.android.other.review.CacheFactory;
import com.bririnix.android.other.review.CacheMembersInjector;
import com.bririnix.android.other.review.ReviewDialogs;
import com.bririnix.android.other.review.ReviewManager;
import com.bririnix.android.other.rx.ContactReader;
import com.bririnix.android.other.rx.ImageThumbnailer;
import com.bririnix.android.other.rx.ProviderFactory;
import com.bririnix.android.other.rx.ServiceFactory;
import com.bririnix.android.other.services.SyncTaskService;
import com.bririnix.android.other.services.SyncTaskServiceMembersInjector;
import com.bririnix.android.persistence.BriefDb;
import com.bririnix.android.presenter.ActivityFeedFactory;
import com.bririnix.android.presenter.FileTaskStarter;
import com.bririnix.android.presenter.HubsViewModel;
import com.bririnix.android.presenter.LoggerFactory;
import com.bririnix.android.presenter.MediaImporter;
import com.bririnix.android.presenter.PresenceFactory;
import com.bririnix.android.presenter.ShareFactory;
import com.bririnix.android.presenter.TaskStatusViewModel;
import com.bririnix.android.presenter.TasksViewModel;
import com.bririnix.android.presenter.UploadFactory;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.AvatarView_MembersInjector;
import com.bririnix.android.view.BriefShareHelper;
import com.bririnix.android.view.EmptyContactListView;
import com.bririnix.android.view.EmptyContactListView_MembersInjector;
import com.bririnix.android.view.InviteLinkView;
import com.bririnix.android.view.InviteLinkView_MembersInjector;
import com.bririnix.android.view.PendingMessagesObserver;
import com.bririnix.android.view.SpanApplier;
import com.bririnix.android.view.SpanApplierFactory;
import com.bririnix.android.view.WebsocketService;
import com.bririnix.android.view.base.BaseActivity;
import com.bririnix.android.view.base.BaseActivity_MembersInjector;
import com.bririnix.android.view.base.ViewEvent;
import com.bririnix.android.view.chat.FilePreviewActivity;
import com.bririnix.android.view.chat.FilePreviewActivityInjector;
import com.bririnix.android.view.chat.FileProgressTracker;
import com.bririnix.android.view.chat.FileProgressTrackerFactory;
import com.bririnix.android.view.chatslist.bottomsheet.ChatListBottomSheet;
import com.bririnix.android.view.chatslist.bottomsheet.ChatListBottomSheet_MembersInjector;
import com.bririnix.android.view.custom_tabs.CustomTabHelper;
import com.bririnix.android.view.custom_tabs.CustomTabsFactory;
import com.bririnix.android.view.custom_tabs.UriOpener;
import com.bririnix.android.view.custom_tabs.UriOpenerFactory;
import com.bririnix.android.view.image.ImageLoader;
import com.bririnix.android.view.onboarding.ShareLinkIntentBroadcastReceiver;
import com.bririnix.android.view.onboarding.ShareLinkIntentBroadcastReceiver_MembersInjector;
import com.bririnix.android.view.quick_reply.ReplyActivity;
import com.bririnix.android.view.quick_reply.ReplyActivityMembersInjector;
import com.bririnix.android.view.quick_reply.ReplyDialogFragment;
import com.bririnix.android.view.quick_reply.ReplyDialogFragmentMembersInjector;
import com.bririnix.android.view.quick_reply.ReplyService;
import com.bririnix.android.view.quick_reply.ReplyServiceMembersInjector;
import com.bririnix.android.view.settings.BlockedUsersBottomSheet;
import com.bririnix.android.view.settings.BlockedUsersBottomSheetMembersInjector;
import com.bririnix.android.view.tools.image_loader.glide.BriefGlideModule;
import com.bririnix.android.view.tools.image_loader.glide.BriefGlideModule_MembersInjector;
import com.segment.analytics.Analytics;
import com.squareup.moshi.q;

import f.c.DelegateFactory;
import f.c.DoubleCheck;
import f.c.InstanceFactory;
import f.c.MapProviderFactory;
import f.c.Preconditions;
import f.c.SingleCheck;

import h.d0;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

import retrofit2.r;

/**
 * Object graph for the whole app. initialize() only wires providers together and never calls
 * get(), so nothing behind a provider is built until an accessor, an inject method or a Lazy asks
 * for it. Providers wrapped in DoubleCheck hand out one instance per component. SingleCheck ones
 * also cache, but without a lock, so two threads racing on the first get() may each build one.
 * Plain factories build a new object on every get().
 */
public final class AppComponentImpl implements AppComponent {
	private Provider<UpdateHandler> chatNotifier;

	private Provider<UpdateProcessor> messageSyncer;

	private Provider<UpdateCheckListener> connectionController;

	private Provider<EventBus> settingsStore;

	private Provider<VCardConverter> appLifecycle;

	private Provider<ImageThumbnailer> scheduler;

	private Provider<MediaImporter> sessionSync;

	private Provider<ContactReader> fileWatcher;

	private Provider<ThreadFactory> threadFactory;

	private Provider<ExecutorService> executor;

	private Provider<Analytics> analytics;

	private Provider<AnalyticsWrapper> eventTracker;

	private Provider<DeletePhoneJob> deletePhoneJob;

	private Provider<ChangeUserBlockedJob> changeUserBlockedJob;

	private Provider<UpdateTaskAssigneeJob> updateTaskAssigneeJob;

	private Provider<UpdateTaskStatusJob> updateTaskStatusJob;

	private Provider<ApiService> userApi;

	private Provider<AccountStatusApi> accountStatusApi;

	private Provider<ApiManager> messageRepository;

	private Provider<GroupsApi> groupsApi;

	private Provider<RemoteGroupsDataRepository> remoteGroupsRepository;

	private Provider<GroupsDataRepository> groupsRepository;

	private Provider<AuthService> authApi;

	private Provider<RemoteAuthDataRepository> remoteAuthRepository;

	private Provider<AuthDataRepository> authRepository;

	private Provider<ImageLoader> presenterFactory;

	private Provider<g.b.m0.b<ViewEvent>> activityEvents;

	private Provider<Context> contextProvider;

	private Provider<g.b.m0.b<NetworkInfo.State>> networkStateRelay;

	private Provider<d0> okHttpClient;

	private Provider<ChatRepository> briefModel;

	private Provider<BriefJobCreator> appInitializer;

	private Provider<SharedPreferences> preferences;

	private Provider<q> moshi;

	private Provider<BriefDb> database;

	private Provider<LocalUsersDataRepository> localUsersRepository;

	private Provider<r> retrofit;

	private Provider<UsersApi> remoteApi;

	private Provider<ProtoMapper> dataMapper;

	private Provider<UsersDataRepository> usersRepository;

	private Provider<RemoteUsersDataRepository> remoteUsersRepository;

	private Provider<LocalTasksDataRepository> localTasksRepository;

	private Provider<TasksApi> tasksApi;

	private Provider<RemoteTasksDataRepository> remoteTasksRepository;

	private Provider<TasksDataRepository> tasksRepository;

	private Provider<LocalDataStore> chatStore;

	private Provider<org.greenrobot.eventbus.c_2> eventBus;

	private Provider<ForegroundDetector> foregroundDetector;

	private Provider<AbstractNotificationPresenter> notificationPresenter;

	private Provider<BriefNotificationManager> notificationManager;

	private Provider<FileTaskStarter> sessionManager;

	private Provider<TasksViewModel> viewModelProviders;

	private Provider<TaskStatusViewModel> taskStatusViewModel;

	private Provider<SpanApplier> themeController;

	private Provider<Map<Class<? extends androidx.lifecycle.d0>, Provider<androidx.lifecycle.d0>>> viewModelMap;

	private Provider<ViewModelFactory> viewModelFactory;

	private Provider<e.e.c.b<String>> logRelay;

	private Provider<FileProgressTracker> chatSession;

	private Provider<ActivityTracker> networkMonitor;

	private Provider<ReviewManager> shareController;

	private Provider<ServiceState> serviceState;

	private Provider<ForegroundStatusListener> foregroundListener;

	private Provider<g.b.h_2<Date>> clockRelay;

	private Provider<UpdateSocket> messageCache;

	private Provider<ConnectivityStateProvider> connectivityProvider;

	private Provider<CustomTabHelper> customTabsState;

	private Provider<UriOpener> uriOpener;

	private Provider<UploadHandlers> uploadHandlers;

	private Provider<FileUploader> fileUploader;

	private Provider<FileDownloader> fileDownloader;

	private final Context appContext;

	/**
	 * The single required input is the Context. Every other dependency is built inside the
	 * component from that Context.
	 */
	private static final class Builder implements AppComponent.Builder {
		private Context context;

		@Override
		public AppComponent.Builder setContext(Context context) {
			bindContext(context);
			return this;
		}

		public Builder bindContext(Context context) {
			// A null context fails here, at the call site, rather than later when build() runs.
			this.context = Preconditions.checkNotNull(context);
			return this;
		}

		@Override
		public AppComponent build() {
			// Throws if setContext was never called, so a component never exists without a
			// context.
			Preconditions.checkBuilderRequirement(context, Context.class);
			return new AppComponentImpl(context);
		}
	}

	/**
	 * Builds a new observer on each call. It also forces the shared model to be built, if it has
	 * not been built yet.
	 */
	private PendingMessagesObserver createPendingMessagesObserver() {
		return new PendingMessagesObserver(briefModel.get());
	}

	/**
	 * Builds a new service on each call. Both arguments come from scoped providers, so every
	 * service created here shares one model and one socket client.
	 */
	private WebsocketService createWebsocketService() {
		return new WebsocketService(briefModel.get(), messageCache.get());
	}

	/**
	 * Returns a new {@link AppComponent.Builder} for {@link AppComponent}.
	 */
	public static AppComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public Context context() {
		return appContext;
	}

	@Override
	public e.e.c.b<String> stringRelay() {
		return logRelay.get();
	}

	@Override
	public FileTaskStarter sessionManager() {
		return sessionManager.get();
	}

	@Override
	public EventBus appConfig() {
		return settingsStore.get();
	}

	@Override
	public ImageThumbnailer activityTracker() {
		return scheduler.get();
	}

	@Override
	public g.b.m0.b<ViewEvent> baseEventRelay() {
		return activityEvents.get();
	}

	@Override
	public ChatRepository dataStore() {
		return briefModel.get();
	}

	@Override
	public SharedPreferences sharedPreferences() {
		return preferences.get();
	}

	@Override
	public org.greenrobot.eventbus.c_2 eventBus() {
		return eventBus.get();
	}

	@Override
	public Analytics analytics() {
		return analytics.get();
	}

	@Override
	public ViewModelFactory notifier() {
		return viewModelFactory.get();
	}

	@Override
	public g.b.m0.b<NetworkInfo.State> networkStateRelay() {
		return networkStateRelay.get();
	}

	@Override
	public SpanApplier navigator() {
		return themeController.get();
	}

	@Override
	public FileProgressTracker chatRouter() {
		return chatSession.get();
	}

	@Override
	public ImageLoader themeProvider() {
		return presenterFactory.get();
	}

	@Override
	public BriefShareHelper notificationHelper() {
		// Builds a new helper on every call, unlike most accessors here. The analytics wrapper is
		// passed as a Lazy, so analytics is only created when the helper first uses it.
		return new BriefShareHelper(DoubleCheck.lazy(eventTracker), networkMonitor.get());
	}

	@Override
	public ReviewManager clipboardHelper() {
		return shareController.get();
	}

	@Override
	public ForegroundDetector foregroundDetector() {
		return foregroundDetector.get();
	}

	/**
	 * The context is kept for as long as the component lives, so a short-lived context passed here
	 * would stay reachable that long.
	 */
	private AppComponentImpl(Context context) {
		this.appContext = context;
		initialize(context);
	}

	@Override
	public void inject(App app) {
		injectApp(app);
	}

	@Override
	public void inject(AvatarView avatarView) {
		injectAvatarView(avatarView);
	}

	@Override
	public void inject(ReplyService replyService) {
		injectReplyService(replyService);
	}

	@Override
	public void inject(ReplyActivity replyActivity) {
		injectReplyActivity(replyActivity);
	}

	@Override
	public void inject(ReplyDialogFragment replyDialogFragment) {
		injectReplyDialogFragment(replyDialogFragment);
	}

	@Override
	public void inject(MarkSeenReceiver markSeenReceiver) {
		injectMarkSeenReceiver(markSeenReceiver);
	}

	@Override
	public void inject(SyncTaskService syncTaskService) {
		injectSyncTaskService(syncTaskService);
	}

	@Override
	public void inject(BriefGlideModule briefGlideModule) {
		injectGlideModule(briefGlideModule);
	}

	@Override
	public void inject(BriefChooserTargetService briefChooserTargetService) {
		injectChooserTargetService(briefChooserTargetService);
	}

	@Override
	public void inject(BaseActivity baseActivity) {
		injectBaseActivity(baseActivity);
	}

	@Override
	public void inject(FilePreviewActivity filePreviewActivity) {
		injectFilePreviewActivity(filePreviewActivity);
	}

	@Override
	public void inject(FileService fileService) {
		injectFileService(fileService);
	}

	@Override
	public void inject(PushService pushService) {
		injectPushService(pushService);
	}

	@Override
	public void inject(BootCompletedReceiver bootCompletedReceiver) {
		injectBootReceiver(bootCompletedReceiver);
	}

	@Override
	public void inject(EmptyContactListView emptyContactListView) {
		injectEmptyContactList(emptyContactListView);
	}

	@Override
	public void inject(InviteLinkView inviteLinkView) {
		injectInviteLink(inviteLinkView);
	}

	@Override
	public void inject(ReviewDialogs reviewDialogs) {
		injectReviewDialogs(reviewDialogs);
	}

	@Override
	public void inject(CacheTarget cacheTarget) {
		injectJobTarget(cacheTarget);
	}

	@Override
	public void inject(ShareLinkIntentBroadcastReceiver shareLinkIntentBroadcastReceiver) {
		injectShareLinkReceiver(shareLinkIntentBroadcastReceiver);
	}

	@Override
	public void inject(ChatListBottomSheet chatListBottomSheet) {
		injectChatListBottomSheet(chatListBottomSheet);
	}

	@Override
	public void inject(BlockedUsersBottomSheet blockedUsersBottomSheet) {
		injectBlockedUsersBottomSheet(blockedUsersBottomSheet);
	}

	@SuppressWarnings("unchecked")
	private void initialize(final Context context) {
		this.presenterFactory = DoubleCheck.provider(NotificationChannelsFactory.create());
		this.activityEvents = DoubleCheck.provider(ViewEventSubjectFactory.create());
		// Lets the context take part in the graph like any other dependency. It is the same object
		// as appContext.
		this.contextProvider = InstanceFactory.create(context);

		this.networkStateRelay = DoubleCheck.provider(NetworkStateSubjectFactory.create());
		this.okHttpClient = DoubleCheck.provider(NetworkClientFactory.create(contextProvider, networkStateRelay));
		// briefModel, appInitializer and retrofit depend on each other through a loop. One path is
		// retrofit → appInitializer → briefModel → messageRepository → userApi → retrofit. These
		// placeholders can be passed to factories before their real providers exist. Calling get()
		// on one before its setDelegate call has run fails.
		this.briefModel = new DelegateFactory<>();
		this.appInitializer = new DelegateFactory<>();
		this.preferences = DoubleCheck.provider(PreferencesFactory.create(contextProvider));
		// Mapper-style singletons use SingleCheck. A racing first access may build a second copy,
		// so these must not hold state that callers expect to share.
		this.moshi = SingleCheck.provider(MoshiProvider.getInstance());
		this.database = DoubleCheck.provider(BriefDbFactory.create(contextProvider));
		this.localUsersRepository = DoubleCheck.provider(LocalUsersRepositoryFactory.create(database));
		this.retrofit = new DelegateFactory<>();
		this.remoteApi = DoubleCheck.provider(UsersDataSourceFactory.create(retrofit));
		this.dataMapper = SingleCheck.provider(ProfileProvider.getInstance());
		this.remoteUsersRepository = DoubleCheck.provider(RemoteUsersRepositoryFactory.create(remoteApi, dataMapper));
		this.usersRepository = DoubleCheck.provider(UsersDataRepository_Factory.create(localUsersRepository, remoteUsersRepository));
		this.localTasksRepository = DoubleCheck.provider(LocalTasksRepositoryFactory.create(database));
		this.tasksApi = DoubleCheck.provider(TasksDataSourceFactory.create(retrofit));
		this.remoteTasksRepository = DoubleCheck.provider(RemoteTasksRepositoryFactory.create(tasksApi, dataMapper));
		this.tasksRepository = DoubleCheck.provider(TasksDataRepository_Factory.create(localTasksRepository, remoteTasksRepository));
		// chatStore receives the appInitializer placeholder, so it can be wired here even though
		// appInitializer's real provider is only set further down.
		this.chatStore = DoubleCheck.provider(AppStorage_Factory.create(appInitializer, preferences, moshi, usersRepository, tasksRepository));
		this.eventBus = DoubleCheck.provider(EventBusFactory.create());
		this.foregroundDetector = DoubleCheck.provider(ForegroundDetector_Factory.create());
		this.notificationPresenter = DoubleCheck.provider(NotificationPresenterFactory.create(contextProvider, presenterFactory));
		this.notificationManager = DoubleCheck.provider(BriefNotificationManager_Factory.create(contextProvider, preferences, foregroundDetector, briefModel, notificationPresenter));
		this.chatNotifier = DoubleCheck.provider(UpdatesHandler_Factory.create(briefModel, chatStore, eventBus, notificationManager));
		this.messageSyncer = DoubleCheck.provider(SyncCoordinator_Factory.create(chatNotifier, briefModel));
		this.connectionController = DoubleCheck.provider(UpdateCheckListener_Factory.create(networkStateRelay, briefModel, messageSyncer, activityEvents));
		this.settingsStore = DoubleCheck.provider(EventBus_Factory.create());
		this.appLifecycle = SingleCheck.provider(NotificationCenter_Factory.create(contextProvider));
		this.scheduler = SingleCheck.provider(ProviderFactory.create(contextProvider));
		this.sessionSync = SingleCheck.provider(ShareFactory.create(contextProvider, briefModel, appLifecycle, scheduler));
		// Unscoped, so every get() returns a new instance.
		this.fileWatcher = ServiceFactory.create(contextProvider);
		this.threadFactory = DoubleCheck.provider(ThreadFactoryProvider.create());
		this.executor = DoubleCheck.provider(ExecutorServiceFactory.create(threadFactory));
		this.analytics = SingleCheck.provider(AnalyticsFactory.create(contextProvider));
		this.eventTracker = SingleCheck.provider(ContextAnalyticsFactory.create(contextProvider, analytics));
		// The job providers are unscoped, so each get() yields a new job object. They all share
		// the one model through briefModel.
		this.deletePhoneJob = DeletePhoneJob_Factory.create(briefModel);
		this.changeUserBlockedJob = ChangeUserBlockedJob_Factory.create(briefModel);
		this.updateTaskAssigneeJob = UpdateTaskAssigneeJob_Factory.create(briefModel);
		this.updateTaskStatusJob = UpdateTaskStatusJob_Factory.create(briefModel, executor);
		// Must run after every provider it receives has been assigned above. Because it is wrapped
		// in SingleCheck, concurrent first use may create the initializer twice.
		DelegateFactory.setDelegate(appInitializer, SingleCheck.provider(DependencyFactory.create(briefModel, connectionController, settingsStore, notificationManager, sessionSync, preferences, fileWatcher, scheduler, executor, eventTracker, deletePhoneJob, changeUserBlockedJob, updateTaskAssigneeJob, updateTaskStatusJob)));
		// Placed after the appInitializer delegate only for readability. The real constraint is
		// that okHttpClient and the appInitializer placeholder are already assigned. Every API
		// provider below reads through this retrofit instance.
		DelegateFactory.setDelegate(retrofit, DoubleCheck.provider(RetrofitFactory.create(okHttpClient, appInitializer)));
		this.userApi = DoubleCheck.provider(AuthServiceFactory.create(retrofit));
		this.accountStatusApi = DoubleCheck.provider(GroupsServiceFactory.create(retrofit));
		this.messageRepository = DoubleCheck.provider(DispatchFactory.create(userApi, accountStatusApi, dataMapper));
		this.groupsApi = DoubleCheck.provider(GroupsDataSourceFactory.create(retrofit));
		this.remoteGroupsRepository = DoubleCheck.provider(RemoteGroupsRepositoryFactory.create(groupsApi, dataMapper));
		this.groupsRepository = DoubleCheck.provider(GroupsDataRepository_Factory.create(remoteGroupsRepository));
		this.authApi = DoubleCheck.provider(AuthDataSourceFactory.create(retrofit));
		this.remoteAuthRepository = DoubleCheck.provider(RemoteAuthRepositoryFactory.create(authApi, dataMapper));
		// Unscoped, so each get() wraps the same scoped remote repository in a new
		// AuthDataRepository.
		this.authRepository = AuthDataRepository_Factory.create(remoteAuthRepository);
		// Closes the dependency loop, so it must stay after messageRepository, groupsRepository
		// and authRepository are assigned. Resolving the loop only ends if some object in it
		// defers its get(). Changing a constructor in the loop to take an instance instead of a
		// Provider can make the first get() recurse.
		DelegateFactory.setDelegate(briefModel, DoubleCheck.provider(ModelFactory.create(messageRepository, chatStore, settingsStore, messageSyncer, activityEvents, appInitializer, tasksRepository, groupsRepository, authRepository, usersRepository)));
		this.chatSession = DoubleCheck.provider(FileProgressTrackerFactory.getInstance());
		this.sessionManager = SingleCheck.provider(ActivityFeedFactory.create(contextProvider, briefModel, chatSession));
		// The returned provider is not used.
		DoubleCheck.provider(PhoneNumberUtilFactory.create());
		this.serviceState = SingleCheck.provider(ServiceState_Factory.create());
		this.shareController = DoubleCheck.provider(CacheFactory.create(contextProvider, briefModel, settingsStore, eventTracker, serviceState));
		this.networkMonitor = SingleCheck.provider(ActivityTracker_Factory.create(contextProvider));
		this.themeController = SingleCheck.provider(SpanApplierFactory.getInstance());
		// View model providers are unscoped on purpose, so each request from the view model
		// factory yields a fresh view model.
		this.viewModelProviders = PresenceFactory.create(briefModel);
		this.taskStatusViewModel = UploadFactory.create(briefModel);
		// The 3 is the expected number of entries and matches the three put calls below. Add to it
		// when registering another view model class.
		MapProviderFactory.Builder viewModelsBuilder = MapProviderFactory.builder(3);
		viewModelsBuilder.put(HubsViewModel.class, LoggerFactory.getInstance());
		viewModelsBuilder.put(TasksViewModel.class, viewModelProviders);
		viewModelsBuilder.put(TaskStatusViewModel.class, taskStatusViewModel);
		this.viewModelMap = viewModelsBuilder.build();
		// The factory receives the map of providers, not instances. View models are only built
		// when a class key is looked up.
		this.viewModelFactory = DoubleCheck.provider(ViewModelFactoryFactory.create(viewModelMap));
		this.logRelay = DoubleCheck.provider(StringSetProvider.getInstance());
		// Unscoped. The Lazy created in injectApp memoizes one instance for that App, but other
		// callers get their own.
		this.foregroundListener = ForegroundStatusListener_Factory.create(briefModel);
		this.clockRelay = DoubleCheck.provider(CurrentDateFactory.create(contextProvider));
		this.messageCache = DoubleCheck.provider(ApiClient_Factory.create(okHttpClient, briefModel, dataMapper));
		// Unscoped, like foregroundListener. Each Lazy or get() builds its own provider object on
		// top of the shared network state relay.
		this.connectivityProvider = ConnectivityStateProvider_Factory.create(contextProvider, networkStateRelay);
		this.customTabsState = SingleCheck.provider(CustomTabsFactory.getInstance());
		this.uriOpener = SingleCheck.provider(UriOpenerFactory.create(contextProvider, briefModel, customTabsState));
		this.uploadHandlers = DoubleCheck.provider(FileFactory.create(briefModel));
		this.fileUploader = SingleCheck.provider(FileDependencyFactory.create(briefModel, sessionSync, chatSession, uploadHandlers));
		this.fileDownloader = SingleCheck.provider(FileServiceFactory.create(briefModel, chatSession, sessionSync));
	}

	/**
	 * Dependencies passed as Lazy are not built during injection. The date, job creator, websocket
	 * service, pending messages observer and URI opener are built right away. Building the
	 * websocket service and the observer forces the model to exist at this point.
	 */
	private App injectApp(App instance) {
		// Each DoubleCheck.lazy caches its first result. For a scoped provider that result is the
		// component-wide instance. For an unscoped one it is a single instance tied to this Lazy.
		AppInjector.injectForegroundDetector(instance, DoubleCheck.lazy(foregroundDetector));
		AppInjector.injectForegroundStatusListener(instance, DoubleCheck.lazy(foregroundListener));
		AppInjector.injectUpdateCheckListener(instance, DoubleCheck.lazy(connectionController));
		AppInjector.injectModelProvider(instance, DoubleCheck.lazy(briefModel));
		AppInjector.injectDate(instance, clockRelay.get());
		AppInjector.injectJobCreator(instance, appInitializer.get());
		// Every call to inject(App) creates a new websocket service and a new observer, because
		// neither is cached in the component.
		AppInjector.injectWebsocketService(instance, createWebsocketService());
		AppInjector.injectPendingMessagesObserver(instance, createPendingMessagesObserver());
		AppInjector.injectEventBus(instance, DoubleCheck.lazy(settingsStore));
		AppInjector.injectConnectivityStateProvider(instance, DoubleCheck.lazy(connectivityProvider));
		AppInjector.injectAnalyticsWrapper(instance, DoubleCheck.lazy(eventTracker));
		AppInjector.injectUriOpener(instance, uriOpener.get());
		return instance;
	}

	private AvatarView injectAvatarView(AvatarView instance) {
		AvatarView_MembersInjector.injectListener(instance, presenterFactory.get());
		return instance;
	}

	private ReplyService injectReplyService(ReplyService instance) {
		ReplyServiceMembersInjector.injectModel(instance, briefModel.get());
		ReplyServiceMembersInjector.injectNotificationManager(instance, notificationManager.get());
		return instance;
	}

	/**
	 * Repeats the BaseActivity injections because ReplyActivity has its own entry point. A member
	 * added to injectBaseActivity must also be added here, or ReplyActivity will leave it unset.
	 */
	private ReplyActivity injectReplyActivity(ReplyActivity instance) {
		BaseActivity_MembersInjector.injectEventBus(instance, settingsStore.get());
		BaseActivity_MembersInjector.injectModel(instance, briefModel.get());
		BaseActivity_MembersInjector.injectUriOpener(instance, uriOpener.get());
		ReplyActivityMembersInjector.injectNotificationManager(instance, notificationManager.get());
		return instance;
	}

	/**
	 * The model and foreground detector are both scoped, so this fragment shares them with the
	 * activities and services.
	 */
	private ReplyDialogFragment injectReplyDialogFragment(ReplyDialogFragment instance) {
		ReplyDialogFragmentMembersInjector.injectModel(instance, briefModel.get());
		ReplyDialogFragmentMembersInjector.injectForegroundDetector(instance, foregroundDetector.get());
		return instance;
	}

	private MarkSeenReceiver injectMarkSeenReceiver(MarkSeenReceiver instance) {
		MarkSeenReceiver_MembersInjector.injectModel(instance, briefModel.get());
		MarkSeenReceiver_MembersInjector.injectPreferences(instance, preferences.get());
		return instance;
	}

	/**
	 * The clock and the update listener are scoped, so this service sees the same instances as the
	 * App and PushService.
	 */
	private SyncTaskService injectSyncTaskService(SyncTaskService instance) {
		SyncTaskServiceMembersInjector.setModel(instance, briefModel.get());
		SyncTaskServiceMembersInjector.setClock(instance, clockRelay.get());
		SyncTaskServiceMembersInjector.setUpdateCheckListener(instance, connectionController.get());
		SyncTaskServiceMembersInjector.setForegroundDetector(instance, foregroundDetector.get());
		return instance;
	}

	private BriefGlideModule injectGlideModule(BriefGlideModule instance) {
		BriefGlideModule_MembersInjector.injectModel(instance, briefModel.get());
		return instance;
	}

	private BriefChooserTargetService injectChooserTargetService(BriefChooserTargetService instance
			) {
		BriefChooserTargetService_MembersInjector.injectImageLoader(instance, presenterFactory.get());
		BriefChooserTargetService_MembersInjector.injectModel(instance, briefModel.get());
		return instance;
	}

	private BaseActivity injectBaseActivity(BaseActivity instance) {
		BaseActivity_MembersInjector.injectEventBus(instance, settingsStore.get());
		BaseActivity_MembersInjector.injectModel(instance, briefModel.get());
		BaseActivity_MembersInjector.injectUriOpener(instance, uriOpener.get());
		return instance;
	}

	private FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
		FilePreviewActivityInjector.injectFileLoader(instance, presenterFactory.get());
		return instance;
	}

	private FileService injectFileService(FileService instance) {
		// The uploader and downloader are SingleCheck-scoped, while the upload handlers use
		// DoubleCheck. All three are the same instances every time a FileService is injected,
		// unless the first access races.
		FileServiceMembersInjector.injectSyncService(instance, fileUploader.get());
		FileServiceMembersInjector.injectCacheService(instance, fileDownloader.get());
		FileServiceMembersInjector.injectUploadHandlers(instance, uploadHandlers.get());
		FileServiceMembersInjector.injectModel(instance, briefModel.get());
		return instance;
	}

	private PushService injectPushService(PushService instance) {
		PushService_MembersInjector.injectModel(instance, briefModel.get());
		PushService_MembersInjector.injectNotificationManager(instance, notificationManager.get());
		PushService_MembersInjector.injectUpdateCheckListener(instance, connectionController.get());
		PushService_MembersInjector.injectExecutor(instance, executor.get());
		return instance;
	}

	private BootCompletedReceiver injectBootReceiver(BootCompletedReceiver instance) {
		BootCompletedReceiver_MembersInjector.injectBootReceiver(instance, appInitializer.get()
				);
		return instance;
	}

	private EmptyContactListView injectEmptyContactList(EmptyContactListView instance) {
		// Calls the public accessor, so each injected view gets its own helper instead of sharing
		// one.
		EmptyContactListView_MembersInjector.injectPresenter(instance, notificationHelper());
		EmptyContactListView_MembersInjector.injectProvider(instance, DoubleCheck.lazy(eventTracker));
		return instance;
	}

	private InviteLinkView injectInviteLink(InviteLinkView instance) {
		InviteLinkView_MembersInjector.injectPresenter(instance, notificationHelper());
		InviteLinkView_MembersInjector.injectProvider(instance, DoubleCheck.lazy(eventTracker));
		// shareController is DoubleCheck-scoped, so every view injected here shares one instance
		// with ReviewDialogs and the accessor.
		InviteLinkView_MembersInjector.injectCallback(instance, shareController.get());
		return instance;
	}

	private ReviewDialogs injectReviewDialogs(ReviewDialogs instance) {
		CacheMembersInjector.injectCache(instance, shareController.get());
		return instance;
	}

	private CacheTarget injectJobTarget(CacheTarget instance) {
		// logRelay is a single instance for the component, so every injected target shares one
		// relay.
		CacheNameInjector.injectName(instance, logRelay.get());
		return instance;
	}

	private ShareLinkIntentBroadcastReceiver injectShareLinkReceiver(
			ShareLinkIntentBroadcastReceiver instance) {
		ShareLinkIntentBroadcastReceiver_MembersInjector.injectAnalyticsWrapper(instance, eventTracker.get());
		return instance;
	}

	private ChatListBottomSheet injectChatListBottomSheet(ChatListBottomSheet instance) {
		// Passes a Lazy, so showing the sheet does not build analytics until the sheet first uses
		// the wrapper.
		ChatListBottomSheet_MembersInjector.injectProvider(instance, DoubleCheck.lazy(eventTracker));
		return instance;
	}

	private BlockedUsersBottomSheet injectBlockedUsersBottomSheet(BlockedUsersBottomSheet instance) {
		BlockedUsersBottomSheetMembersInjector.injectPreferences(instance, eventTracker.get());
		return instance;
	}
}
