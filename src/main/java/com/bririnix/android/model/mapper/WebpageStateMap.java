/*
 * Gives WebpageStatus ordinals case numbers, WebpagePending 1, WebpageEmpty 2 and WebpageDone 3.
 * The field is named WebpageState but is indexed by WebpageStatus, and unlisted constants read 0.
 */
package com.bririnix.android.model.mapper;

import com.bririnix.android.WebpageStatus;

/** Switch lookup table for {@link WebpageStatus} values. */
public final class WebpageStateMap {
  public static final int[] $SwitchMap$com$bririnix$android$WebpageState = new int[WebpageStatus.values().length];

  static {
    $SwitchMap$com$bririnix$android$WebpageState[WebpageStatus.WebpagePending.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$WebpageState[WebpageStatus.WebpageEmpty.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$WebpageState[WebpageStatus.WebpageDone.ordinal()] = 3;
  }
}
