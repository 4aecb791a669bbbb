/*
 * Produces FileDownloader instances for Dagger. get() pulls one value each from the repository,
 * progress-tracker and media-importer providers and hands them to a new FileDownloader, so no
 * downloader is kept between calls.
 */
package com.bririnix.android.model.files;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.presenter.MediaImporter;
import com.bririnix.android.view.chat.FileProgressTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileServiceFactory implements Factory<FileDownloader> {
  private final Provider<ChatRepository> modelProvider;

  /**
   * Despite its name, this provider supplies the FileProgressTracker passed second to
   * FileDownloader.
   */
  private final Provider<FileProgressTracker> chatProvider;

  /**
   * Supplies the MediaImporter, passed as the third constructor argument.
   */
  private final Provider<MediaImporter> notifierProvider;

  public FileServiceFactory(Provider<ChatRepository> modelProvider, Provider<FileProgressTracker> chatProvider, Provider<MediaImporter> notifierProvider) {
    this.modelProvider = modelProvider;
    this.chatProvider = chatProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public FileDownloader get() {
    return new FileDownloader(modelProvider.get(), chatProvider.get(), notifierProvider.get());
  }

  public static FileServiceFactory create(Provider<ChatRepository> modelProvider, Provider<FileProgressTracker> chatProvider, Provider<MediaImporter> notifierProvider) {
    return new FileServiceFactory(modelProvider, chatProvider, notifierProvider);
  }
}
