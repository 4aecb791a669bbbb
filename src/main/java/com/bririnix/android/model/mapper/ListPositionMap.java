package com.bririnix.android.model.mapper;

import com.bririnix.android.ListPosition;

/** Switch lookup table for {@link ListPosition} values. */
public final class ListPositionMap {
  /**
   * Top is 1, after 2, before 3 and bottom 4, whatever the enum's declaration order. Unlisted
   * constants read 0.
   */
  public static final int[] $SwitchMap$com$bririnix$android$ListPosition = new int[ListPosition.values().length];

  static {
    $SwitchMap$com$bririnix$android$ListPosition[ListPosition.PositionTop.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$ListPosition[ListPosition.PositionAfter.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$ListPosition[ListPosition.PositionBefore.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$ListPosition[ListPosition.PositionBottom.ordinal()] = 4;
  }
}
