/*
 * Maps ItemPosition ordinals to case numbers, PositionTop 1, PositionAfter 2, PositionBefore 3 and
 * PositionBottom 4. The field name says ListPosition but the array is indexed by ItemPosition, and
 * unassigned constants read 0.
 */
package com.bririnix.android.model.mapper;

import com.bririnix.android.ItemPosition;

/** Switch lookup table for {@link ItemPosition} values. */
public final class ListPositionMap {
  public static final int[] $SwitchMap$com$bririnix$android$ListPosition = new int[ItemPosition.values().length];

  static {
    $SwitchMap$com$bririnix$android$ListPosition[ItemPosition.PositionTop.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$ListPosition[ItemPosition.PositionAfter.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$ListPosition[ItemPosition.PositionBefore.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$ListPosition[ItemPosition.PositionBottom.ordinal()] = 4;
  }
}
