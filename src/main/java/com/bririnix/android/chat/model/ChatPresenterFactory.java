/*
 * Supplies ChatPresenter instances to Dagger by holding eleven Providers and, on each get(),
 * pulling one dependency from each and passing them by position to the ChatPresenter constructor.
 * The constructor only stores the providers, so nothing is resolved until get() runs, and create()
 * is a static shorthand for the constructor. Every provider except the AnalyticsWrapper one is
 * asked for its value at once; that one is wrapped so its value is fetched later.
 */
package com.bririnix.android.chat.model;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.rx.ImageThumbnailer;
import com.bririnix.android.presenter.FileActionController;
import com.bririnix.android.presenter.FileTaskStarter;
import com.bririnix.android.presenter.MediaImporter;
import com.bririnix.android.view.chat.FileProgressTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.bririnix.android.events.EventBus;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
  private final Provider<EventSearchController> historyProvider;

  private final Provider<MentionSuggester> presenceProvider;

  private final Provider<ForwardController> typingProvider;

  /**
   * The EventBus here is the app's own com.bririnix.android.events type, not the greenrobot
   * EventBus that some factories in the presenter package inject, so the two need different
   * bindings.
   */
  private final Provider<EventBus> busProvider;

  private final Provider<FileProgressTracker> viewProvider;

  private final Provider<MediaImporter> cacheProvider;

  private final Provider<FileTaskStarter> storeProvider;

  private final Provider<FileActionController> sessionProvider;

  private final Provider<ImageThumbnailer> dispatcherProvider;

  /**
   * Never called directly; get() hands it to DoubleCheck.lazy, so the AnalyticsWrapper is fetched
   * only when the presenter first calls Lazy.get().
   */
  private final Provider<AnalyticsWrapper> reportProvider;

  private final Provider<ChatRepository> modelProvider;

  public ChatPresenterFactory(Provider<EventSearchController> historyProvider,
      Provider<MentionSuggester> presenceProvider,
      Provider<ForwardController> typingProvider, Provider<EventBus> busProvider,
      Provider<FileProgressTracker> viewProvider, Provider<MediaImporter> cacheProvider,
      Provider<FileTaskStarter> storeProvider, Provider<FileActionController> sessionProvider,
      Provider<ImageThumbnailer> dispatcherProvider,
      Provider<AnalyticsWrapper> reportProvider, Provider<ChatRepository> modelProvider) {
    this.historyProvider = historyProvider;
    this.presenceProvider = presenceProvider;
    this.typingProvider = typingProvider;
    this.busProvider = busProvider;
    this.viewProvider = viewProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reportProvider = reportProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatPresenter get() {
    // Each call builds a new ChatPresenter; whether its dependencies are new or shared depends on
    // each provider's scope. DoubleCheck.lazy returns a Lazy that calls reportProvider at most
    // once and caches the result, so repeated Lazy.get() calls on one presenter return the same
    // AnalyticsWrapper. The argument order must match the ChatPresenter constructor's parameter
    // order.
    return new ChatPresenter(historyProvider.get(), presenceProvider.get(), typingProvider.get(), busProvider.get(), viewProvider.get(), cacheProvider.get(), storeProvider.get(), sessionProvider.get(), dispatcherProvider.get(), DoubleCheck.lazy(reportProvider), modelProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor, so each argument maps one to one onto a
   * field.
   */
  public static ChatPresenterFactory create(Provider<EventSearchController> historyProvider,
      Provider<MentionSuggester> presenceProvider,
      Provider<ForwardController> typingProvider, Provider<EventBus> busProvider,
      Provider<FileProgressTracker> viewProvider, Provider<MediaImporter> cacheProvider,
      Provider<FileTaskStarter> storeProvider, Provider<FileActionController> sessionProvider,
      Provider<ImageThumbnailer> dispatcherProvider,
      Provider<AnalyticsWrapper> reportProvider, Provider<ChatRepository> modelProvider) {
    return new ChatPresenterFactory(historyProvider, presenceProvider, typingProvider, busProvider, viewProvider, cacheProvider, storeProvider, sessionProvider, dispatcherProvider, reportProvider, modelProvider);
  }
}
