/*
 * Fills the dependency fields of an already constructed FileService rather than creating one.
 * injectMembers resolves four providers and writes the uploader, downloader, upload handlers and
 * repository fields in that order. Each static inject method sets one field directly and can be
 * called on its own without a provider.
 */
package com.bririnix.android.model.files;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.files.handlers.UploadHandlers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileServiceMembersInjector implements MembersInjector<FileService> {
  private final Provider<FileUploader> syncServiceProvider;

  private final Provider<FileDownloader> cacheServiceProvider;

  private final Provider<UploadHandlers> uploadHandlersStorageProvider;

  private final Provider<ChatRepository> modelProvider;

  public FileServiceMembersInjector(Provider<FileUploader> syncServiceProvider,
      Provider<FileDownloader> cacheServiceProvider,
      Provider<UploadHandlers> uploadHandlersStorageProvider,
      Provider<ChatRepository> modelProvider) {
    this.syncServiceProvider = syncServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.uploadHandlersStorageProvider = uploadHandlersStorageProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(FileService instance) {
    injectSyncService(instance, syncServiceProvider.get());
    injectCacheService(instance, cacheServiceProvider.get());
    injectUploadHandlersStorage(instance, uploadHandlersStorageProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * The syncService argument ends up in the uploader field, and cacheService below in downloader.
   */
  public static void injectSyncService(FileService instance, FileUploader syncService) {
    instance.uploader = syncService;
  }

  public static void injectCacheService(FileService instance, FileDownloader cacheService) {
    instance.downloader = cacheService;
  }

  public static void injectUploadHandlersStorage(FileService instance, UploadHandlers uploadHandlersStorage) {
    instance.uploadHandlersStorage = uploadHandlersStorage;
  }

  public static void injectModel(FileService instance, ChatRepository model) {
    instance.model = model;
  }
}
