/*
 * Only SendActionTyping is given a case number, 1; every other SendActionType ordinal, if any,
 * reads the default 0.
 */
package com.bririnix.android.model.mapper;

import com.bririnix.android.SendActionType;

/** Switch lookup table for {@link SendActionType} values. */
public final class SendActionMap {
  public static final int[] $SwitchMap$com$bririnix$android$SendAction = new int[SendActionType.values().length];

  static {
    $SwitchMap$com$bririnix$android$SendAction[SendActionType.SendActionTyping.ordinal()] = 1;
  }
}
