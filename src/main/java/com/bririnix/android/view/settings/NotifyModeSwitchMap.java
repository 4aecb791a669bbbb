/*
 * Holds one int table, filled once by the static initializer when the class is first used, that
 * switches over NotifyMode read by indexing with a constant's ordinal.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.data.NotifyMode;

// Maps NotifyMode ordinals to case indices for switch statements over NotifyMode.
public final class NotifyModeSwitchMap {
  /**
   * The length equals the number of NotifyMode constants, so any constant not assigned below keeps
   * Java's default 0 and matches none of the case numbers 1 to 4.
   */
  public static final int[] $SwitchMap$com$bririnix$android$data$NotifyMode = new int[NotifyMode.values().length];

  static {
    // Example: the slot at NOTIFY_ALL.ordinal() holds 2, so a lookup for NOTIFY_ALL selects case 2
    // whatever its ordinal is; looking up a null mode throws NullPointerException at ordinal().
    $SwitchMap$com$bririnix$android$data$NotifyMode[NotifyMode.NOTIFY_UNKNOWN.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$data$NotifyMode[NotifyMode.NOTIFY_ALL.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$data$NotifyMode[NotifyMode.NOTIFY_MENTION.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$data$NotifyMode[NotifyMode.NOTIFY_NONE.ordinal()] = 4;
  }
}
