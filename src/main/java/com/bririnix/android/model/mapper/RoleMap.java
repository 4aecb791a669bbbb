package com.bririnix.android.model.mapper;

import com.bririnix.android.Role;

/** Switch lookup table for {@link Role} values. */
public final class RoleMap {
  /**
   * RoleAdmin reads 1, RoleMember 2, and any other Role 0.
   */
  public static final int[] $SwitchMap$com$bririnix$android$Role = new int[Role.values().length];

  static {
    $SwitchMap$com$bririnix$android$Role[Role.RoleAdmin.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$Role[Role.RoleMember.ordinal()] = 2;
  }
}
