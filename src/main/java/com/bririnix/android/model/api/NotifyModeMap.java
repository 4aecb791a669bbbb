/*
 * Maps each NotifyMode constant's ordinal to a case number, NOTIFY_ALL 1, NOTIFY_MENTION 2 and
 * NOTIFY_NONE 3, so code can switch on a plain int; any constant not listed reads the array
 * default 0.
 */
package com.bririnix.android.model.api;

import com.bririnix.android.data.NotifyMode;

/** Switch lookup table for {@link NotifyMode} values. */
public final class NotifyModeMap {
  public static final int[] $SwitchMap$com$bririnix$android$data$NotifyMode = new int[NotifyMode.values().length];

  static {
    $SwitchMap$com$bririnix$android$data$NotifyMode[NotifyMode.NOTIFY_ALL.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$data$NotifyMode[NotifyMode.NOTIFY_MENTION.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$data$NotifyMode[NotifyMode.NOTIFY_NONE.ordinal()] = 3;
  }
}
