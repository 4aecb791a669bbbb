package com.bririnix.android.model.mapper;

import com.bririnix.android.WebpageState;

/** Switch lookup table for {@link WebpageState} values. */
public final class WebpageStateMap {
  /**
   * Pending, empty and done map to 1, 2 and 3 by ordinal. Other WebpageState constants read 0.
   */
  public static final int[] $SwitchMap$com$bririnix$android$WebpageState = new int[WebpageState.values().length];

  static {
    $SwitchMap$com$bririnix$android$WebpageState[WebpageState.WebpagePending.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$WebpageState[WebpageState.WebpageEmpty.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$WebpageState[WebpageState.WebpageDone.ordinal()] = 3;
  }
}
