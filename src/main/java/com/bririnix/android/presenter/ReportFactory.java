/*
 * Produces TasksListPresenter objects from a ReviewManager and a ChatRepository, both resolved
 * from providers per request.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.review.ReviewManager;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportFactory implements Factory<TasksListPresenter> {
  /**
   * Supplies the presenter's first constructor argument and is read anew on every get.
   */
  private final Provider<ReviewManager> clientProvider;

  private final Provider<ChatRepository> modelProvider;

  public ReportFactory(Provider<ReviewManager> clientProvider,
      Provider<ChatRepository> modelProvider) {
    this.clientProvider = clientProvider;
    this.modelProvider = modelProvider;
  }

  public static ReportFactory create(Provider<ReviewManager> clientProvider,
      Provider<ChatRepository> modelProvider) {
    return new ReportFactory(clientProvider, modelProvider);
  }

  @Override
  public TasksListPresenter get() {
    return new TasksListPresenter(clientProvider.get(), modelProvider.get());
  }
}
