package com.bririnix.android.view.actions.info;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.TaskInfoPresenter;
import com.bririnix.android.chat.model.ChatPresenter;
import com.bririnix.android.view.chat.FileProgressTracker;
import com.bririnix.android.view.custom_tabs.UriActionHandler;
import com.bririnix.android.view.image.ImageLoader;

/**
 * Implements dagger.MembersInjector so that Dagger can fill a fragment the framework created
 * rather than one that Dagger built itself.
 */
public final class TaskInfoFragmentMembersInjector implements dagger.MembersInjector<TaskInfoFragment> {
  /**
   * The presenter is stored in presenter, not in a field named after its type.
   */
  public static void injectTaskRepository(TaskInfoFragment instance,
      TaskInfoPresenter taskRepository) {
    instance.presenter = taskRepository;
  }

  public static void injectDataSource(TaskInfoFragment instance, ChatPresenter dataSource) {
    // Stores a ChatPresenter into chatPresenter, not into presenter, which holds the
    // TaskInfoPresenter.
    instance.chatPresenter = dataSource;
  }

  public static void injectImageLoader(TaskInfoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The parameter is named chatViewModel but is stored in fileFlagsHolder.
   */
  public static void injectChatViewModel(TaskInfoFragment instance,
      FileProgressTracker chatViewModel) {
    instance.fileFlagsHolder = chatViewModel;
  }

  public static void injectAnalyticsWrapper(TaskInfoFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  /**
   * tabs is stored in urlOnClickNavigator.
   */
  public static void injectTabs(TaskInfoFragment instance, UriActionHandler tabs) {
    instance.urlOnClickNavigator = tabs;
  }

  /**
   * The injector holds providers, not values, so each injectMembers call asks them again instead
   * of reusing an earlier result.
   */
  private final javax.inject.Provider<TaskInfoPresenter> taskRepositoryProvider;
  private final javax.inject.Provider<ChatPresenter> dataSourceProvider;
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
  private final javax.inject.Provider<FileProgressTracker> chatViewModelProvider;
  private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;
  private final javax.inject.Provider<UriActionHandler> tabsProvider;

  public TaskInfoFragmentMembersInjector(javax.inject.Provider<TaskInfoPresenter> taskRepositoryProvider, javax.inject.Provider<ChatPresenter> dataSourceProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<FileProgressTracker> chatViewModelProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<UriActionHandler> tabsProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.chatViewModelProvider = chatViewModelProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.tabsProvider = tabsProvider;
  }

  /**
   * Passes its arguments straight to the constructor in the same order. Both entry points give an
   * injector that holds the six providers unchanged.
   */
  public static dagger.MembersInjector<TaskInfoFragment> create(javax.inject.Provider<TaskInfoPresenter> taskRepositoryProvider, javax.inject.Provider<ChatPresenter> dataSourceProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<FileProgressTracker> chatViewModelProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<UriActionHandler> tabsProvider) {
    return new TaskInfoFragmentMembersInjector(taskRepositoryProvider, dataSourceProvider, imageLoaderProvider, chatViewModelProvider, analyticsWrapperProvider, tabsProvider);
  }

  @Override
  public void injectMembers(TaskInfoFragment instance) {
    // The six get() calls run in this fixed order on each injection. Whether a dependency is
    // shared or new for each fragment is decided by its provider.
    injectTaskRepository(instance, taskRepositoryProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectChatViewModel(instance, chatViewModelProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectTabs(instance, tabsProvider.get());
  }
}
