/*
 * Sets FilePreviewActivity's imageLoader field from a provider that is read once on each
 * injectMembers call. The static injectFileLoader assigns whatever it is given and can be used on
 * its own.
 */
package com.bririnix.android.view.chat;

import com.bririnix.android.view.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilePreviewActivityInjector implements MembersInjector<FilePreviewActivity> {
  @Override
  public void injectMembers(FilePreviewActivity instance) {
    FilePreviewActivityInjector.injectFileLoader(instance, fileLoaderProvider.get());
  }

  public static void injectFileLoader(FilePreviewActivity instance, ImageLoader fileLoader) {
    instance.imageLoader = fileLoader;
  }

  private final Provider<ImageLoader> fileLoaderProvider;

  public FilePreviewActivityInjector(Provider<ImageLoader> fileLoaderProvider) {
    this.fileLoaderProvider = fileLoaderProvider;
  }
}
