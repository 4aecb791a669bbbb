/*
 * Maps ten TextRunType constants to case numbers 1 to 10 by ordinal, from RunCommand 1 through
 * RunListItemUndone 10, so a switch can branch on a small int per run kind. The table holds the
 * same entries as RunActionMap, and any TextRunType constant not listed reads 0.
 */
package com.bririnix.android.model.mapper;

import com.bririnix.android.TextRunType;

/** Switch lookup table for {@link TextRunType} values. */
public final class RunActionEditMap {
  public static final int[] $SwitchMap$com$bririnix$android$RunType = new int[TextRunType.values().length];

  static {
    $SwitchMap$com$bririnix$android$RunType[TextRunType.RunCommand.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$RunType[TextRunType.RunURL.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$RunType[TextRunType.RunMention.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$RunType[TextRunType.RunBold.ordinal()] = 4;
    $SwitchMap$com$bririnix$android$RunType[TextRunType.RunItalic.ordinal()] = 5;
    $SwitchMap$com$bririnix$android$RunType[TextRunType.RunStrike.ordinal()] = 6;
    $SwitchMap$com$bririnix$android$RunType[TextRunType.RunMonospace.ordinal()] = 7;
    // For example, the slot at RunURLButton's ordinal holds 8.
    $SwitchMap$com$bririnix$android$RunType[TextRunType.RunURLButton.ordinal()] = 8;
    $SwitchMap$com$bririnix$android$RunType[TextRunType.RunListItemDone.ordinal()] = 9;
    $SwitchMap$com$bririnix$android$RunType[TextRunType.RunListItemUndone.ordinal()] = 10;
  }
}
