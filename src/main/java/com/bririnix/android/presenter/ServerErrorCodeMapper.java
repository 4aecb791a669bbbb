/*
 * Holds the same ordinal-to-case table as ServerErrorCodeLookup: ErrCodeExpired, ErrCodeInvalid,
 * ErrCodeHashInvalid and ErrTokenInvalid map to 1 through 4.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ServerError;

// Ordinal lookup table used by switch statements over ServerError.ErrorCode.
public final class ServerErrorCodeMapper {
  /**
   * Indexed by ordinal(). Reordering the enum keeps the table right because the static block reads
   * each constant's ordinal when the class loads, and unset entries stay 0.
   */
  public static final int[] $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode = new int[ServerError.ErrorCode.values().length];

  static {
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrCodeExpired.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrCodeInvalid.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrCodeHashInvalid.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrTokenInvalid.ordinal()] = 4;
  }
}
