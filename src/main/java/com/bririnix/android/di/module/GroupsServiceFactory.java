/*
 * Produces an AccountStatusApi from a provided retrofit2.Retrofit through
 * DataModule.provideApiWithoutAuth; get() obtains the Retrofit and defers to the static
 * provideGroupsService.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.model.api.AccountStatusApi;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class GroupsServiceFactory implements dagger.internal.Factory<AccountStatusApi> {
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public GroupsServiceFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountStatusApi get() {
    // Queries retrofitProvider on every call; whether successive results share a Retrofit depends
    // on that provider.
    return provideGroupsService(retrofitProvider.get());
  }

  /**
   * Uses DataModule.provideApiWithoutAuth, unlike AuthServiceFactory, which calls provideApi with
   * the same retrofit2.Retrofit input.
   */
  public static AccountStatusApi provideGroupsService(retrofit2.Retrofit retrofit) {
    // checkNotNull turns a null AccountStatusApi into a NullPointerException with this message, so
    // null never reaches the caller.
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideApiWithoutAuth(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GroupsServiceFactory create(Provider<retrofit2.Retrofit> retrofitProvider) {
    return new GroupsServiceFactory(retrofitProvider);
  }
}
