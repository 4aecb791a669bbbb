/*
 * Holds one shared factory instance, returned by getInstance. Each get() call builds a new
 * FileProgressTracker, so callers never share a tracker through this factory.
 */
package com.bririnix.android.view.chat;

import dagger.internal.Factory;

public final class ChatItemProviderFactory implements Factory<FileProgressTracker> {
  private static final ChatItemProviderFactory INSTANCE = 
      new ChatItemProviderFactory();

  public static ChatItemProviderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public FileProgressTracker get() {
    return new FileProgressTracker();
  }
}
