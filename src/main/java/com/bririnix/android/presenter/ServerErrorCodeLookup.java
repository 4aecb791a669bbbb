/*
 * Maps four ServerError.ErrorCode constants to the case numbers 1 to 4 by ordinal, so a switch can
 * branch on the array entry instead of on the enum itself.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ServerError;

// Ordinal lookup table used by switch statements over ServerError.ErrorCode.
public final class ServerErrorCodeLookup {
  /**
   * Sized to the enum's constant count. Any constant not set below keeps Java's default 0, so an
   * unlisted code matches none of the numbered cases.
   */
  public static final int[] $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode = new int[ServerError.ErrorCode.values().length];

  static {
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrCodeExpired.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrCodeInvalid.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrCodeHashInvalid.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrTokenInvalid.ordinal()] = 4;
  }
}
