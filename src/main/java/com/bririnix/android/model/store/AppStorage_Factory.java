/*
 * Supplies LocalDataStore instances built from five providers. Four of them (SharedPreferences,
 * Moshi and the users and tasks repositories) are resolved on each get(), while the
 * BriefJobCreator provider is wrapped in DoubleCheck.lazy, so the store receives a Lazy handle
 * that fetches the creator once, on its own first get(). Building a store therefore never forces a
 * BriefJobCreator into existence.
 */
package com.bririnix.android.model.store;

import android.content.SharedPreferences;

import com.bririnix.android.BriefJobCreator;
import com.bririnix.android.data.tasks.TasksDataRepository;
import com.bririnix.android.data.users.UsersDataRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStorage_Factory implements Factory<LocalDataStore> {
  /**
   * Kept as a Provider rather than a resolved value, because get() passes it on unresolved inside
   * a Lazy.
   */
  private final Provider<BriefJobCreator> appProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<UsersDataRepository> usersRepositoryProvider;

  private final Provider<TasksDataRepository> tasksRepositoryProvider;

  public AppStorage_Factory(Provider<BriefJobCreator> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Moshi> moshiProvider,
      Provider<UsersDataRepository> usersRepositoryProvider,
      Provider<TasksDataRepository> tasksRepositoryProvider) {
    this.appProvider = appProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.moshiProvider = moshiProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  /**
   * Parameters follow the constructor's order; swapping the two repository providers would not
   * compile, as their types differ.
   */
  public static AppStorage_Factory create(Provider<BriefJobCreator> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Moshi> moshiProvider,
      Provider<UsersDataRepository> usersRepositoryProvider,
      Provider<TasksDataRepository> tasksRepositoryProvider) {
    return new AppStorage_Factory(appProvider, sharedPreferencesProvider, moshiProvider, usersRepositoryProvider, tasksRepositoryProvider);
  }

  @Override
  public LocalDataStore get() {
    // appProvider goes to DoubleCheck.lazy as a provider rather than through get(), so no BriefJobCreator
    // is obtained in this call. The other four arguments are resolved each time.
    return new LocalDataStore(DoubleCheck.lazy(appProvider), sharedPreferencesProvider.get(), moshiProvider.get(), usersRepositoryProvider.get(), tasksRepositoryProvider.get());
  }
}
