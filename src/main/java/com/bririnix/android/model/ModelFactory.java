/*
 * Builds ChatRepository for Dagger from ten providers. On each get(), six are resolved at once,
 * while the EventBus, UpdateProcessor, ViewEvent FlowableProcessor and BriefJobCreator providers
 * are wrapped with DoubleCheck.lazy, so ChatRepository receives Lazy handles instead of instances.
 * create and the constructor only store providers, and nothing is resolved until get() runs. Each
 * field is identified by its Provider's type argument; for example, clockProvider supplies the
 * EventBus.
 */
package com.bririnix.android.model;

import com.bririnix.android.BriefJobCreator;
import com.bririnix.android.data.auth.AuthDataRepository;
import com.bririnix.android.data.groups.GroupsDataRepository;
import com.bririnix.android.data.tasks.TasksDataRepository;
import com.bririnix.android.data.users.UsersDataRepository;
import com.bririnix.android.events.EventBus;
import com.bririnix.android.model.api.ApiManager;
import com.bririnix.android.model.store.LocalDataStore;
import com.bririnix.android.model.updates.UpdateProcessor;
import com.bririnix.android.view.base.ViewEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.processors.FlowableProcessor;

import javax.inject.Provider;

public final class ModelFactory implements Factory<ChatRepository> {
  /**
   * Supplies the ApiManager, which is resolved eagerly and passed first to the constructor.
   */
  private final Provider<ApiManager> configProvider;

  private final Provider<LocalDataStore> cacheProvider;

  /**
   * Supplies the EventBus; it is passed on only as a Lazy, so this provider is not called until
   * the Lazy's get() is first invoked.
   */
  private final Provider<EventBus> clockProvider;

  private final Provider<UpdateProcessor> locationProvider;

  private final Provider<FlowableProcessor<ViewEvent>> eventRelayProvider;

  /**
   * Supplies the BriefJobCreator, which is also passed on as a Lazy rather than resolved while the
   * repository is built.
   */
  private final Provider<BriefJobCreator> notificationsProvider;

  private final Provider<TasksDataRepository> tasksRepositoryProvider;

  private final Provider<GroupsDataRepository> groupsRepositoryProvider;

  private final Provider<AuthDataRepository> authRepositoryProvider;

  private final Provider<UsersDataRepository> usersRepositoryProvider;

  /**
   * Providers are stored without being called, so a null provider goes unnoticed here and only
   * fails with a NullPointerException inside get().
   */
  public ModelFactory(Provider<ApiManager> configProvider,
      Provider<LocalDataStore> cacheProvider,
      Provider<EventBus> clockProvider, Provider<UpdateProcessor> locationProvider,
      Provider<FlowableProcessor<ViewEvent>> eventRelayProvider,
      Provider<BriefJobCreator> notificationsProvider,
      Provider<TasksDataRepository> tasksRepositoryProvider,
      Provider<GroupsDataRepository> groupsRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<UsersDataRepository> usersRepositoryProvider) {
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.locationProvider = locationProvider;
    this.eventRelayProvider = eventRelayProvider;
    this.notificationsProvider = notificationsProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  /**
   * Arguments follow ChatRepository's constructor: ApiManager, LocalDataStore, four Lazy handles,
   * then the tasks, groups, auth and users repositories. Each Lazy calls its provider at most
   * once, on its first get(), and returns that instance afterwards, while the eager providers are
   * called on every get() here, so two ChatRepository objects share a dependency only if its
   * binding hands back the same instance.
   */
  @Override
  public ChatRepository get() {
    // The middle four dependencies are handed over lazily.
    return new ChatRepository(configProvider.get(), cacheProvider.get(), DoubleCheck.lazy(clockProvider), DoubleCheck.lazy(locationProvider), DoubleCheck.lazy(eventRelayProvider), DoubleCheck.lazy(notificationsProvider), tasksRepositoryProvider.get(), groupsRepositoryProvider.get(), authRepositoryProvider.get(), usersRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it resolves nothing.
   */
  public static ModelFactory create(Provider<ApiManager> configProvider,
      Provider<LocalDataStore> cacheProvider,
      Provider<EventBus> clockProvider, Provider<UpdateProcessor> locationProvider,
      Provider<FlowableProcessor<ViewEvent>> eventRelayProvider,
      Provider<BriefJobCreator> notificationsProvider,
      Provider<TasksDataRepository> tasksRepositoryProvider,
      Provider<GroupsDataRepository> groupsRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<UsersDataRepository> usersRepositoryProvider) {
    return new ModelFactory(configProvider, cacheProvider, clockProvider, locationProvider, eventRelayProvider, notificationsProvider, tasksRepositoryProvider, groupsRepositoryProvider, authRepositoryProvider, usersRepositoryProvider);
  }
}
