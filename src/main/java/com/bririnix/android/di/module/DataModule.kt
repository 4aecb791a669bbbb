package com.bririnix.android.di.module

import com.bririnix.android.BriefJobCreator
import com.bririnix.android.converter.proto.ProtoConverterFactory
import com.bririnix.android.data.auth.RemoteAuthDataRepository
import com.bririnix.android.data.groups.RemoteGroupsDataRepository
import com.bririnix.android.data.tasks.LocalTasksDataRepository
import com.bririnix.android.data.tasks.RemoteTasksDataRepository
import com.bririnix.android.data.users.LocalUsersDataRepository
import com.bririnix.android.data.users.RemoteUsersDataRepository
import com.bririnix.android.model.server.Api
import com.bririnix.android.model.server.ApiWithoutAuth
import com.bririnix.android.model.mapper.ProtoMapper
import com.bririnix.android.model.retry.RetryingCallAdapterFactory
import com.bririnix.android.persistence.BriefDb
import com.bririnix.android.persistence.TasksLocalDataManager
import com.bririnix.android.persistence.UsersLocalDataManager
import com.bririnix.android.remote.auth.AuthApi
import com.bririnix.android.packet.api.RemoteAuthRepo
import com.bririnix.android.v9.groups.GroupsApi
import com.bririnix.android.v9.groups.GroupsRepository
import com.bririnix.android.v9.tasks.TasksApi
import com.bririnix.android.v9.tasks.TasksRepository
import com.bririnix.android.v9.users.RemoteUsersRepositoryImpl
import com.bririnix.android.v9.users.UsersApi
import e.e.a.a.a.a.a.a_4
import retrofit2.r

object DataModule {

	@JvmStatic
	fun provideRetrofit(okHttpClient: h.d0, jobGenerator: f.a<BriefJobCreator>)
			: r {
		return r.b().apply {
			a("https://service.example/api/")
			a(okHttpClient)
			a(ProtoConverterFactory.create())
			a(RetryingCallAdapterFactory(jobGenerator))
			a(a_4.a())
		}.a()
	}

	/**
	 * Every API interface below is created from the r passed in. When that is the one from
	 * provideRetrofit, all of them share the configuration set up there.
	 */
	@JvmStatic
	fun provideApiWithoutAuth(retrofit: r): ApiWithoutAuth {
		return retrofit.a(ApiWithoutAuth::class.java)
	}

	@JvmStatic
	fun provideAuthApi(retrofit: r): AuthApi {
		return retrofit.a(AuthApi::class.java)
	}

	@JvmStatic
	fun provideGroupsApi(retrofit: r): GroupsApi {
		return retrofit.a(GroupsApi::class.java)
	}

	@JvmStatic
	fun provideTasksApi(retrofit: r): TasksApi {
		return retrofit.a(TasksApi::class.java)
	}

	@JvmStatic
	fun provideUsersApi(retrofit: r): UsersApi {
		return retrofit.a(UsersApi::class.java)
	}

	/**
	 * Both local repositories are built over the BriefDb argument and returned as their interface
	 * types. Callers therefore see only LocalTasksDataRepository and LocalUsersDataRepository.
	 */
	@JvmStatic
	fun provideLocalTasksRepository(briefDb: BriefDb): LocalTasksDataRepository {
		return TasksLocalDataManager(briefDb)
	}

	@JvmStatic
	fun provideLocalUsersRepository(briefDb: BriefDb): LocalUsersDataRepository {
		return UsersLocalDataManager(briefDb)
	}

	@JvmStatic
	fun provideApi(retrofit: r): Api {
		return retrofit.a(Api::class.java)
	}

	/**
	 * Each remote repository pairs its API with a ProtoMapper. Callers see only the declared
	 * return type, so the implementation class can be swapped here alone.
	 */
	@JvmStatic
	fun provideRemoteTasksRepository(tasksApi: TasksApi, protoMapper: ProtoMapper)
			: RemoteTasksDataRepository {
		return TasksRepository(tasksApi, protoMapper)
	}

	@JvmStatic
	fun provideRemoteGroupsRepository(groupsApi: GroupsApi, protoMapper: ProtoMapper)
			: RemoteGroupsDataRepository {
		return GroupsRepository(groupsApi, protoMapper)
	}

	@JvmStatic
	fun provideRemoteAuthRepository(authApi: AuthApi, protoMapper: ProtoMapper)
			: RemoteAuthDataRepository {
		return RemoteAuthRepo(authApi, protoMapper)
	}

	@JvmStatic
	fun provideRemoteUsersRepository(usersApi: UsersApi, protoMapper: ProtoMapper)
			: RemoteUsersDataRepository {
		return RemoteUsersRepositoryImpl(usersApi, protoMapper)
	}

}
