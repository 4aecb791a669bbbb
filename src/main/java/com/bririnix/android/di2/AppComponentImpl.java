/*
 * Builds and hands out the app's object graph in the style of Dagger. The root component keeps one
 * javax.inject Provider per dependency. A per-activity UiComponentImpl and a per-fragment
 * FragmentComponentImpl nest inside it as inner classes and read those providers directly.
 * Construction goes through builder().setContext(...).build(); the constructor stores the Context
 * and runs initialize(), which only links providers and lets objects come into being on their
 * first get(). DoubleCheck and SingleCheck wrappers decide which objects are shared, while bare
 * factories add no caching. Each inject method copies provider results into a target's fields,
 * through a members-injector class or by direct field writes.
 */
package com.bririnix.android.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkInfo;

import androidx.lifecycle.ViewModel;

import com.bririnix.android.App;
import com.bririnix.android.AppInjector;
import com.bririnix.android.BriefChooserTargetService;
import com.bririnix.android.BriefChooserTargetServiceInjector;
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
import com.bririnix.android.events.ServiceSingletonFactory;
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
import com.bririnix.android.other.BriefUriParser;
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
import com.bririnix.android.other.ServiceState_Factory;
import com.bririnix.android.other.TrueTimeClock;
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
import com.bririnix.android.view.SpanApplier_Factory;
import com.bririnix.android.view.WebsocketService;
import com.bririnix.android.view.base.AbstractTabFragment_MembersInjector;
import com.bririnix.android.view.base.BaseActivity;
import com.bririnix.android.view.base.BaseActivity_MembersInjector;
import com.bririnix.android.view.base.BaseSearchableUserListFragment_MembersInjector;
import com.bririnix.android.view.base.ViewEvent;
import com.bririnix.android.view.chat.FilePreviewActivity;
import com.bririnix.android.view.chat.FilePreviewActivityInjector;
import com.bririnix.android.view.chat.FileProgressTracker;
import com.bririnix.android.view.chat.ChatItemProviderFactory;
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
import com.bririnix.android.chat.model.ChatPresenter;
import com.bririnix.android.chat.model.HistoryStoreFactory;
import com.bririnix.android.chat.model.TypingStateFactory;
import com.bririnix.android.presenter.AccountFactory;
import com.bririnix.android.presenter.AccountSyncFactory;
import com.bririnix.android.presenter.AttachmentPresenter;
import com.bririnix.android.presenter.AuthFactory;
import com.bririnix.android.presenter.BackupFactory;
import com.bririnix.android.presenter.BlockedUsersPresenter;
import com.bririnix.android.presenter.ChatRoomFactory;
import com.bririnix.android.presenter.ChatScreenFactory;
import com.bririnix.android.presenter.ChatSessionFactory;
import com.bririnix.android.presenter.ContactFactory;
import com.bririnix.android.presenter.ContactListFactory;
import com.bririnix.android.presenter.ContactSyncFactory;
import com.bririnix.android.presenter.ConversationFactory;
import com.bririnix.android.presenter.DraftFactory;
import com.bririnix.android.presenter.EmailVerifyPresenter;
import com.bririnix.android.presenter.EventPublisherFactory;
import com.bririnix.android.presenter.EventRelayFactory;
import com.bririnix.android.presenter.FileActionController;
import com.bririnix.android.presenter.GroupFactory;
import com.bririnix.android.presenter.GroupInviteController;
import com.bririnix.android.presenter.MainPresenter;
import com.bririnix.android.presenter.MediaFactory;
import com.bririnix.android.presenter.MessageCounterFactory;
import com.bririnix.android.presenter.MessageQueueFactory;
import com.bririnix.android.presenter.MessageSyncFactory;
import com.bririnix.android.presenter.NotificationChannelFactory;
import com.bririnix.android.presenter.NotificationFactory;
import com.bririnix.android.presenter.NotifierFactory;
import com.bririnix.android.presenter.PageViewPresenter;
import com.bririnix.android.presenter.PaymentFactory;
import com.bririnix.android.presenter.ProfileEditorFactory;
import com.bririnix.android.presenter.RegistrationPresenter;
import com.bririnix.android.presenter.PrivacyViewModel;
import com.bririnix.android.presenter.RegistrationPresenter2;
import com.bririnix.android.presenter.ReportDataFactory;
import com.bririnix.android.presenter.ReportFactory;
import com.bririnix.android.presenter.SearchFactory;
import com.bririnix.android.presenter.SearchPresenter;
import com.bririnix.android.presenter.SessionManagerFactory;
import com.bririnix.android.presenter.SettingsFactory;
import com.bririnix.android.presenter.StatusFactory;
import com.bririnix.android.presenter.TagContactsPresenter;
import com.bririnix.android.presenter.TagInfoPresenter;
import com.bririnix.android.presenter.TaskDetailsPresenter;
import com.bririnix.android.presenter.TaskNotesPresenter;
import com.bririnix.android.presenter.TasksListPresenter;
import com.bririnix.android.presenter.ThreadFactory2;
import com.bririnix.android.presenter.ThreadSyncFactory;
import com.bririnix.android.presenter.TokenStoreFactory;
import com.bririnix.android.presenter.UninvitedContactPresenter;
import com.bririnix.android.presenter.UserProfileFactory;
import com.bririnix.android.search.SessionControllerFactory;
import com.bririnix.android.search.UserSearch;
import com.bririnix.android.view.InfoActivity;
import com.bririnix.android.view.InfoActivity_MembersInjector;
import com.bririnix.android.view.TimestampHolder;
import com.bririnix.android.view.actions.TaskDescriptionFragment;
import com.bririnix.android.view.actions.TaskDescriptionFragmentMembersInjector;
import com.bririnix.android.view.actions.TaskMembersFragment;
import com.bririnix.android.view.actions.TaskMembersFragmentMembersInjector;
import com.bririnix.android.view.actions.TaskNotesFragment;
import com.bririnix.android.view.actions.TaskNotesFragmentMembersInjector;
import com.bririnix.android.view.actions.TasksListFragment;
import com.bririnix.android.view.actions.TasksListFragmentMembersInjector;
import com.bririnix.android.view.actions.TasksListUiDelegate;
import com.bririnix.android.view.actions.TasksListUiDelegateFactory;
import com.bririnix.android.view.actions.attachments.AttachmentListFragment;
import com.bririnix.android.view.actions.attachments.AttachmentListFragmentMembersInjector;
import com.bririnix.android.view.actions.creation.HubsDialogFragment;
import com.bririnix.android.view.actions.creation.HubsDialogFragmentMembersInjector;
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment;
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragmentMembersInjector;
import com.bririnix.android.view.actions.info.SeparateChatView;
import com.bririnix.android.view.actions.info.SeparateChatViewMembersInjector;
import com.bririnix.android.view.actions.info.TaskInfoFragment;
import com.bririnix.android.view.actions.info.TaskInfoFragmentMembersInjector;
import com.bririnix.android.view.actions.info.TaskStatusDialogFragment;
import com.bririnix.android.view.actions.info.TaskStatusDialogFragment_MembersInjector;
import com.bririnix.android.view.actions.info.assignee.TaskAssigneeDialogFragment;
import com.bririnix.android.view.actions.info.assignee.TaskAssigneeDialogFragment_MembersInjector;
import com.bririnix.android.view.add_contact.NewContactActivity;
import com.bririnix.android.view.add_contact.NewContactActivity_MembersInjector;
import com.bririnix.android.view.add_contact.NewContactFragment;
import com.bririnix.android.view.add_contact.NewContactFragment_MembersInjector;
import com.bririnix.android.view.add_tag.AddToHubsFragment;
import com.bririnix.android.view.add_tag.AddToHubsFragment_MembersInjector;
import com.bririnix.android.view.add_tag.CreateTagActivity;
import com.bririnix.android.view.add_tag.CreateTagActivity_MembersInjector;
import com.bririnix.android.view.add_tag.CreateTagFragment;
import com.bririnix.android.view.add_tag.CreateTagFragment_MembersInjector;
import com.bririnix.android.view.attachments.SharedFilesFragment;
import com.bririnix.android.view.attachments.SharedFilesFragment_MembersInjector;
import com.bririnix.android.view.chat.ChatActivity;
import com.bririnix.android.view.chat.ChatActivityInjector;
import com.bririnix.android.view.chat.ChatCallBottomSheet;
import com.bririnix.android.view.chat.ChatCallBottomSheetInjector;
import com.bririnix.android.view.chat.ChatFragment;
import com.bririnix.android.view.chat.ChatFragmentInjector;
import com.bririnix.android.view.chat.ChatLoadingFragment;
import com.bririnix.android.view.chat.ChatLoadingFragmentInjector;
import com.bririnix.android.view.chat.ChatMessageActions;
import com.bririnix.android.view.chat.ChatRendererDelegate;
import com.bririnix.android.view.chat.ChatRendererDelegateFactory;
import com.bririnix.android.view.chatslist.ChatListFragment;
import com.bririnix.android.view.chatslist.ChatListFragment_MembersInjector;
import com.bririnix.android.view.chatslist.SearchFragment;
import com.bririnix.android.view.chatslist.SearchFragment_MembersInjector;
import com.bririnix.android.view.chatslist.bottomsheet.ChatListActionHandler;
import com.bririnix.android.view.contact_info.ContactInfoFragment;
import com.bririnix.android.view.contact_info.ContactInfoFragment_MembersInjector;
import com.bririnix.android.view.contacts.ContactListFragment;
import com.bririnix.android.view.contacts.ContactListFragmentMembersInjector;
import com.bririnix.android.view.create_group.CreateGroupFragment;
import com.bririnix.android.view.create_group.CreateGroupFragmentMembersInjector;
import com.bririnix.android.view.custom_tabs.UriActionHandler;
import com.bririnix.android.view.debug.DebugFragment;
import com.bririnix.android.view.debug.DebugFragmentMembersInjector;
import com.bririnix.android.view.editname.EditNameFragment;
import com.bririnix.android.view.editname.EditNameFragmentMembersInjector;
import com.bririnix.android.view.editselfname.EditSelfNameFragment;
import com.bririnix.android.view.editselfname.EditSelfNameFragmentMembersInjector;
import com.bririnix.android.view.gallery.GalleryFragment;
import com.bririnix.android.view.gallery.GalleryFragmentMembersInjector;
import com.bririnix.android.view.group_info.GroupInfoFragment;
import com.bririnix.android.view.group_info.GroupInfoFragmentMembersInjector;
import com.bririnix.android.view.hubs_list.HubListFragment;
import com.bririnix.android.view.hubs_list.HubListFragmentMembersInjector;
import com.bririnix.android.view.main.MainActivity;
import com.bririnix.android.view.main.MainActivityMembersInjector;
import com.bririnix.android.view.members.GroupMembersFragment;
import com.bririnix.android.view.members.GroupMembersFragmentMembersInjector;
import com.bririnix.android.view.new_broadcast.BroadcastFragment;
import com.bririnix.android.view.new_broadcast.BroadcastFragmentMembersInjector;
import com.bririnix.android.view.new_broadcast.NewBroadcastFragment;
import com.bririnix.android.view.new_broadcast.NewBroadcastFragmentMembersInjector;
import com.bririnix.android.view.new_chat.NewChatFragment;
import com.bririnix.android.view.new_chat.NewChatFragment_MembersInjector;
import com.bririnix.android.view.onboarding.LaunchActivity;
import com.bririnix.android.view.onboarding.LaunchActivity_MembersInjector;
import com.bririnix.android.view.onboarding.fragments.InviteTeamMembersFragment;
import com.bririnix.android.view.onboarding.fragments.InviteTeamMembersFragment_MembersInjector;
import com.bririnix.android.view.onboarding.fragments.OnboardingTeamCreationFragment;
import com.bririnix.android.view.onboarding.fragments.OnboardingTeamCreationFragment_MembersInjector;
import com.bririnix.android.view.onboarding.fragments.PersonalInfoFragment;
import com.bririnix.android.view.onboarding.fragments.PersonalInfoFragment_MembersInjector;
import com.bririnix.android.view.onboarding.fragments.SignUpFragment;
import com.bririnix.android.view.onboarding.fragments.SignUpFragment_MembersInjector;
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment;
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragment;
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragmentInjector;
import com.bririnix.android.view.onboarding.tutorial.MessengerWelcomeView;
import com.bririnix.android.view.onboarding.tutorial.TasksWelcomeView;
import com.bririnix.android.view.onboarding.tutorial.WelcomeFragment;
import com.bririnix.android.view.onboarding.tutorial.WelcomeFragmentInjector;
import com.bririnix.android.view.onboarding.tutorial.WelcomePageBriefView;
import com.bririnix.android.view.onboarding.tutorial.WelcomePageHubsView;
import com.bririnix.android.view.settings.BlockedUsersFragment;
import com.bririnix.android.view.settings.BlockedUsersFragmentMembersInjector;
import com.bririnix.android.view.settings.EditEmailActivity;
import com.bririnix.android.view.settings.EditEmailActivityMembersInjector;
import com.bririnix.android.view.settings.EditPhoneActivity;
import com.bririnix.android.view.settings.EditPhoneActivityMembersInjector;
import com.bririnix.android.view.settings.EmailFragment;
import com.bririnix.android.view.settings.EmailFragmentMembersInjector;
import com.bririnix.android.view.settings.PhoneNumberFragment;
import com.bririnix.android.view.settings.PhoneNumberFragmentMembersInjector;
import com.bririnix.android.view.settings.PhoneVerifyCodeFragment;
import com.bririnix.android.view.settings.PrivacyFragment;
import com.bririnix.android.view.settings.PrivacyFragmentMembersInjector;
import com.bririnix.android.view.settings.SettingsFragment;
import com.bririnix.android.view.settings.SettingsFragmentMembersInjector;
import com.bririnix.android.view.tag.TagFragment;
import com.bririnix.android.view.tag.TagFragmentMembersInjector;
import com.bririnix.android.view.tag.TaggedActionListFragment;
import com.bririnix.android.view.tag.TaggedChatListFragment;
import com.bririnix.android.view.tag.TaggedChatListFragmentMembersInjector;
import com.bririnix.android.view.tag.TaggedContactListFragment;
import com.bririnix.android.view.tag.TaggedContactListFragmentMembersInjector;
import com.bririnix.android.view.tag.TaggedFileListFragment;
import com.bririnix.android.view.tag.TaggedFileListFragmentMembersInjector;
import com.bririnix.android.view.tag_contacts.TagContactsFragment;
import com.bririnix.android.view.tag_contacts.TagContactsFragment_MembersInjector;
import com.bririnix.android.view.tag_info.TagInfoFragment;
import com.bririnix.android.view.tag_info.TagInfoFragment_MembersInjector;
import com.bririnix.android.view.uninvitedcontact.UninvitedContactInfoFragment;
import com.bririnix.android.view.uninvitedcontact.UninvitedContactInfoFragment_MembersInjector;
import com.segment.analytics.Analytics;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.moshi.Moshi;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;

