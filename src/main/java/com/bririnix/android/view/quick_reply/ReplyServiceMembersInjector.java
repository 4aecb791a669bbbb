/*
 * Writes a chat repository and a notification manager into a ReplyService's fields through two
 * independent static setters, neither of which checks for null or for a repeated call.
 */
package com.bririnix.android.view.quick_reply;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.api.notifications.BriefNotificationManager;

public final class ReplyServiceMembersInjector {
  public static void injectModel(ReplyService instance, ChatRepository model) {
    instance.model = model;
  }

  public static void injectNotificationManager(ReplyService instance,
      BriefNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
