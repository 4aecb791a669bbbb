/*
 * Maps UserStatusType ordinals to case numbers 1 to 5: UserStatusOnline 1, UserStatusOffline 2,
 * UserStatusRecently 3, UserStatusLastWeek 4 and UserStatusLastMonth 5. The array length follows
 * UserStatusType.values(), so any constant not set here reads 0.
 */
package com.bririnix.android.model.mapper;

import com.bririnix.android.UserStatusType;

/** Switch lookup table for {@link UserStatusType} values. */
public final class UserStatusMap {
  public static final int[] $SwitchMap$com$bririnix$android$UserStatus = new int[UserStatusType.values().length];

  static {
    $SwitchMap$com$bririnix$android$UserStatus[UserStatusType.UserStatusOnline.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$UserStatus[UserStatusType.UserStatusOffline.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$UserStatus[UserStatusType.UserStatusRecently.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$UserStatus[UserStatusType.UserStatusLastWeek.ordinal()] = 4;
    $SwitchMap$com$bririnix$android$UserStatus[UserStatusType.UserStatusLastMonth.ordinal()] = 5;
  }
}