import okhttp3.OkHttpClient;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. Every provider field is assigned once, inside initialize(), which only the
 * constructor calls. So for its whole life a component instance holds exactly one object per
 * DoubleCheck-wrapped provider, and the inner components see those same objects.
 */
public final class AppComponentImpl implements AppComponent {
	private Provider<UpdateHandler> chatNotifier;

	private Provider<UpdateProcessor> messageSyncer;

	private Provider<UpdateCheckListener> connectionController;

	/**
	 * Read by appConfig() and handed to BaseActivity injection and many presenter factories. Being
	 * DoubleCheck-wrapped, all of them receive one instance.
	 */
	private Provider<EventBus> settingsStore;

	private Provider<VCardConverter> appLifecycle;

	private Provider<ImageThumbnailer> scheduler;

	private Provider<MediaImporter> sessionSync;

	/**
	 * Assigned without a caching wrapper, so each get() goes straight to ServiceFactory.
	 * DependencyFactory receives this provider rather than an instance.
	 */
	private Provider<ContactReader> fileWatcher;

	private Provider<ThreadFactory> threadFactory;

	/**
	 * Built from threadFactory, and both are DoubleCheck-wrapped. The one ExecutorService reaches
	 * PushService and UpdateTaskStatusJob alike.
	 */
	private Provider<ExecutorService> executor;

	private Provider<Analytics> analytics;

	/**
	 * SingleCheck-wrapped and built from contextProvider and analytics on first get(). Injectors
	 * take it either eagerly through get() or as a Lazy through DoubleCheck.lazy, which postpones
	 * that first construction until the target first asks for it.
	 */
	private Provider<AnalyticsWrapper> eventTracker;

	/**
	 * The four job providers carry no caching wrapper. They are only passed on, as providers, to
	 * DependencyFactory.
	 */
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

	/**
	 * Unlike the other repositories it is not wrapped, so ModelFactory receives a provider that
	 * caches nothing.
	 */
	private Provider<AuthDataRepository> authRepository;

	private Provider<ImageLoader> presenterFactory;

	private Provider<FlowableProcessor<ViewEvent>> activityEvents;

	/**
	 * Wraps the same Context that appContext holds. Every factory here that needs a Context takes
	 * it through this provider.
	 */
	private Provider<Context> contextProvider;

	private Provider<FlowableProcessor<NetworkInfo.State>> networkStateRelay;

	private Provider<OkHttpClient> okHttpClient;

	/**
	 * A DelegateFactory placeholder. It is handed to many factories before its real provider
	 * exists and only receives one near the end of initialize(). Nearly every injector and
	 * presenter reads it.
	 */
	private Provider<ChatRepository> briefModel;

	/**
	 * Also a DelegateFactory placeholder, because chatStore and retrofit need it before the inputs
	 * of DependencyFactory are ready.
	 */
	private Provider<BriefJobCreator> appInitializer;

	private Provider<SharedPreferences> preferences;

	private Provider<Moshi> moshi;

	private Provider<BriefDb> database;

	private Provider<LocalUsersDataRepository> localUsersRepository;

	/**
	 * A placeholder as well. The remote APIs are wired to it before RetrofitFactory can be, since
	 * that factory needs appInitializer.
	 */
	private Provider<Retrofit> retrofit;

	private Provider<UsersApi> remoteApi;

	private Provider<ProtoMapper> dataMapper;

	private Provider<UsersDataRepository> usersRepository;

	private Provider<RemoteUsersDataRepository> remoteUsersRepository;

	private Provider<LocalTasksDataRepository> localTasksRepository;

	private Provider<TasksApi> tasksApi;

	private Provider<RemoteTasksDataRepository> remoteTasksRepository;

	private Provider<TasksDataRepository> tasksRepository;

	private Provider<LocalDataStore> chatStore;

	private Provider<org.greenrobot.eventbus.EventBus> eventBus;

	private Provider<ForegroundDetector> foregroundDetector;

	private Provider<AbstractNotificationPresenter> notificationPresenter;

	private Provider<BriefNotificationManager> notificationManager;

	private Provider<FileTaskStarter> sessionManager;

	/**
	 * Unwrapped, and used only as the TasksViewModel entry of viewModelMap; taskStatusViewModel
	 * below plays the same part for TaskStatusViewModel.
	 */
	private Provider<TasksViewModel> viewModelProviders;

	private Provider<TaskStatusViewModel> taskStatusViewModel;

	private Provider<SpanApplier> themeController;

	/**
	 * Maps each ViewModel class to the provider that makes it. The map holds providers rather than
	 * instances, so building it creates no view model.
	 */
	private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

	private Provider<ViewModelFactory> viewModelFactory;

	/**
	 * One BehaviorRelay<String> shared by stringRelay(), CacheTarget and the sign-up, sign-in,
	 * welcome, launch and email screens. A BehaviorRelay replays its latest value to each new
	 * subscriber, so a value accepted through one of them reaches the others.
	 */
	private Provider<BehaviorRelay<String>> logRelay;

	private Provider<FileProgressTracker> chatSession;

	private Provider<BriefUriParser> networkMonitor;

	private Provider<ReviewManager> shareController;

	private Provider<TrueTimeClock> serviceState;

