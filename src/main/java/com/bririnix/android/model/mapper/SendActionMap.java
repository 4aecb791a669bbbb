package com.bririnix.android.model.mapper;

import com.bririnix.android.SendAction;

/** Switch lookup table for {@link SendAction} values. */
public final class SendActionMap {
  public static final int[] $SwitchMap$com$bririnix$android$SendAction = new int[SendAction.values().length];

  static {
    // Only typing is mapped, as 1. Every other SendAction reads 0.
    $SwitchMap$com$bririnix$android$SendAction[SendAction.SendActionTyping.ordinal()] = 1;
  }
}
