/*
 * Stores the given notification manager into a ReplyActivity's field, so a dependency injector can
 * fill an instance that already exists.
 */
package com.bririnix.android.view.quick_reply;

import com.bririnix.android.model.api.notifications.BriefNotificationManager;

public final class ReplyActivityMembersInjector {
  public static void injectNotificationManager(ReplyActivity instance,
      BriefNotificationManager notificationManager) {
    instance.briefNotificationManager = notificationManager;
  }
}
