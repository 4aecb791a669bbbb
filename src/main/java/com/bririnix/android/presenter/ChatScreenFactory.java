/*
 * Assembles a TaggedFileListPresenter from six providers: repository, progress tracker, media
 * importer, file action controller, file task starter and analytics. Five of them are resolved
 * eagerly inside get. Analytics is wrapped with DoubleCheck.lazy, so it is only created when the
 * presenter first asks for it. No instance is cached, and each get call builds a new presenter
 * with fresh calls to the providers.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.view.chat.FileProgressTracker;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatScreenFactory implements Factory<TaggedFileListPresenter> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<FileProgressTracker> chatProvider;

  private final Provider<MediaImporter> inboxProvider;

  private final Provider<FileActionController> rosterProvider;

  private final Provider<FileTaskStarter> historyProvider;

  /**
   * Kept as a Provider rather than an instance so that get can hand the presenter a Lazy over it.
   */
  private final Provider<AnalyticsWrapper> clientProvider;

  public ChatScreenFactory(Provider<ChatRepository> modelProvider,
      Provider<FileProgressTracker> chatProvider, Provider<MediaImporter> inboxProvider,
      Provider<FileActionController> rosterProvider, Provider<FileTaskStarter> historyProvider,
      Provider<AnalyticsWrapper> clientProvider) {
    this.modelProvider = modelProvider;
    this.chatProvider = chatProvider;
    this.inboxProvider = inboxProvider;
    this.rosterProvider = rosterProvider;
    this.historyProvider = historyProvider;
    this.clientProvider = clientProvider;
  }

  public static ChatScreenFactory create(Provider<ChatRepository> modelProvider,
      Provider<FileProgressTracker> chatProvider, Provider<MediaImporter> inboxProvider,
      Provider<FileActionController> rosterProvider, Provider<FileTaskStarter> historyProvider,
      Provider<AnalyticsWrapper> clientProvider) {
    return new ChatScreenFactory(modelProvider, chatProvider, inboxProvider, rosterProvider, historyProvider, clientProvider);
  }

  @Override
  public TaggedFileListPresenter get() {
    // DoubleCheck.lazy returns a Lazy that calls clientProvider at most once, on its first get,
    // and then returns the cached value. A new Lazy is made on every call here, so that caching
    // applies per presenter.
    return new TaggedFileListPresenter(modelProvider.get(), chatProvider.get(), inboxProvider.get(), rosterProvider.get(), historyProvider.get(), DoubleCheck.lazy(clientProvider));
  }
}
