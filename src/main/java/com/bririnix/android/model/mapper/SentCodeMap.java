package com.bririnix.android.model.mapper;

import com.bririnix.android.SentCode;

/** Switch lookup table for {@link SentCode} values. */
public final class SentCodeMap {
  /**
   * App, call, SMS and email map to 1–4 by ordinal. Other SentCode constants read 0.
   */
  public static final int[] $SwitchMap$com$bririnix$android$SentCode = new int[SentCode.values().length];

  static {
    $SwitchMap$com$bririnix$android$SentCode[SentCode.SentCodeApp.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$SentCode[SentCode.SentCodeCall.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$SentCode[SentCode.SentCodeSMS.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$SentCode[SentCode.SentCodeEmail.ordinal()] = 4;
  }
}
