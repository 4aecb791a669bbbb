/*
 * Builds a LocalTasksDataRepository over a BriefDb taken from a provider, via
 * DataModule.provideLocalTasksRepository; get() resolves the database and forwards to the static
 * method of the same name.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.data.tasks.LocalTasksDataRepository;
import com.bririnix.android.persistence.BriefDb;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class LocalTasksRepositoryFactory implements dagger.internal.Factory<LocalTasksDataRepository> {
  private final Provider<BriefDb> dbProvider;

  public LocalTasksRepositoryFactory(Provider<BriefDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LocalTasksDataRepository get() {
    // dbProvider is queried on every call, so the repository is given whatever database instance
    // that provider returns, and a null result throws a NullPointerException.
    return provideLocalTasksRepository(dbProvider.get());
  }

  public static LocalTasksDataRepository provideLocalTasksRepository(BriefDb db) {
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideLocalTasksRepository(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalTasksRepositoryFactory create(Provider<BriefDb> dbProvider) {
    return new LocalTasksRepositoryFactory(dbProvider);
  }
}
