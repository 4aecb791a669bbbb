package com.bririnix.android.model.mapper;

import com.bririnix.android.MemberRole;

/** Switch lookup table for {@link MemberRole} values. */
public final class RoleMap {
  /**
   * RoleAdmin reads 1, RoleMember 2, and any other MemberRole 0.
   */
  public static final int[] $SwitchMap$com$bririnix$android$Role = new int[MemberRole.values().length];

  static {
    $SwitchMap$com$bririnix$android$Role[MemberRole.RoleAdmin.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$Role[MemberRole.RoleMember.ordinal()] = 2;
  }
}
