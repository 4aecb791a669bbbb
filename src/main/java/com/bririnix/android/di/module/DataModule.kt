/*
 * Builds the app's network and data-access objects. provideRetrofit assembles one Retrofit from an
 * OkHttpClient, the API providers turn a Retrofit into generated interface proxies, each remote
 * repository wraps one API with a ProtoMapper, and each local repository wraps BriefDb.
 * Construction therefore runs client, Retrofit, API, repository, so a Retrofit must exist before
 * any API and an API before its repository. The object holds no state and every call builds a new
 * instance, so whether an instance is shared is decided by the caller.
 */
package com.bririnix.android.di.module

import com.bririnix.android.AppConstants
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.converter.proto.ProtoConverterFactory
import com.bririnix.android.data.auth.RemoteAuthDataRepository
import com.bririnix.android.data.groups.RemoteGroupsDataRepository
import com.bririnix.android.data.tasks.LocalTasksDataRepository
import com.bririnix.android.data.tasks.RemoteTasksDataRepository
import com.bririnix.android.data.users.LocalUsersDataRepository
import com.bririnix.android.data.users.RemoteUsersDataRepository
import com.bririnix.android.model.api.AccountStatusApi
import com.bririnix.android.model.api.ApiService
import com.bririnix.android.model.mapper.ProtoMapper
import com.bririnix.android.model.retry.RetryingCallAdapterFactory
import com.bririnix.android.persistence.BriefDb
import com.bririnix.android.persistence.TasksLocalDataManager
import com.bririnix.android.persistence.UsersLocalDataManager
import com.bririnix.android.packet.api.AuthService
import com.bririnix.android.packet.api.RemoteAuthRepo
import com.bririnix.android.v9.groups.GroupsApi
import com.bririnix.android.v9.groups.GroupsRepository
import com.bririnix.android.v9.tasks.TasksApi
import com.bririnix.android.v9.tasks.TasksRepository
import com.bririnix.android.v9.users.RemoteUsersRepositoryImpl
import com.bririnix.android.v9.users.UsersApi
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Lazy
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object DataModule {

	/**
	 * jobGenerator arrives as a dagger Lazy, so building the Retrofit here does not create a
	 * BriefJobCreator; one is created only when get() is first called on it.
	 */
	@JvmStatic
	fun provideRetrofit(okHttpClient: OkHttpClient, jobGenerator: Lazy<BriefJobCreator>)
			: Retrofit {
		return Retrofit.Builder().apply {
			// Retrofit's build() fails when no base URL is set, and baseUrl rejects a URL that
			// cannot be parsed or whose path does not end in '/'.
			baseUrl(AppConstants.serviceUrl())
			client(okHttpClient)
			addConverterFactory(ProtoConverterFactory.create())
			// Retrofit asks call adapter factories in the order they were added, so
			// RetryingCallAdapterFactory gets the first chance at each API return type and
			// CoroutineCallAdapterFactory only handles the types it returns null for.
			addCallAdapterFactory(RetryingCallAdapterFactory(jobGenerator))
			addCallAdapterFactory(CoroutineCallAdapterFactory())
		}.build()
	}

	/**
	 * Every API interface below is created from the Retrofit passed in. When that is the one from
	 * provideRetrofit, all of them share the configuration set up there.
	 */
	@JvmStatic
	fun provideApiWithoutAuth(retrofit: Retrofit): AccountStatusApi {
		return retrofit.create(AccountStatusApi::class.java)
	}

	@JvmStatic
	fun provideAuthApi(retrofit: Retrofit): AuthService {
		return retrofit.create(AuthService::class.java)
	}

	@JvmStatic
	fun provideGroupsApi(retrofit: Retrofit): GroupsApi {
		return retrofit.create(GroupsApi::class.java)
	}

	@JvmStatic
	fun provideTasksApi(retrofit: Retrofit): TasksApi {
		return retrofit.create(TasksApi::class.java)
	}

	@JvmStatic
	fun provideUsersApi(retrofit: Retrofit): UsersApi {
		return retrofit.create(UsersApi::class.java)
	}

	@JvmStatic
	fun provideLocalTasksRepository(briefDb: BriefDb): LocalTasksDataRepository {
		// Callers see only the LocalTasksDataRepository type, so the BriefDb-backed manager can be
		// swapped in this one place without touching them.
		return TasksLocalDataManager(briefDb)
	}

	@JvmStatic
	fun provideLocalUsersRepository(briefDb: BriefDb): LocalUsersDataRepository {
		return UsersLocalDataManager(briefDb)
	}

	@JvmStatic
	fun provideApi(retrofit: Retrofit): ApiService {
		return retrofit.create(ApiService::class.java)
	}

	@JvmStatic
	fun provideRemoteTasksRepository(tasksApi: TasksApi, protoMapper: ProtoMapper)
			: RemoteTasksDataRepository {
		// All four remote providers follow one pattern: an API proxy plus a ProtoMapper, returned
		// as the data-layer interface rather than the concrete repository.
		return TasksRepository(tasksApi, protoMapper)
	}

	@JvmStatic
	fun provideRemoteGroupsRepository(groupsApi: GroupsApi, protoMapper: ProtoMapper)
			: RemoteGroupsDataRepository {
		return GroupsRepository(groupsApi, protoMapper)
	}

	@JvmStatic
	fun provideRemoteAuthRepository(authApi: AuthService, protoMapper: ProtoMapper)
			: RemoteAuthDataRepository {
		return RemoteAuthRepo(authApi, protoMapper)
	}

	@JvmStatic
	fun provideRemoteUsersRepository(usersApi: UsersApi, protoMapper: ProtoMapper)
			: RemoteUsersDataRepository {
		return RemoteUsersRepositoryImpl(usersApi, protoMapper)
	}

}
