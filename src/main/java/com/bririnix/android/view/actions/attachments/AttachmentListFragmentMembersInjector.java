/*
 * Fills three dependency fields of an AttachmentListFragment from javax.inject providers. The
 * constructor or create stores one provider per field, and each injectMembers call asks every
 * provider for a value and writes it straight into the fragment through the static inject methods.
 * The static methods can also be called alone to set one field without holding any providers.
 */
package com.bririnix.android.view.actions.attachments;

import com.bririnix.android.presenter.AttachmentPresenter;
import com.bririnix.android.view.chat.FileProgressTracker;
import com.bririnix.android.view.image.ImageLoader;

import dagger.MembersInjector;

public final class AttachmentListFragmentMembersInjector implements MembersInjector<AttachmentListFragment> {
  /**
   * Assigns the field directly, so the fragment's presenter field must not be private; it lives in
   * the same package for that reason.
   */
  public static void injectPresenter(AttachmentListFragment instance, AttachmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(AttachmentListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFileFlagsHolder(AttachmentListFragment instance, FileProgressTracker fileFlagsHolder) {
    instance.fileFlagsHolder = fileFlagsHolder;
  }

  private final javax.inject.Provider<AttachmentPresenter> presenterProvider;
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
  private final javax.inject.Provider<FileProgressTracker> fileFlagsHolderProvider;

  public AttachmentListFragmentMembersInjector(javax.inject.Provider<AttachmentPresenter> presenterProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<FileProgressTracker> fileFlagsHolderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.fileFlagsHolderProvider = fileFlagsHolderProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AttachmentListFragment> create(javax.inject.Provider<AttachmentPresenter> presenterProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<FileProgressTracker> fileFlagsHolderProvider) {
    return new AttachmentListFragmentMembersInjector(presenterProvider, imageLoaderProvider, fileFlagsHolderProvider);
  }

  @Override
  public void injectMembers(AttachmentListFragment instance) {
    // Providers are queried in this fixed order on every call; if one throws, fields set earlier
    // stay set and later ones are left as they were.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFileFlagsHolder(instance, fileFlagsHolderProvider.get());
  }
}
