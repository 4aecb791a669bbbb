/*
 * Fills the jobGenerator field of an already constructed BootCompletedReceiver: injectMembers
 * resolves a BriefJobCreator from the provider and hands it to the static injectBootReceiver,
 * which does the plain field assignment.
 */
package com.bririnix.android.other;

import com.bririnix.android.BriefJobCreator;

import dagger.MembersInjector;

public final class BootCompletedReceiver_MembersInjector implements MembersInjector<BootCompletedReceiver> {
  /**
   * Writes the field directly, so jobGenerator must be visible within this package; any earlier
   * value is overwritten.
   */
  public static void injectBootReceiver(BootCompletedReceiver instance,
      BriefJobCreator jobGenerator) {
    instance.jobGenerator = jobGenerator;
  }

  private final javax.inject.Provider<BriefJobCreator> jobGeneratorProvider;

  public BootCompletedReceiver_MembersInjector(javax.inject.Provider<BriefJobCreator> jobGeneratorProvider) {
    this.jobGeneratorProvider = jobGeneratorProvider;
  }

  public static MembersInjector<BootCompletedReceiver> create(javax.inject.Provider<BriefJobCreator> jobGeneratorProvider) {
    return new BootCompletedReceiver_MembersInjector(jobGeneratorProvider);
  }

  @Override
  public void injectMembers(BootCompletedReceiver instance) {
    injectBootReceiver(instance, jobGeneratorProvider.get());
  }
}