	/**
	 * No caching wrapper. App receives it through DoubleCheck.lazy, and the Lazy keeps the single
	 * instance it builds.
	 */
	private Provider<ForegroundStatusListener> foregroundListener;

	private Provider<Flowable<Date>> clockRelay;

	private Provider<UpdateSocket> messageCache;

	/**
	 * Also unwrapped. App gets it as a Lazy, which calls the factory once on first use and then
	 * holds the result.
	 */
	private Provider<ConnectivityStateProvider> connectivityProvider;

	private Provider<CustomTabHelper> customTabsState;

	private Provider<UriOpener> uriOpener;

	private Provider<UploadHandlers> uploadHandlers;

	private Provider<FileUploader> fileUploader;

	private Provider<FileDownloader> fileDownloader;

	/**
	 * Final and set in the constructor before initialize() runs. context() returns it directly.
	 */
	private final Context appContext;

	/**
	 * Collects the one required input, the Context. The value sits in a plain field, so a later
	 * setContext on the same builder replaces it, and one builder can build more than once.
	 */
	private static final class Builder implements AppComponent.Builder {
		private Context context;

		@Override
		public AppComponent.Builder setContext(Context context) {
			// setContext and bindContext store the value in the same way. setContext only returns
			// the interface type AppComponent.Builder.
			bindContext(context);
			return this;
		}

		public Builder bindContext(Context context) {
			// A null context fails here with NullPointerException from checkNotNull, so build()
			// only ever sees a context that was never set, not an explicit null.
			this.context = Preconditions.checkNotNull(context);
			return this;
		}

		@Override
		public AppComponent build() {
			// Throws IllegalStateException naming Context when setContext was never called, so no
			// component is created without its one input.
			Preconditions.checkBuilderRequirement(context, Context.class);
			// Each build() returns a new component with its own providers. Two components share no
			// DoubleCheck or SingleCheck caches.
			return new AppComponentImpl(context);
		}
	}

	/**
	 * Builds a new observer on each call around the cached model. injectApp is its only caller.
	 */
	private PendingMessagesObserver createPendingMessagesObserver() {
		return new PendingMessagesObserver(briefModel.get());
	}

