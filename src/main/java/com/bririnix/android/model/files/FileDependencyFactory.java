/*
 * Supplies FileUploader instances to Dagger from four providers, covering the chat repository, the
 * media importer, the progress tracker and the upload handlers. Nothing is resolved until get(),
 * which asks each provider once and passes the results to the FileUploader constructor, so every
 * call creates a fresh uploader.
 */
package com.bririnix.android.model.files;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.files.handlers.UploadHandlers;
import com.bririnix.android.presenter.MediaImporter;
import com.bririnix.android.view.chat.FileProgressTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDependencyFactory implements Factory<FileUploader> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<MediaImporter> mediaImporterProvider;

  private final Provider<FileProgressTracker> fileProgressTrackerProvider;

  private final Provider<UploadHandlers> uploadHandlersProvider;

  /**
   * Stores the providers without calling them, so building the factory does not construct any
   * dependency.
   */
  public FileDependencyFactory(Provider<ChatRepository> modelProvider, Provider<MediaImporter> mediaImporterProvider, Provider<FileProgressTracker> fileProgressTrackerProvider, Provider<UploadHandlers> uploadHandlersProvider) {
    this.modelProvider = modelProvider;
    this.mediaImporterProvider = mediaImporterProvider;
    this.fileProgressTrackerProvider = fileProgressTrackerProvider;
    this.uploadHandlersProvider = uploadHandlersProvider;
  }

  @Override
  public FileUploader get() {
    // Provider order must match the FileUploader constructor: repository, importer, tracker,
    // handlers.
    return new FileUploader(modelProvider.get(), mediaImporterProvider.get(), fileProgressTrackerProvider.get(), uploadHandlersProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory for the same four providers.
   */
  public static FileDependencyFactory create(Provider<ChatRepository> modelProvider, Provider<MediaImporter> mediaImporterProvider, Provider<FileProgressTracker> fileProgressTrackerProvider, Provider<UploadHandlers> uploadHandlersProvider) {
    return new FileDependencyFactory(modelProvider, mediaImporterProvider, fileProgressTrackerProvider, uploadHandlersProvider);
  }
}
