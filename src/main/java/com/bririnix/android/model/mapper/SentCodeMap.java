/*
 * Maps SentCodeType ordinals to case numbers: SentCodeApp 1, SentCodeCall 2, SentCodeSMS 3,
 * SentCodeEmail 4. The array covers all SentCodeType values, so any constant left out here reads
 * 0.
 */
package com.bririnix.android.model.mapper;

import com.bririnix.android.SentCodeType;

/** Switch lookup table for {@link SentCodeType} values. */
public final class SentCodeMap {
  public static final int[] $SwitchMap$com$bririnix$android$SentCode = new int[SentCodeType.values().length];

  static {
    $SwitchMap$com$bririnix$android$SentCode[SentCodeType.SentCodeApp.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$SentCode[SentCodeType.SentCodeCall.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$SentCode[SentCodeType.SentCodeSMS.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$SentCode[SentCodeType.SentCodeEmail.ordinal()] = 4;
  }
}
