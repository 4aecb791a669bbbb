/*
 * Builds a new UpdateSocket on each get() from three providers, resolved in constructor order:
 * HTTP client, repository, then mapper.
 */
package com.bririnix.android.model.network.client;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.mapper.ProtoMapper;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Produces UpdateSocket from an OkHttpClient, the ChatRepository and a ProtoMapper.
 */
public final class ApiClient_Factory implements Factory<UpdateSocket> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ChatRepository> modelProvider;

  /**
   * Fills the constructor's third argument; its type is ProtoMapper.
   */
  private final Provider<ProtoMapper> dataSourceProvider;

  public ApiClient_Factory(Provider<OkHttpClient> clientProvider,
      Provider<ChatRepository> modelProvider, Provider<ProtoMapper> dataSourceProvider) {
    this.clientProvider = clientProvider;
    this.modelProvider = modelProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Only stores the three providers; nothing is resolved until get().
   */
  public static ApiClient_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<ChatRepository> modelProvider, Provider<ProtoMapper> dataSourceProvider) {
    return new ApiClient_Factory(clientProvider, modelProvider, dataSourceProvider);
  }

  @Override
  public UpdateSocket get() {
    // This factory defines no static newInstance, so the constructor is called directly and every
    // call yields a separate UpdateSocket.
    return new UpdateSocket(clientProvider.get(), modelProvider.get(), dataSourceProvider.get());
  }
}
