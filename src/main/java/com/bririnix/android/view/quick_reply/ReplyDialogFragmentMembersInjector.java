/*
 * Assigns a chat repository and a foreground detector into a ReplyDialogFragment's fields. Each is
 * a separate static setter that writes one field and checks nothing.
 */
package com.bririnix.android.view.quick_reply;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.ForegroundDetector;

public final class ReplyDialogFragmentMembersInjector {
  public static void injectModel(ReplyDialogFragment instance, ChatRepository model) {
    instance.model = model;
  }

  public static void injectForegroundDetector(ReplyDialogFragment instance,
      ForegroundDetector foregroundDetector) {
    instance.detector = foregroundDetector;
  }
}
