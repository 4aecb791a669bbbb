/*
 * Maps ServerError.ErrorCode constants to small case numbers so that code can switch on an error
 * code through its ordinal.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ServerError;

/**
 * Ordinal lookup table for switches over {@link ServerError.ErrorCode}.
 */
public final class ServerErrorSwitchMap {
  /**
   * The array is sized from values() at class load, so every constant has a slot. Constants not
   * assigned below keep 0, which matches no case.
   */
  public static final int[] $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode = new int[ServerError.ErrorCode.values().length];

  static {
    // Slots are filled by ordinal() rather than fixed indexes, so reordering the enum keeps the
    // mapping; for example, ErrCodeExpired always reads back as 2.
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrNotRegistered.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrCodeExpired.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrCodeInvalid.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrCodeHashInvalid.ordinal()] = 4;
    $SwitchMap$com$bririnix$android$model$ServerError$ErrorCode[ServerError.ErrorCode.ErrTokenInvalid.ordinal()] = 5;
  }
}
