/*
 * Builds SharedFilesPresenter objects from six providers covering media import, file progress,
 * file actions, file task starting, analytics and the chat repository. The get method resolves
 * every provider once except analytics, which it hands over as a DoubleCheck Lazy so the object is
 * created only when the presenter first uses it. The set of dependencies matches the one used for
 * TaggedFileListPresenter, but the constructor order differs: it starts with the importer and ends
 * with the repository.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.view.chat.FileProgressTracker;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationFactory implements Factory<SharedFilesPresenter> {
  private final Provider<MediaImporter> inboxProvider;

  private final Provider<FileProgressTracker> chatProvider;

  private final Provider<FileActionController> rosterProvider;

  private final Provider<FileTaskStarter> historyProvider;

  /**
   * Stored as a Provider so that each presenter can get its own Lazy wrapper.
   */
  private final Provider<AnalyticsWrapper> clientProvider;

  private final Provider<ChatRepository> modelProvider;

  public ConversationFactory(Provider<MediaImporter> inboxProvider,
      Provider<FileProgressTracker> chatProvider, Provider<FileActionController> rosterProvider,
      Provider<FileTaskStarter> historyProvider, Provider<AnalyticsWrapper> clientProvider,
      Provider<ChatRepository> modelProvider) {
    this.inboxProvider = inboxProvider;
    this.chatProvider = chatProvider;
    this.rosterProvider = rosterProvider;
    this.historyProvider = historyProvider;
    this.clientProvider = clientProvider;
    this.modelProvider = modelProvider;
  }

  public static ConversationFactory create(Provider<MediaImporter> inboxProvider,
      Provider<FileProgressTracker> chatProvider, Provider<FileActionController> rosterProvider,
      Provider<FileTaskStarter> historyProvider, Provider<AnalyticsWrapper> clientProvider,
      Provider<ChatRepository> modelProvider) {
    return new ConversationFactory(inboxProvider, chatProvider, rosterProvider, historyProvider, clientProvider, modelProvider);
  }

  @Override
  public SharedFilesPresenter get() {
    // The Lazy invokes clientProvider no more than once and then reuses the value. Because a new
    // Lazy is created per call, two presenters do not share that cached value unless the provider
    // itself returns a shared one.
    return new SharedFilesPresenter(inboxProvider.get(), chatProvider.get(), rosterProvider.get(), historyProvider.get(), DoubleCheck.lazy(clientProvider), modelProvider.get());
  }
}
