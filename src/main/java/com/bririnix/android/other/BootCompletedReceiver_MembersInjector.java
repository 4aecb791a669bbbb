package com.bririnix.android.other;

import com.bririnix.android.BriefJobCreator;

import dagger.MembersInjector;

public final class BootCompletedReceiver_MembersInjector implements MembersInjector<BootCompletedReceiver> {
  /**
   * Assigns the field directly, so jobGenerator must not be private in BootCompletedReceiver.
   */
  public static void injectBootReceiver(BootCompletedReceiver instance,
      BriefJobCreator jobGenerator) {
    instance.jobGenerator = jobGenerator;
  }
}
