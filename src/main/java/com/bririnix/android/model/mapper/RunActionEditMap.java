package com.bririnix.android.model.mapper;

import com.bririnix.android.RunType;

/** Switch lookup table for {@link RunType} values. */
public final class RunActionEditMap {
  /**
   * Same ten RunType entries as RunActionMap, numbered 1–10, with unlisted constants at 0. It is a
   * separate array, so a change to either table must be repeated in the other.
   */
  public static final int[] $SwitchMap$com$bririnix$android$RunType = new int[RunType.values().length];

  static {
    $SwitchMap$com$bririnix$android$RunType[RunType.RunCommand.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$RunType[RunType.RunURL.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$RunType[RunType.RunMention.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$RunType[RunType.RunBold.ordinal()] = 4;
    $SwitchMap$com$bririnix$android$RunType[RunType.RunItalic.ordinal()] = 5;
    $SwitchMap$com$bririnix$android$RunType[RunType.RunStrike.ordinal()] = 6;
    $SwitchMap$com$bririnix$android$RunType[RunType.RunMonospace.ordinal()] = 7;
    $SwitchMap$com$bririnix$android$RunType[RunType.RunURLButton.ordinal()] = 8;
    $SwitchMap$com$bririnix$android$RunType[RunType.RunListItemDone.ordinal()] = 9;
    $SwitchMap$com$bririnix$android$RunType[RunType.RunListItemUndone.ordinal()] = 10;
  }
}
