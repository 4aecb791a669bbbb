package com.bririnix.android.model.mapper;

import com.bririnix.android.UserStatus;

/** Switch lookup table for {@link UserStatus} values. */
public final class UserStatusMap {
  /**
   * Five statuses map to 1–5. These numbers are local to this table and need not equal the
   * ordinals, so never use them as ordinals.
   */
  public static final int[] $SwitchMap$com$bririnix$android$UserStatus = new int[UserStatus.values().length];

  static {
    $SwitchMap$com$bririnix$android$UserStatus[UserStatus.UserStatusOnline.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$UserStatus[UserStatus.UserStatusOffline.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$UserStatus[UserStatus.UserStatusRecently.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$UserStatus[UserStatus.UserStatusLastWeek.ordinal()] = 4;
    $SwitchMap$com$bririnix$android$UserStatus[UserStatus.UserStatusLastMonth.ordinal()] = 5;
  }
}
