package com.bririnix.android.di.module;

import com.bririnix.android.model.api.AccountStatusApi;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class GroupsServiceFactory implements f.c.e_2<AccountStatusApi> {
  private final Provider<retrofit2.r> retrofitProvider;

  public GroupsServiceFactory(Provider<retrofit2.r> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountStatusApi get() {
    return provideGroupsService(retrofitProvider.get());
  }

  /**
   * Uses DataModule.provideApiWithoutAuth, unlike AuthServiceFactory, which calls provideApi with
   * the same retrofit2.r input.
   */
  public static AccountStatusApi provideGroupsService(retrofit2.r retrofit) {
    return f.c.h_2.a(DataModule.provideApiWithoutAuth(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GroupsServiceFactory create(Provider<retrofit2.r> retrofitProvider) {
    return new GroupsServiceFactory(retrofitProvider);
  }
}