	/**
	 * Also one new instance per call, combining the model with the messageCache client. If either
	 * has not been built yet, its get() builds it here.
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
		// Returns the stored field rather than contextProvider.get(); both yield the same Context.
		return appContext;
	}

	@Override
	public BehaviorRelay<String> stringRelay() {
		// Like most accessors below, this returns the object cached by a DoubleCheck provider.
		// Every call and every injected target therefore sees the same instance.
		return logRelay.get();
	}

	@Override
	public FileTaskStarter sessionManager() {
		// sessionManager is SingleCheck-wrapped. It is cached after the first get(), but with no
		// locking, so racing first calls may each build one.
		return sessionManager.get();
	}

	@Override
	public EventBus appConfig() {
		return settingsStore.get();
	}

	@Override
	public ImageThumbnailer activityTracker() {
		// Reads the scheduler provider, another SingleCheck cache built from contextProvider.
		return scheduler.get();
	}

	@Override
	public FlowableProcessor<ViewEvent> baseEventRelay() {
		return activityEvents.get();
	}

	@Override
	public ChatRepository dataStore() {
		// Goes through the briefModel placeholder, which forwards to the DoubleCheck-wrapped
		// ModelFactory. There is one model per component.
		return briefModel.get();
	}

	@Override
	public SharedPreferences sharedPreferences() {
		return preferences.get();
	}

	@Override
	public org.greenrobot.eventbus.EventBus eventBus() {
		return eventBus.get();
	}

	@Override
	public Analytics analytics() {
		// Analytics is SingleCheck-cached, built from contextProvider on first get().
		return analytics.get();
	}

	@Override
	public ViewModelFactory notifier() {
		// Returns the one ViewModelFactory built over viewModelMap. TaskStatusDialogFragment,
		// PrivacyFragment and TaggedActionListFragment receive that same object.
		return viewModelFactory.get();
	}

	@Override
	public FlowableProcessor<NetworkInfo.State> networkStateRelay() {
		return networkStateRelay.get();
	}

	@Override
	public SpanApplier navigator() {
		// themeController is a SingleCheck cache over a getInstance() factory, shared with the
		// many fragments that take it.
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
		// Not cached: each call builds a new BriefShareHelper. The analytics wrapper goes in as a
		// Lazy, so building the helper does not create it, while networkMonitor's cached instance
		// is fetched at once.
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

	@Override
	public UiComponent uiComponent() {
		// A new UI component on every call. Its DoubleCheck providers therefore hold presenters
		// per component, while the root providers it reads stay shared.
		return new UiComponentImpl();
	}

	private AppComponentImpl(Context context) {
		// appContext is set before initialize(), which wraps the same argument in contextProvider.
		this.appContext = context;
		initialize(context);
	}

	@Override
	public void inject(App app) {
		// Each public inject delegates to a private method that returns its target. The interface
		// methods themselves stay void.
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
		// Public entry for BaseActivity. UiComponentImpl reuses the private injectBaseActivity for
		// its activity subclasses before adding their own fields.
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

	/**
	 * Only links providers: initialize() itself calls no get(), so the graph's objects come into
	 * being later, on demand. Order matters because a provider field is read at the moment it is
	 * passed to a factory, and one read before its assignment would be passed as null. The raw
	 * MapProviderFactory.Builder below makes its put and build calls unchecked.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Context context) {
		// presenterFactory, activityEvents and contextProvider come first because the notification
		// presenter, the update listener and the Context factories below take them.
		this.presenterFactory = DoubleCheck.provider(NotificationChannelsFactory.create());
		this.activityEvents = DoubleCheck.provider(ViewEventSubjectFactory.create());
		// InstanceFactory wraps the Context that already exists; its get() returns that same
		// object every time.
		this.contextProvider = InstanceFactory.create(context);

		this.networkStateRelay = DoubleCheck.provider(NetworkStateSubjectFactory.create());
		// The HTTP client takes networkStateRelay, which is why that relay is assigned on the line
		// before.
		this.okHttpClient = DoubleCheck.provider(NetworkClientFactory.create(contextProvider, networkStateRelay));
		// briefModel and appInitializer start as empty DelegateFactory placeholders. They form a
		// cycle: the DependencyFactory behind appInitializer needs briefModel, and the
		// ModelFactory behind briefModel needs appInitializer, so neither real provider can be
		// built first. A get() on a placeholder before its setDelegate throws
		// IllegalStateException.
		this.briefModel = new DelegateFactory<>();
		this.appInitializer = new DelegateFactory<>();
		this.preferences = DoubleCheck.provider(PreferencesFactory.create(contextProvider));
		// SingleCheck: Moshi is built on the first get() and cached without locking.
		this.moshi = SingleCheck.provider(MoshiProvider.getInstance());
		this.database = DoubleCheck.provider(BriefDbFactory.create(contextProvider));
		this.localUsersRepository = DoubleCheck.provider(LocalUsersRepositoryFactory.create(database));
		// retrofit is a placeholder for the same cycle. RetrofitFactory needs appInitializer,
		// whose factory needs briefModel, whose ModelFactory reaches retrofit through
		// messageRepository and the remote repositories below.
		this.retrofit = new DelegateFactory<>();
		this.remoteApi = DoubleCheck.provider(UsersDataSourceFactory.create(retrofit));
		this.dataMapper = SingleCheck.provider(ProfileProvider.getInstance());
		this.remoteUsersRepository = DoubleCheck.provider(RemoteUsersRepositoryFactory.create(remoteApi, dataMapper));
		// The users repository pairs a local source over the single BriefDb with a remote one.
		// Both halves are DoubleCheck-wrapped, and the tasks repository below repeats the pattern.
		this.usersRepository = DoubleCheck.provider(UsersDataRepository_Factory.create(localUsersRepository, remoteUsersRepository));
		this.localTasksRepository = DoubleCheck.provider(LocalTasksRepositoryFactory.create(database));
		this.tasksApi = DoubleCheck.provider(TasksDataSourceFactory.create(retrofit));
		this.remoteTasksRepository = DoubleCheck.provider(RemoteTasksRepositoryFactory.create(tasksApi, dataMapper));
		this.tasksRepository = DoubleCheck.provider(TasksDataRepository_Factory.create(localTasksRepository, remoteTasksRepository));
		// chatStore already needs appInitializer, so it is wired to the placeholder. It also takes
		// the two repositories assigned just above.
		this.chatStore = DoubleCheck.provider(AppStorage_Factory.create(appInitializer, preferences, moshi, usersRepository, tasksRepository));
		this.eventBus = DoubleCheck.provider(EventBusFactory.create());
		this.foregroundDetector = DoubleCheck.provider(ForegroundDetector_Factory.create());
		this.notificationPresenter = DoubleCheck.provider(NotificationPresenterFactory.create(contextProvider, presenterFactory));
		// The notification manager reads briefModel through the placeholder as well. Any get() it
		// makes on that provider can only succeed once briefModel has its delegate.
		this.notificationManager = DoubleCheck.provider(BriefNotificationManager_Factory.create(contextProvider, preferences, foregroundDetector, briefModel, notificationPresenter));
		// chatNotifier, messageSyncer and connectionController chain in this order, each taking
		// the one before, and all three are DoubleCheck-wrapped.
		this.chatNotifier = DoubleCheck.provider(UpdatesHandler_Factory.create(briefModel, chatStore, eventBus, notificationManager));
		this.messageSyncer = DoubleCheck.provider(SyncCoordinator_Factory.create(chatNotifier, briefModel));
		this.connectionController = DoubleCheck.provider(UpdateCheckListener_Factory.create(networkStateRelay, briefModel, messageSyncer, activityEvents));
		// A DoubleCheck wrapper over a getInstance() factory gives settingsStore one object per
		// component.
		this.settingsStore = DoubleCheck.provider(ServiceSingletonFactory.getInstance());
		this.appLifecycle = SingleCheck.provider(NotificationCenter_Factory.create(contextProvider));
		this.scheduler = SingleCheck.provider(ProviderFactory.create(contextProvider));
		this.sessionSync = SingleCheck.provider(ShareFactory.create(contextProvider, briefModel, appLifecycle, scheduler));
		// No caching wrapper, unlike the SingleCheck providers around it.
		this.fileWatcher = ServiceFactory.create(contextProvider);
		this.threadFactory = DoubleCheck.provider(ThreadFactoryProvider.create());
		this.executor = DoubleCheck.provider(ExecutorServiceFactory.create(threadFactory));
		this.analytics = SingleCheck.provider(AnalyticsFactory.create(contextProvider));
		this.eventTracker = SingleCheck.provider(ContextAnalyticsFactory.create(contextProvider, analytics));
		// The jobs are plain factories; only their providers reach DependencyFactory.
		this.deletePhoneJob = DeletePhoneJob_Factory.create(briefModel);
		this.changeUserBlockedJob = ChangeUserBlockedJob_Factory.create(briefModel);
		this.updateTaskAssigneeJob = UpdateTaskAssigneeJob_Factory.create(briefModel);
		this.updateTaskStatusJob = UpdateTaskStatusJob_Factory.create(briefModel, executor);
		// All fourteen inputs of DependencyFactory exist by now, so the appInitializer placeholder
		// gets its real provider, cached by SingleCheck. setDelegate can be called only once per
		// placeholder; a second call throws.
		DelegateFactory.setDelegate(appInitializer, SingleCheck.provider(DependencyFactory.create(briefModel, connectionController, settingsStore, notificationManager, sessionSync, preferences, fileWatcher, scheduler, executor, eventTracker, deletePhoneJob, changeUserBlockedJob, updateTaskAssigneeJob, updateTaskStatusJob)));
		// retrofit is completed right after appInitializer, which its factory needs alongside
		// okHttpClient.
		DelegateFactory.setDelegate(retrofit, DoubleCheck.provider(RetrofitFactory.create(okHttpClient, appInitializer)));
		this.userApi = DoubleCheck.provider(AuthServiceFactory.create(retrofit));
		this.accountStatusApi = DoubleCheck.provider(GroupsServiceFactory.create(retrofit));
		// messageRepository combines userApi, accountStatusApi and dataMapper, all three assigned
		// before this line.
		this.messageRepository = DoubleCheck.provider(DispatchFactory.create(userApi, accountStatusApi, dataMapper));
		this.groupsApi = DoubleCheck.provider(GroupsDataSourceFactory.create(retrofit));
		this.remoteGroupsRepository = DoubleCheck.provider(RemoteGroupsRepositoryFactory.create(groupsApi, dataMapper));
		this.groupsRepository = DoubleCheck.provider(GroupsDataRepository_Factory.create(remoteGroupsRepository));
		this.authApi = DoubleCheck.provider(AuthDataSourceFactory.create(retrofit));
		this.remoteAuthRepository = DoubleCheck.provider(RemoteAuthRepositoryFactory.create(authApi, dataMapper));
		// Left unwrapped, so ModelFactory receives a provider that adds no caching.
		this.authRepository = AuthDataRepository_Factory.create(remoteAuthRepository);
		// Closes the cycle last, once messageRepository, groupsRepository and authRepository
		// exist. From here on, every factory that captured the briefModel placeholder forwards to
		// this one DoubleCheck provider, so the whole component shares one ChatRepository.
		DelegateFactory.setDelegate(briefModel, DoubleCheck.provider(ModelFactory.create(messageRepository, chatStore, settingsStore, messageSyncer, activityEvents, appInitializer, tasksRepository, groupsRepository, authRepository, usersRepository)));
		this.chatSession = DoubleCheck.provider(ChatItemProviderFactory.getInstance());
		// SingleCheck-cached. sessionManager() and the presenters that take this provider see one
		// instance after the first get().
		this.sessionManager = SingleCheck.provider(ActivityFeedFactory.create(contextProvider, briefModel, chatSession));
		// The returned provider is not used.
		DoubleCheck.provider(PhoneNumberUtilFactory.create());
		this.serviceState = SingleCheck.provider(ServiceState_Factory.create());
		// One cached instance shared by clipboardHelper(), the invite and review views,
		// LaunchActivity and several presenters.
		this.shareController = DoubleCheck.provider(CacheFactory.create(contextProvider, briefModel, settingsStore, eventTracker, serviceState));
		this.networkMonitor = SingleCheck.provider(ActivityTracker_Factory.create(contextProvider));
		this.themeController = SingleCheck.provider(SpanApplier_Factory.getInstance());
		// Both stay unwrapped; they are the TasksViewModel and TaskStatusViewModel entries of the
		// map below.
		this.viewModelProviders = PresenceFactory.create(briefModel);
		this.taskStatusViewModel = UploadFactory.create(briefModel);
		// The 4 is the expected number of entries and matches the four put calls below. Add to it
		// when registering another view model class.
		MapProviderFactory.Builder viewModelsBuilder = MapProviderFactory.builder(4);
		// HubsViewModel's entry comes from a getInstance() factory with no inputs.
		viewModelsBuilder.put(HubsViewModel.class, LoggerFactory.getInstance());
		viewModelsBuilder.put(TasksViewModel.class, viewModelProviders);
		viewModelsBuilder.put(TaskStatusViewModel.class, taskStatusViewModel);
		// The constructor reference acts as a provider that builds a new PrivacyViewModel on each
		// get(), with no caching.
		viewModelsBuilder.put(PrivacyViewModel.class, (Provider<ViewModel>) PrivacyViewModel::new);
		this.viewModelMap = viewModelsBuilder.build();
		// DoubleCheck-wrapped, so one ViewModelFactory over this map serves the whole component.
		this.viewModelFactory = DoubleCheck.provider(ViewModelFactoryFactory.create(viewModelMap));
		this.logRelay = DoubleCheck.provider(StringSetProvider.getInstance());
		this.foregroundListener = ForegroundStatusListener_Factory.create(briefModel);
		this.clockRelay = DoubleCheck.provider(CurrentDateFactory.create(contextProvider));
		this.messageCache = DoubleCheck.provider(ApiClient_Factory.create(okHttpClient, briefModel, dataMapper));
		// Unwrapped; App reaches it only through a Lazy.
		this.connectivityProvider = ConnectivityStateProvider_Factory.create(contextProvider, networkStateRelay);
		this.customTabsState = SingleCheck.provider(CustomTabsFactory.getInstance());
		// uriOpener takes customTabsState, which is assigned on the line before.
		this.uriOpener = SingleCheck.provider(UriOpenerFactory.create(contextProvider, briefModel, customTabsState));
		this.uploadHandlers = DoubleCheck.provider(FileFactory.create(briefModel));
		// fileUploader and fileDownloader both take chatSession and sessionSync. fileUploader also
		// takes uploadHandlers, assigned on the line before.
		this.fileUploader = SingleCheck.provider(FileDependencyFactory.create(briefModel, sessionSync, chatSession, uploadHandlers));
		this.fileDownloader = SingleCheck.provider(FileServiceFactory.create(briefModel, chatSession, sessionSync));
	}

	/**
	 * Fills App's fields in this order. The DoubleCheck.lazy wrappers defer construction to the
	 * first Lazy.get(). The eager ones (clockRelay, appInitializer, uriOpener and the two helpers)
	 * are built now, and createWebsocketService builds the model and messageCache too.
	 */
	private App injectApp(App instance) {
		// The Lazy yields the same cached detector that foregroundDetector() returns.
		AppInjector.injectForegroundDetector(instance, DoubleCheck.lazy(foregroundDetector));
		AppInjector.injectForegroundStatusListener(instance, DoubleCheck.lazy(foregroundListener));
		AppInjector.injectUpdateCheckListener(instance, DoubleCheck.lazy(connectionController));
		AppInjector.injectModelProvider(instance, DoubleCheck.lazy(briefModel));
		// get() on clockRelay builds the date Flowable now from contextProvider. SyncTaskService
		// later receives this same instance.
		AppInjector.injectDate(instance, clockRelay.get());
		// An eager get() on the appInitializer placeholder. It succeeds because the constructor
		// already ran initialize(), which set the delegate.
		AppInjector.injectJobGenerator(instance, appInitializer.get());
		// Both helpers are new objects made for App alone.
		AppInjector.injectWebsocketService(instance, createWebsocketService());
		AppInjector.injectPendingMessagesObserver(instance, createPendingMessagesObserver());
		AppInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(settingsStore));
		AppInjector.injectConnectivityStateProvider(instance, DoubleCheck.lazy(connectivityProvider));
		AppInjector.injectAnalyticsWrapperProvider(instance, DoubleCheck.lazy(eventTracker));
		AppInjector.injectUriOpener(instance, uriOpener.get());
		return instance;
	}

	private AvatarView injectAvatarView(AvatarView instance) {
		// Each AvatarView gets the shared ImageLoader cached in presenterFactory.
		AvatarView_MembersInjector.injectListener(instance, presenterFactory.get());
		return instance;
	}

	private ReplyService injectReplyService(ReplyService instance) {
		// The reply service takes the shared model and the one notification manager that
		// PushService and ReplyActivity also receive.
		ReplyServiceMembersInjector.injectModel(instance, briefModel.get());
		ReplyServiceMembersInjector.injectNotificationManager(instance, notificationManager.get());
		return instance;
	}

	private ReplyActivity injectReplyActivity(ReplyActivity instance) {
		// Repeats injectBaseActivity's three fields by hand, then adds the notification manager.
		BaseActivity_MembersInjector.injectNavigator(instance, settingsStore.get());
		BaseActivity_MembersInjector.injectModel(instance, briefModel.get());
		BaseActivity_MembersInjector.injectUriOpener(instance, uriOpener.get());
		ReplyActivityMembersInjector.injectNotificationManager(instance, notificationManager.get());
		return instance;
	}

	private ReplyDialogFragment injectReplyDialogFragment(ReplyDialogFragment instance) {
		ReplyDialogFragmentMembersInjector.injectModel(instance, briefModel.get());
		// foregroundDetector is DoubleCheck-wrapped, so the dialog sees the same detector as App
		// and SyncTaskService.
		ReplyDialogFragmentMembersInjector.injectForegroundDetector(instance, foregroundDetector.get());
		return instance;
	}

	private MarkSeenReceiver injectMarkSeenReceiver(MarkSeenReceiver instance) {
		MarkSeenReceiver_MembersInjector.injectModel(instance, briefModel.get());
		// The receiver gets the one SharedPreferences that the model's own inputs also use.
		MarkSeenReceiver_MembersInjector.injectPreferences(instance, preferences.get());
		return instance;
	}

	private SyncTaskService injectSyncTaskService(SyncTaskService instance) {
		// This injector's methods are named set*, not inject*, but they fill fields in the same
		// way.
		SyncTaskServiceMembersInjector.setModel(instance, briefModel.get());
		SyncTaskServiceMembersInjector.setClock(instance, clockRelay.get());
		// The same UpdateCheckListener that App holds lazily and PushService takes eagerly.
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
		// The chooser target service gets the shared ImageLoader and the shared model.
		BriefChooserTargetServiceInjector.injectImageLoader(instance, presenterFactory.get());
		BriefChooserTargetServiceInjector.injectChooserTargetEntry(instance, briefModel.get());
		return instance;
	}

	private BaseActivity injectBaseActivity(BaseActivity instance) {
		BaseActivity_MembersInjector.injectNavigator(instance, settingsStore.get());
		BaseActivity_MembersInjector.injectModel(instance, briefModel.get());
		BaseActivity_MembersInjector.injectUriOpener(instance, uriOpener.get());
		return instance;
	}

	private FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
		FilePreviewActivityInjector.injectFileLoader(instance, presenterFactory.get());
		return instance;
	}

	/**
	 * FileService receives the shared uploader, downloader and upload handlers. uploadHandlers is
	 * the same instance that fileUploader was built with.
	 */
	private FileService injectFileService(FileService instance) {
		FileServiceMembersInjector.injectSyncService(instance, fileUploader.get());
		FileServiceMembersInjector.injectCacheService(instance, fileDownloader.get());
		FileServiceMembersInjector.injectUploadHandlersStorage(instance, uploadHandlers.get());
		FileServiceMembersInjector.injectModel(instance, briefModel.get());
		return instance;
	}

	private PushService injectPushService(PushService instance) {
		PushService_MembersInjector.injectModel(instance, briefModel.get());
		PushService_MembersInjector.injectNotificationManager(instance, notificationManager.get());
		PushService_MembersInjector.injectUpdateCheckListener(instance, connectionController.get());
		// The same ExecutorService that UpdateTaskStatusJob was wired to.
		PushService_MembersInjector.injectExecutor(instance, executor.get());
		return instance;
	}

	private BootCompletedReceiver injectBootReceiver(BootCompletedReceiver instance) {
		// Hands the receiver the SingleCheck-cached object behind appInitializer, the same one App
		// receives.
		BootCompletedReceiver_MembersInjector.injectBootReceiver(instance, appInitializer.get()
				);
		return instance;
	}

	private EmptyContactListView injectEmptyContactList(EmptyContactListView instance) {
		// Each view gets its own BriefShareHelper from notificationHelper(), with the analytics
		// wrapper still lazy.
		EmptyContactListView_MembersInjector.injectPresenter(instance, notificationHelper());
		EmptyContactListView_MembersInjector.injectProvider(instance, DoubleCheck.lazy(eventTracker));
		return instance;
	}

	private InviteLinkView injectInviteLink(InviteLinkView instance) {
		InviteLinkView_MembersInjector.injectPresenter(instance, notificationHelper());
		InviteLinkView_MembersInjector.injectProvider(instance, DoubleCheck.lazy(eventTracker));
		// The callback is the shared object cached by shareController.
		InviteLinkView_MembersInjector.injectCallback(instance, shareController.get());
		return instance;
	}

	private ReviewDialogs injectReviewDialogs(ReviewDialogs instance) {
		// The same shareController instance that InviteLinkView takes as its callback.
		CacheMembersInjector.injectCache(instance, shareController.get());
		return instance;
	}

	private CacheTarget injectJobTarget(CacheTarget instance) {
		// The shared string relay; values pushed through it are seen by the onboarding screens
		// that hold it too.
		CacheNameInjector.injectName(instance, logRelay.get());
		return instance;
	}

	private ShareLinkIntentBroadcastReceiver injectShareLinkReceiver(
			ShareLinkIntentBroadcastReceiver instance) {
		// Eager get(): this builds the analytics wrapper if nothing has yet.
		ShareLinkIntentBroadcastReceiver_MembersInjector.injectAnalyticsWrapper(instance, eventTracker.get());
		return instance;
	}

	private ChatListBottomSheet injectChatListBottomSheet(ChatListBottomSheet instance) {
		// Lazy instead: the bottom sheet causes no construction until it asks.
		ChatListBottomSheet_MembersInjector.injectAnalyticsWrapper(instance, DoubleCheck.lazy(eventTracker));
		return instance;
	}

	private BlockedUsersBottomSheet injectBlockedUsersBottomSheet(BlockedUsersBottomSheet instance) {
		// Eager get() of the shared analytics wrapper.
		BlockedUsersBottomSheetMembersInjector.injectPreferences(instance, eventTracker.get());
		return instance;
	}

	/**
	 * One per activity. The presenters an activity shares with the fragments and views it hosts
	 * are DoubleCheck-scoped here, so a fragment reports to the presenter its activity attached.
	 */
	private final class UiComponentImpl implements UiComponent {
		/**
		 * Scoped to this UI component. LaunchActivity and the onboarding fragments and
		 * VerifyCodeFragment injected through it all call get() here and share one presenter.
		 */
		private Provider<RegistrationPresenter> registrationPresenter;

		/**
		 * Shared by EditPhoneActivity, PhoneNumberFragment and PhoneVerifyCodeFragment within one
		 * UI component.
		 */
		private Provider<RegistrationPresenter2> phonePresenter;

		/**
		 * Shared by EditEmailActivity, EmailFragment and the settings VerifyCodeFragment within
		 * one UI component.
		 */
		private Provider<EmailVerifyPresenter> emailPresenter;

		/**
		 * Shared by WelcomeFragment and the four welcome page views.
		 */
		private Provider<PageViewPresenter> pageViewPresenter;

		/**
		 * Unwrapped; fragments and mainPresenter receive the provider, and this component caches
		 * nothing from it.
		 */
		private Provider<FileActionController> fileActionController;

		/**
		 * Also unwrapped, so each MainActivity injection takes its own presenter.
		 */
		private Provider<MainPresenter> mainPresenter;

		private UiComponentImpl() {
			initialize();
		}

		private void initialize() {
			// These four presenters read root providers, so they share the root's model and
			// analytics wrapper while being distinct per UiComponentImpl.
			this.registrationPresenter = DoubleCheck.provider(ContactSyncFactory.create(briefModel, shareController, eventTracker));
			this.phonePresenter = DoubleCheck.provider(ThreadFactory2.create(briefModel, eventTracker));
			this.emailPresenter = DoubleCheck.provider(ReportDataFactory.create(briefModel, eventTracker));
			this.pageViewPresenter = DoubleCheck.provider(PaymentFactory.create(briefModel, eventTracker));
			// No caching is added here. FragmentComponentImpl and the presenters built there read
			// this same provider.
			this.fileActionController = NotificationChannelFactory.create(contextProvider, briefModel, chatSession);
			// Wired to the sessionManager and settingsStore caches from the root and to the
			// unwrapped fileActionController.
			this.mainPresenter = SessionManagerFactory.create(briefModel, sessionManager, fileActionController, settingsStore);
		}

		/**
		 * A new component on every call, so each fragment gets presenters of its own.
		 */
		@Override
		public FragmentComponent fragmentComponent() {
			return new FragmentComponentImpl();
		}

		@Override
		public void inject(InfoActivity target) {
			// The activity is first injected as a BaseActivity, then gets a TimestampHolder
			// created for it alone.
			injectBaseActivity(target);
			InfoActivity_MembersInjector.injectPresenter(target, new TimestampHolder(briefModel.get()));
		}

		@Override
		public void inject(NewContactActivity target) {
			injectBaseActivity(target);
			// NewContactActivity and CreateTagActivity take only the analytics wrapper, lazily, on
			// top of the BaseActivity fields.
			NewContactActivity_MembersInjector.injectActivityHelper(target, DoubleCheck.lazy(eventTracker));
		}

		@Override
		public void inject(CreateTagActivity target) {
			injectBaseActivity(target);
			CreateTagActivity_MembersInjector.injectActivityHelper(target, DoubleCheck.lazy(eventTracker));
		}

		@Override
		public void inject(ChatActivity target) {
			injectBaseActivity(target);
			// Eager detector; the network monitor and settingsStore arrive as Lazy values and are
			// fetched on first use.
			ChatActivityInjector.injectForegroundDetector(target, foregroundDetector.get());
			ChatActivityInjector.injectLifecycleHandler(target, DoubleCheck.lazy(networkMonitor));
			ChatActivityInjector.injectAttachmentUploader(target, DoubleCheck.lazy(settingsStore));
		}

		@Override
		public void inject(MainActivity target) {
			injectBaseActivity(target);
			// One get() from the unwrapped mainPresenter: a presenter for this activity alone.
			MainActivityMembersInjector.injectHelper(target, mainPresenter.get());
			MainActivityMembersInjector.injectPreferences(target, preferences.get());
			MainActivityMembersInjector.injectPresenterFactory(target, DoubleCheck.lazy(eventTracker));
		}

		@Override
		public void inject(LaunchActivity target) {
			injectBaseActivity(target);
			// The registration presenter shared with the onboarding fragments of this component.
			LaunchActivity_MembersInjector.injectPresenter(target, registrationPresenter.get());
			LaunchActivity_MembersInjector.injectPrefs(target, preferences.get());
			LaunchActivity_MembersInjector.injectAnalyticsWrapper(target, DoubleCheck.lazy(eventTracker));
			LaunchActivity_MembersInjector.injectReviewManager(target, shareController.get());
			// serviceState is SingleCheck-cached, so this is the one instance that shareController
			// was also built with.
			LaunchActivity_MembersInjector.injectTimeProvider(target, serviceState.get());
			LaunchActivity_MembersInjector.injectInviteLinkRelay(target, logRelay.get());
		}

		@Override
		public void inject(InviteTeamMembersFragment target) {
			// Fragments get no BaseActivity fields, only their own. The presenter is the same
			// registrationPresenter instance that LaunchActivity receives from this component.
			InviteTeamMembersFragment_MembersInjector.injectPresenter(target, registrationPresenter.get());
			InviteTeamMembersFragment_MembersInjector.injectAnalyticsWrapper(target, eventTracker.get());
		}

		@Override
		public void inject(OnboardingTeamCreationFragment target) {
			// Same pairing as the other onboarding fragments: the shared presenter and the eager
			// analytics wrapper.
			OnboardingTeamCreationFragment_MembersInjector.injectPresenter(target, registrationPresenter.get());
			OnboardingTeamCreationFragment_MembersInjector.injectAnalyticsWrapper(target, eventTracker.get());
		}

		@Override
		public void inject(PersonalInfoFragment target) {
			// Same presenter again, so data entered on this screen lands in the object the other
			// onboarding screens read.
			PersonalInfoFragment_MembersInjector.injectPresenter(target, registrationPresenter.get());
			PersonalInfoFragment_MembersInjector.injectAnalyticsWrapper(target, eventTracker.get());
		}

		@Override
		public void inject(SignUpFragment target) {
			SignUpFragment_MembersInjector.injectPresenter(target, registrationPresenter.get());
			// Also reads the shared invite-link relay, like LaunchActivity and SignInFragment.
			SignUpFragment_MembersInjector.injectInviteLinkRelay(target, logRelay.get());
			SignUpFragment_MembersInjector.injectAnalyticsWrapper(target, eventTracker.get());
		}

		/**
		 * No members injector was generated for this fragment, so its fields are set here.
		 */
		@Override
		public void inject(VerifyCodeFragment target) {
			// This onboarding VerifyCodeFragment uses the registration presenter. The settings
			// class of the same simple name, below, uses emailPresenter instead.
			target.presenter = registrationPresenter.get();
			target.analyticsWrapper = eventTracker.get();
		}

		@Override
		public void inject(SignInFragment target) {
			// The sign-in screen shares the registration presenter with sign-up rather than having
			// its own.
			SignInFragmentInjector.injectLaunchPresenter(target, registrationPresenter.get());
			SignInFragmentInjector.injectInviteLinkRelay(target, logRelay.get());
			SignInFragmentInjector.injectAnalyticsWrapper(target, eventTracker.get());
		}

		@Override
		public void inject(WelcomeFragment target) {
			WelcomeFragmentInjector.injectUserModel(target, briefModel.get());
			WelcomeFragmentInjector.injectPresenter(target, registrationPresenter.get());
			// WelcomeFragment holds both the registration presenter and the page presenter that
			// the welcome views also receive.
			WelcomeFragmentInjector.injectWelcomePresenter(target, pageViewPresenter.get());
			WelcomeFragmentInjector.injectAnalyticsWrapper(target, eventTracker.get());
			WelcomeFragmentInjector.injectInviteLinkRelay(target, logRelay.get());
		}

		// The welcome pages have no members injectors either; each shares the activity's page
		// presenter.
		@Override
		public void inject(WelcomePageBriefView target) {
			target.presenter = pageViewPresenter.get();
		}

		@Override
		public void inject(WelcomePageHubsView target) {
			target.presenter = pageViewPresenter.get();
		}

		@Override
		public void inject(MessengerWelcomeView target) {
			target.presenter = pageViewPresenter.get();
		}

		@Override
		public void inject(TasksWelcomeView target) {
			target.presenter = pageViewPresenter.get();
		}

		@Override
		public void inject(EditEmailActivity target) {
			injectBaseActivity(target);
			// The email screens all draw on emailPresenter; this activity also gets the analytics
			// wrapper lazily.
			EditEmailActivityMembersInjector.injectPreferences(target, DoubleCheck.lazy(eventTracker));
			EditEmailActivityMembersInjector.injectEmailPresenter(target, emailPresenter.get());
		}

		@Override
		public void inject(EditPhoneActivity target) {
			injectBaseActivity(target);
			// Same shape for the phone flow: the activity shares phonePresenter with its
			// fragments.
			EditPhoneActivityMembersInjector.injectPhonePresenter(target, phonePresenter.get());
			EditPhoneActivityMembersInjector.injectPreferences(target, DoubleCheck.lazy(eventTracker));
		}

		@Override
		public void inject(EmailFragment target) {
			EmailFragmentMembersInjector.injectEmailPresenter(target, emailPresenter.get());
			// The shared string relay is handed in as the email provider.
			EmailFragmentMembersInjector.injectEmailProvider(target, logRelay.get());
			EmailFragmentMembersInjector.injectPreferences(target, eventTracker.get());
		}

		@Override
		public void inject(PhoneNumberFragment target) {
			// The phone number screen shares phonePresenter with the activity and the code screen.
			PhoneNumberFragmentMembersInjector.injectPhonePresenter(target, phonePresenter.get());
			PhoneNumberFragmentMembersInjector.injectPreferences(target, eventTracker.get());
		}

		@Override
		public void inject(com.bririnix.android.view.settings.VerifyCodeFragment target) {
			// Fully qualified because the onboarding VerifyCodeFragment is imported under the same
			// simple name. This one shares emailPresenter.
			target.presenter = emailPresenter.get();
			target.analyticsWrapper = eventTracker.get();
		}

		@Override
		public void inject(PhoneVerifyCodeFragment target) {
			// Fields set directly; shares phonePresenter with PhoneNumberFragment.
			target.presenter = phonePresenter.get();
			target.analyticsWrapper = eventTracker.get();
		}

		/**
		 * One per fragment injection. The chat presenter and the tasks list presenter are
		 * DoubleCheck-scoped here, so the delegates built for one fragment share them with it.
		 */
		private final class FragmentComponentImpl implements FragmentComponent {
			/**
			 * Unwrapped, so this component caches none of the UserSearch objects it yields.
			 */
			private Provider<UserSearch> userSearch;

			/**
			 * Unwrapped like userSearch; several presenter factories below take the provider
			 * itself.
			 */
			private Provider<GroupInviteController> groupInviteController;

			/**
			 * Unwrapped; each uriActionHandler.get() in the inject methods below asks the factory
			 * again.
			 */
			private Provider<UriActionHandler> uriActionHandler;

			/**
			 * DoubleCheck-wrapped per fragment component. ChatFragment, SeparateChatView and
			 * TaskInfoFragment injected through one component, and the renderer delegate and
			 * message actions built here, all share one ChatPresenter.
			 */
			private Provider<ChatPresenter> chatPresenter;

			private Provider<ChatRendererDelegate> chatRendererDelegate;

			private Provider<ChatMessageActions> chatMessageActions;

			/**
			 * DoubleCheck-wrapped, so TasksListFragment and tasksListUiDelegate share it within
			 * one fragment component.
			 */
			private Provider<TasksListPresenter> tasksListPresenter;

			/**
			 * Unwrapped: each get() builds a delegate, but over the one scoped tasksListPresenter.
			 */
			private Provider<TasksListUiDelegate> tasksListUiDelegate;

			private FragmentComponentImpl() {
				initialize();
			}

			private void initialize() {
				this.userSearch = SessionControllerFactory.create(briefModel);
				this.groupInviteController = AuthFactory.create(briefModel);
				this.uriActionHandler = com.bririnix.android.view.custom_tabs.SessionFactory.create(networkMonitor, settingsStore);
				// Three inner factories are built inline and not cached. The fully qualified
				// chat.model.ChatPresenterFactory and chat.model.PresenceFactory are not the
				// view.chat and presenter classes of the same simple names used elsewhere.
				this.chatPresenter = DoubleCheck.provider(com.bririnix.android.chat.model.ChatPresenterFactory.create(HistoryStoreFactory.create(briefModel), com.bririnix.android.chat.model.PresenceFactory.create(userSearch), TypingStateFactory.create(briefModel), settingsStore, chatSession, sessionSync, sessionManager, fileActionController, scheduler, eventTracker, briefModel));
				// The renderer delegate takes chatPresenter, so it must be assigned after it.
				this.chatRendererDelegate = DoubleCheck.provider(ChatRendererDelegateFactory.create(chatPresenter, presenterFactory, networkStateRelay, chatSession, themeController, eventTracker, networkMonitor));
				// chatMessageActions comes from view.chat.ChatPresenterFactory and takes both
				// chatPresenter and chatRendererDelegate, which is why it is assigned third.
				this.chatMessageActions = DoubleCheck.provider(com.bririnix.android.view.chat.ChatPresenterFactory.create(chatPresenter, networkMonitor, chatRendererDelegate, uriActionHandler));
				this.tasksListPresenter = DoubleCheck.provider(ReportFactory.create(shareController, briefModel));
				// Assigned after tasksListPresenter, which it takes.
				this.tasksListUiDelegate = TasksListUiDelegateFactory.create(tasksListPresenter, eventTracker);
			}

			private ChatListActionHandler createChatListActionHandler() {
				// A new handler on each call, built from a freshly created UserProfileFactory.
				// ChatListFragment and SearchFragment each get their own.
				return new ChatListActionHandler(UserProfileFactory.create(briefModel).get(), DoubleCheck.lazy(eventTracker));
			}

			@Override
			public void inject(TaskDescriptionFragment target) {
				// A new TaskDetailsPresenter per injection over the shared model.
				// TaskNotesFragment below follows the same pattern with TaskNotesPresenter.
				TaskDescriptionFragmentMembersInjector.injectPresenter(target, new TaskDetailsPresenter(briefModel.get()));
				TaskDescriptionFragmentMembersInjector.injectNavigator(target, uriActionHandler.get());
			}

			@Override
			public void inject(TaskMembersFragment target) {
				TaskMembersFragmentMembersInjector.injectSearchHelper(target, themeController.get());
				// Builds a NotifierFactory for this one injection and takes a single instance from
				// it.
				TaskMembersFragmentMembersInjector.injectPresenter(target, NotifierFactory.create(userSearch, groupInviteController, shareController, briefModel).get());
				TaskMembersFragmentMembersInjector.injectDataSource(target, eventTracker.get());
			}

			@Override
			public void inject(TaskNotesFragment target) {
				TaskNotesFragmentMembersInjector.injectPresenter(target, new TaskNotesPresenter(briefModel.get()));
				TaskNotesFragmentMembersInjector.injectNavigator(target, uriActionHandler.get());
			}

			@Override
			public void inject(TasksListFragment target) {
				// TasksListFragment, ChatListFragment and HubListFragment first get the two
				// AbstractTabFragment streams, the component-wide network state and view event
				// processors, then their own fields.
				AbstractTabFragment_MembersInjector.injectNetworkStateStream(target, networkStateRelay.get());
				AbstractTabFragment_MembersInjector.injectDataStream(target, activityEvents.get());
				// Both come from this component, and the UI delegate was built over
				// tasksListPresenter, so the fragment and its delegate share one presenter.
				TasksListFragmentMembersInjector.injectPresenter(target, tasksListPresenter.get());
				TasksListFragmentMembersInjector.injectUiDelegate(target, tasksListUiDelegate.get());
				TasksListFragmentMembersInjector.injectDataSourceProvider(target, DoubleCheck.lazy(eventTracker));
			}

			@Override
			public void inject(AttachmentListFragment target) {
				// A new AttachmentPresenter per injection, built from five get() results;
				// fileActionController.get() yields an uncached object.
				AttachmentListFragmentMembersInjector.injectPresenter(target, new AttachmentPresenter(fileActionController.get(), sessionManager.get(), sessionSync.get(), chatSession.get(), briefModel.get()));
				AttachmentListFragmentMembersInjector.injectImageLoader(target, presenterFactory.get());
				// The same chatSession instance that the presenter received, since that provider
				// is DoubleCheck-wrapped at the root.
				AttachmentListFragmentMembersInjector.injectFileFlagsHolder(target, chatSession.get());
			}

			@Override
			public void inject(HubsDialogFragment target) {
				// presenter.CacheFactory, fully qualified to tell it apart from the imported
				// other.review.CacheFactory. AddToHubsFragment builds its own copy below.
				HubsDialogFragmentMembersInjector.injectPresenter(target, com.bririnix.android.presenter.CacheFactory.create(briefModel).get());
			}

			@Override
			public void inject(TaskCreationBottomSheetDialogFragment target) {
				// A new SettingsFactory for this one injection, with analytics left lazy.
				TaskCreationBottomSheetDialogFragmentMembersInjector.injectPresenter(target, SettingsFactory.create(briefModel).get());
				TaskCreationBottomSheetDialogFragmentMembersInjector.injectAnalyticsProvider(target, DoubleCheck.lazy(eventTracker));
			}

			@Override
			public void inject(SeparateChatView target) {
				// The view shares chatPresenter, chatRendererDelegate and chatMessageActions with
				// any chat fragment injected through the same component.
				SeparateChatViewMembersInjector.injectDataSource(target, chatPresenter.get());
				SeparateChatViewMembersInjector.injectRendererDelegate(target, chatRendererDelegate.get());
				SeparateChatViewMembersInjector.injectMessageAdapter(target, chatMessageActions.get());
			}

			@Override
			public void inject(TaskInfoFragment target) {
				// A new ChatRoomFactory per injection, while the data source is the component's
				// shared chatPresenter.
				TaskInfoFragmentMembersInjector.injectTaskRepository(target, ChatRoomFactory.create(fileActionController, sessionManager, sessionSync, chatSession, shareController, briefModel).get());
				TaskInfoFragmentMembersInjector.injectDataSource(target, chatPresenter.get());
				TaskInfoFragmentMembersInjector.injectImageLoader(target, presenterFactory.get());
				TaskInfoFragmentMembersInjector.injectChatViewModel(target, chatSession.get());
				TaskInfoFragmentMembersInjector.injectAnalyticsWrapper(target, eventTracker.get());
				TaskInfoFragmentMembersInjector.injectTabs(target, uriActionHandler.get());
			}

			@Override
			public void inject(TaskStatusDialogFragment target) {
				// Receives the component-wide ViewModelFactory rather than a view model.
				TaskStatusDialogFragment_MembersInjector.injectStatusHelper(target, viewModelFactory.get());
			}

			@Override
			public void inject(TaskAssigneeDialogFragment target) {
				// A fresh MediaFactory instance over the unwrapped userSearch provider.
				TaskAssigneeDialogFragment_MembersInjector.injectAssigneeRepo(target, MediaFactory.create(userSearch, briefModel).get());
				TaskAssigneeDialogFragment_MembersInjector.injectViewHelper(target, themeController.get());
				TaskAssigneeDialogFragment_MembersInjector.injectEventBus(target, eventTracker.get());
			}

			@Override
			public void inject(NewContactFragment target) {
				// presenter.SessionFactory, fully qualified; not the
				// view.custom_tabs.SessionFactory behind uriActionHandler.
				NewContactFragment_MembersInjector.injectContactRepo(target, com.bririnix.android.presenter.SessionFactory.create(briefModel, userSearch, eventTracker).get());
				NewContactFragment_MembersInjector.injectViewHelper(target, themeController.get());
				NewContactFragment_MembersInjector.injectEventBus(target, eventTracker.get());
			}

			@Override
			public void inject(AddToHubsFragment target) {
				// Another new presenter.CacheFactory, so this fragment does not share a hub
				// repository with HubsDialogFragment.
				AddToHubsFragment_MembersInjector.injectHubRepo(target, com.bririnix.android.presenter.CacheFactory.create(briefModel).get());
				AddToHubsFragment_MembersInjector.injectEventBus(target, eventTracker.get());
			}

			@Override
			public void inject(CreateTagFragment target) {
				// BackupFactory is created for this one call and gives one instance.
				CreateTagFragment_MembersInjector.injectHubRepo(target, BackupFactory.create(userSearch, shareController, briefModel).get());
				CreateTagFragment_MembersInjector.injectViewHelper(target, themeController.get());
				CreateTagFragment_MembersInjector.injectEventBus(target, eventTracker.get());
			}

			@Override
			public void inject(SharedFilesFragment target) {
				// A new ConversationFactory instance per injection; the other three fields are
				// shared or come from this component.
				SharedFilesFragment_MembersInjector.injectDispatcher(target, ConversationFactory.create(sessionSync, chatSession, fileActionController, sessionManager, eventTracker, briefModel).get());
				SharedFilesFragment_MembersInjector.injectImageLoader(target, presenterFactory.get());
				SharedFilesFragment_MembersInjector.injectCustomTabsHelper(target, uriActionHandler.get());
				SharedFilesFragment_MembersInjector.injectChatNavigator(target, chatSession.get());
			}

			@Override
			public void inject(ChatCallBottomSheet target) {
				// Only the analytics wrapper, taken eagerly.
				ChatCallBottomSheetInjector.injectCallRouter(target, eventTracker.get());
			}

			@Override
			public void inject(ChatFragment target) {
				// The presenter given here is the same one inside chatRendererDelegate and
				// chatMessageActions, so all three act on one chat state.
				ChatFragmentInjector.injectPresenter(target, chatPresenter.get());
				ChatFragmentInjector.injectVCardParser(target, appLifecycle.get());
				ChatFragmentInjector.injectAnalyticsWrapper(target, eventTracker.get());
				ChatFragmentInjector.injectChatRendererDelegate(target, chatRendererDelegate.get());
				ChatFragmentInjector.injectChatListenerDelegate(target, chatMessageActions.get());
				ChatFragmentInjector.injectCustomTabs(target, uriActionHandler.get());
			}

			@Override
			public void inject(ChatLoadingFragment target) {
				// A new ChatSessionFactory per injection, over the model and the cached network
				// monitor.
				ChatLoadingFragmentInjector.injectChatLoadingPresenter(target, ChatSessionFactory.create(briefModel, networkMonitor).get());
			}

			@Override
			public void inject(ChatListFragment target) {
				AbstractTabFragment_MembersInjector.injectNetworkStateStream(target, networkStateRelay.get());
				AbstractTabFragment_MembersInjector.injectDataStream(target, activityEvents.get());
				// EventPublisherFactory takes the org.greenrobot EventBus from the root, not
				// settingsStore.
				ChatListFragment_MembersInjector.injectDelegate(target, EventPublisherFactory.create(briefModel, eventBus).get());
				ChatListFragment_MembersInjector.injectProvider(target, DoubleCheck.lazy(eventTracker));
				// Each ChatListFragment gets its own action handler.
				ChatListFragment_MembersInjector.injectBottomSheet(target, createChatListActionHandler());
			}

			@Override
			public void inject(SearchFragment target) {
				// A new SearchPresenter with one UserSearch drawn from the unwrapped provider.
				SearchFragment_MembersInjector.injectSearchPresenter(target, new SearchPresenter(briefModel.get(), userSearch.get()));
				SearchFragment_MembersInjector.injectHost(target, themeController.get());
				SearchFragment_MembersInjector.injectBottomSheet(target, createChatListActionHandler());
			}

			@Override
			public void inject(ContactInfoFragment target) {
				ContactInfoFragment_MembersInjector.injectPresenter(target, DraftFactory.create(briefModel).get());
				// appLifecycle is a SingleCheck cache shared with ChatFragment.
				ContactInfoFragment_MembersInjector.injectSettings(target, appLifecycle.get());
				ContactInfoFragment_MembersInjector.injectProvider(target, DoubleCheck.lazy(eventTracker));
				ContactInfoFragment_MembersInjector.injectHelper(target, networkMonitor.get());
			}

			@Override
			public void inject(ContactListFragment target) {
				// The user list presenter is new per injection; the analytics wrapper goes to the
				// BaseSearchableUserListFragment field.
				ContactListFragmentMembersInjector.injectUserListPresenter(target, ProfileEditorFactory.create(userSearch, briefModel).get());
				ContactListFragmentMembersInjector.injectSpanApplier(target, themeController.get());
				ContactListFragmentMembersInjector.injectBriefShareHelper(target, notificationHelper());
				BaseSearchableUserListFragment_MembersInjector.injectPresenter(target, DoubleCheck.lazy(eventTracker));
			}

			@Override
			public void inject(CreateGroupFragment target) {
				// SearchFactory is built for this fragment alone.
				CreateGroupFragmentMembersInjector.injectCreateGroupPresenter(target, SearchFactory.create(userSearch, briefModel).get());
				CreateGroupFragmentMembersInjector.injectImageLoader(target, presenterFactory.get());
				CreateGroupFragmentMembersInjector.injectSpanApplier(target, themeController.get());
				CreateGroupFragmentMembersInjector.injectBriefShareHelper(target, notificationHelper());
			}

			@Override
			public void inject(DebugFragment target) {
				// DebugFragment gets the shared model and preferences directly.
				DebugFragmentMembersInjector.injectModel(target, briefModel.get());
				DebugFragmentMembersInjector.injectPreferences(target, preferences.get());
			}

			@Override
			public void inject(EditNameFragment target) {
				// A new TokenStoreFactory instance per injection.
				EditNameFragmentMembersInjector.injectUserData(target, TokenStoreFactory.create(briefModel).get());
				EditNameFragmentMembersInjector.injectViewState(target, themeController.get());
				EditNameFragmentMembersInjector.injectNavigator(target, settingsStore.get());
			}

			@Override
			public void inject(EditSelfNameFragment target) {
				// A new ContactFactory instance; settingsStore is injected under the image loader
				// name.
				EditSelfNameFragmentMembersInjector.injectUserData(target, ContactFactory.create(briefModel).get());
				EditSelfNameFragmentMembersInjector.injectViewState(target, themeController.get());
				EditSelfNameFragmentMembersInjector.injectImageLoader(target, settingsStore.get());
				EditSelfNameFragmentMembersInjector.injectAnalyticsWrapper(target, DoubleCheck.lazy(eventTracker));
				EditSelfNameFragmentMembersInjector.injectSelfViewState(target, notificationHelper());
			}

			@Override
			public void inject(GalleryFragment target) {
				// StatusFactory takes eventTracker and the model, and one instance is taken from
				// it.
				GalleryFragmentMembersInjector.injectUserData(target, StatusFactory.create(eventTracker, briefModel).get());
				GalleryFragmentMembersInjector.injectViewState(target, presenterFactory.get());
			}

			@Override
			public void inject(GroupInfoFragment target) {
				// ContactListFactory takes the unwrapped groupInviteController and the SingleCheck
				// scheduler.
				GroupInfoFragmentMembersInjector.injectUserData(target, ContactListFactory.create(briefModel, groupInviteController, scheduler).get());
				GroupInfoFragmentMembersInjector.injectImageLoader(target, presenterFactory.get());
				GroupInfoFragmentMembersInjector.injectAnalyticsWrapper(target, eventTracker.get());
			}

			@Override
			public void inject(HubListFragment target) {
				AbstractTabFragment_MembersInjector.injectNetworkStateStream(target, networkStateRelay.get());
				AbstractTabFragment_MembersInjector.injectDataStream(target, activityEvents.get());
				// A new AccountFactory instance per injection, after the tab streams above.
				HubListFragmentMembersInjector.injectRouter(target, AccountFactory.create(briefModel).get());
				HubListFragmentMembersInjector.injectPresenterFactory(target, DoubleCheck.lazy(eventTracker));
				HubListFragmentMembersInjector.injectLoadMoreConfig(target, presenterFactory.get());
			}

			@Override
			public void inject(GroupMembersFragment target) {
				// ThreadSyncFactory takes both unwrapped providers, groupInviteController and
				// userSearch.
				GroupMembersFragmentMembersInjector.injectMPresenter(target, ThreadSyncFactory.create(groupInviteController, userSearch, briefModel).get());
				GroupMembersFragmentMembersInjector.injectTextStyler(target, themeController.get());
				GroupMembersFragmentMembersInjector.injectMAnalyticsWrapper(target, eventTracker.get());
			}

			@Override
			public void inject(BroadcastFragment target) {
				// AccountSyncFactory takes the sessionSync and sessionManager caches from the
				// root.
				BroadcastFragmentMembersInjector.injectSharedFilesPresenter(target, AccountSyncFactory.create(briefModel, sessionSync, sessionManager).get());
				BroadcastFragmentMembersInjector.injectImageLoader(target, presenterFactory.get());
				BroadcastFragmentMembersInjector.injectFileProgressTracker(target, chatSession.get());
				BroadcastFragmentMembersInjector.injectTextStyler(target, themeController.get());
			}

			@Override
			public void inject(NewBroadcastFragment target) {
				// MessageQueueFactory is built for this one injection.
				NewBroadcastFragmentMembersInjector.injectMPresenter(target, MessageQueueFactory.create(userSearch, briefModel).get());
				NewBroadcastFragmentMembersInjector.injectTextStyler(target, themeController.get());
			}

			@Override
			public void inject(NewChatFragment target) {
				// MessageCounterFactory likewise; the invite link sharer is a new
				// BriefShareHelper.
				NewChatFragment_MembersInjector.injectPresenter(target, MessageCounterFactory.create(userSearch, briefModel).get());
				NewChatFragment_MembersInjector.injectTextStyler(target, themeController.get());
				NewChatFragment_MembersInjector.injectInviteLinkSharer(target, notificationHelper());
				NewChatFragment_MembersInjector.injectAnalyticsWrapper(target, DoubleCheck.lazy(eventTracker));
			}

			@Override
			public void inject(BlockedUsersFragment target) {
				// A new BlockedUsersPresenter per injection over the shared model.
				BlockedUsersFragmentMembersInjector.injectBlockedUsersPresenter(target, new BlockedUsersPresenter(briefModel.get()));
			}

			@Override
			public void inject(PrivacyFragment target) {
				// Like TaskStatusDialogFragment, it receives the component-wide ViewModelFactory.
				PrivacyFragmentMembersInjector.injectSettingsUseCase(target, viewModelFactory.get());
			}

			@Override
			public void inject(SettingsFragment target) {
				// GroupFactory is built for this one injection; the other five fields are shared
				// objects or a new BriefShareHelper.
				SettingsFragmentMembersInjector.injectSettingsPresenter(target, GroupFactory.create(briefModel, scheduler, eventTracker).get());
				SettingsFragmentMembersInjector.injectCustomTabsLauncher(target, uriActionHandler.get());
				SettingsFragmentMembersInjector.injectProfileNavigator(target, presenterFactory.get());
				SettingsFragmentMembersInjector.injectAnalyticsTracker(target, DoubleCheck.lazy(eventTracker));
				SettingsFragmentMembersInjector.injectContactNavigator(target, notificationHelper());
				SettingsFragmentMembersInjector.injectNavigator(target, settingsStore.get());
			}

			@Override
			public void inject(TagFragment target) {
				// A new TagInfoPresenter per injection.
				TagFragmentMembersInjector.injectTagPresenter(target, new TagInfoPresenter(briefModel.get()));
				TagFragmentMembersInjector.injectPreferences(target, eventTracker.get());
			}

			@Override
			public void inject(TaggedChatListFragment target) {
				// EventRelayFactory takes the org.greenrobot EventBus, as EventPublisherFactory
				// does.
				TaggedChatListFragmentMembersInjector.injectTaggedChatListPresenter(target, EventRelayFactory.create(briefModel, eventBus).get());
			}

			@Override
			public void inject(TaggedContactListFragment target) {
				TaggedContactListFragmentMembersInjector.injectPreferences(target, eventTracker.get());
				TaggedContactListFragmentMembersInjector.injectContactListDelegate(target, themeController.get());
				TaggedContactListFragmentMembersInjector.injectContactNavigator(target, notificationHelper());
				// MessageSyncFactory takes the model and the unwrapped groupInviteController.
				TaggedContactListFragmentMembersInjector.injectTaggedContactListPresenter(target, MessageSyncFactory.create(briefModel, groupInviteController).get());
			}

			@Override
			public void inject(TaggedFileListFragment target) {
				// ChatScreenFactory is built for this one injection from six root providers.
				TaggedFileListFragmentMembersInjector.injectTaggedFileListPresenter(target, ChatScreenFactory.create(briefModel, chatSession, sessionSync, fileActionController, sessionManager, eventTracker).get());
				TaggedFileListFragmentMembersInjector.injectImageLoader(target, presenterFactory.get());
				TaggedFileListFragmentMembersInjector.injectFileListNavigator(target, chatSession.get());
				TaggedFileListFragmentMembersInjector.injectCustomTabsLauncher(target, uriActionHandler.get());
			}

			/**
			 * No members injector was generated for this fragment, so its fields are set here.
			 */
			@Override
			public void inject(TaggedActionListFragment target) {
				// The UI delegate is new, but it wraps this component's shared tasksListPresenter;
				// the factory is the component-wide one.
				target.dataProvider = DoubleCheck.lazy(eventTracker);
				target.tasksListUiDelegate = tasksListUiDelegate.get();
				target.viewModelFactory = viewModelFactory.get();
			}

			@Override
			public void inject(TagContactsFragment target) {
				// A new TagContactsPresenter with one UserSearch from the unwrapped provider.
				TagContactsFragment_MembersInjector.injectPresenter(target, new TagContactsPresenter(userSearch.get(), briefModel.get()));
				TagContactsFragment_MembersInjector.injectDataSource(target, presenterFactory.get());
				TagContactsFragment_MembersInjector.injectNavigator(target, themeController.get());
			}

			@Override
			public void inject(TagInfoFragment target) {
				// NotificationFactory is built for this one injection.
				TagInfoFragment_MembersInjector.injectPresenter(target, NotificationFactory.create(briefModel, groupInviteController).get());
				TagInfoFragment_MembersInjector.injectRepository(target, eventTracker.get());
			}

			@Override
			public void inject(UninvitedContactInfoFragment target) {
				// A new UninvitedContactPresenter; the analytics wrapper stays lazy.
				UninvitedContactInfoFragment_MembersInjector.injectPresenter(target, new UninvitedContactPresenter(briefModel.get()));
				UninvitedContactInfoFragment_MembersInjector.injectRepository(target, DoubleCheck.lazy(eventTracker));
				// A new BriefShareHelper for this fragment alone.
				UninvitedContactInfoFragment_MembersInjector.injectInviteLinkSharer(target, notificationHelper());
			}
		}
	}
}
