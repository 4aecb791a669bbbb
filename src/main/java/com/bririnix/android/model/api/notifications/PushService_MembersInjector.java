/*
 * Populates a constructed PushService with four collaborators: a ChatRepository, a
 * BriefNotificationManager, an UpdateCheckListener and an ExecutorService. injectMembers resolves
 * each provider in turn and hands the value to a static setter that writes the matching field.
 * Those setters can also be called individually to replace one field without touching the others.
 */
package com.bririnix.android.model.api.notifications;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.UpdateCheckListener;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class PushService_MembersInjector implements MembersInjector<PushService> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<BriefNotificationManager> notificationManagerProvider;

  private final Provider<UpdateCheckListener> updateCheckListenerProvider;

  /**
   * Supplies the executor handed to the service; whether it is shared with other users depends on
   * how the provider is bound.
   */
  private final Provider<ExecutorService> executorProvider;

  public PushService_MembersInjector(Provider<ChatRepository> modelProvider,
      Provider<BriefNotificationManager> notificationManagerProvider,
      Provider<UpdateCheckListener> updateCheckListenerProvider,
      Provider<ExecutorService> executorProvider) {
    this.modelProvider = modelProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.updateCheckListenerProvider = updateCheckListenerProvider;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<PushService> create(Provider<ChatRepository> modelProvider,
      Provider<BriefNotificationManager> notificationManagerProvider,
      Provider<UpdateCheckListener> updateCheckListenerProvider,
      Provider<ExecutorService> executorProvider) {
    return new PushService_MembersInjector(modelProvider, notificationManagerProvider, updateCheckListenerProvider, executorProvider);
  }

  @Override
  public void injectMembers(PushService instance) {
    // The order is model, notification manager, update-check listener, then executor; if a
    // provider throws, the fields already written stay assigned and the later ones are left as
    // they were.
    injectModel(instance, modelProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectUpdateCheckListener(instance, updateCheckListenerProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Writes the field directly without checks, so a null value is stored as is and a null instance
   * throws a NullPointerException.
   */
  public static void injectModel(PushService instance, ChatRepository model) {
    instance.model = model;
  }

  public static void injectNotificationManager(PushService instance,
      BriefNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectUpdateCheckListener(PushService instance,
      UpdateCheckListener updateCheckListener) {
    instance.updateCheckListener = updateCheckListener;
  }

  public static void injectExecutor(PushService instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
