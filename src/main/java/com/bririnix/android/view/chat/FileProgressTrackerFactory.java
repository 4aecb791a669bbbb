package com.bririnix.android.view.chat;

import dagger.internal.Factory;

/**
 * Shared factory with no state. Every get() returns a new FileProgressTracker; the component
 * scopes it to one.
 */
public final class FileProgressTrackerFactory implements Factory<FileProgressTracker> {
  private static final FileProgressTrackerFactory INSTANCE = new FileProgressTrackerFactory();

  public static FileProgressTrackerFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public FileProgressTracker get() {
    return new FileProgressTracker();
  }
}
