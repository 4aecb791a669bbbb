/*
 * Builds a LocalUsersDataRepository over a BriefDb taken from a provider, via
 * DataModule.provideLocalUsersRepository; get() resolves the database and forwards to the static
 * method of the same name.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.data.users.LocalUsersDataRepository;
import com.bririnix.android.persistence.BriefDb;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class LocalUsersRepositoryFactory implements dagger.internal.Factory<LocalUsersDataRepository> {
  private final Provider<BriefDb> dbProvider;

  public LocalUsersRepositoryFactory(Provider<BriefDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LocalUsersDataRepository get() {
    // dbProvider is queried on every call, so the repository is given whatever database instance
    // that provider returns, and a null result throws a NullPointerException.
    return provideLocalUsersRepository(dbProvider.get());
  }

  public static LocalUsersDataRepository provideLocalUsersRepository(BriefDb db) {
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideLocalUsersRepository(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalUsersRepositoryFactory create(Provider<BriefDb> dbProvider) {
    return new LocalUsersRepositoryFactory(dbProvider);
  }
}
