package com.bririnix.android.model.files;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.files.handlers.UploadHandlers;

import f.b;

/**
 * Static setters that write straight into FileService fields. Nothing is checked, so a null
 * argument is stored as is.
 */
public final class FileServiceMembersInjector implements b<FileService> {
  public static void injectSyncService(FileService instance, FileUploader syncService) {
    // The syncService argument ends up in the uploader field.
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
