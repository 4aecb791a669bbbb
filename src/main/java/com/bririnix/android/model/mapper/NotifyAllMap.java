package com.bririnix.android.model.mapper;

/** Switch lookup table for {@link com.bririnix.android.NotifyType} values. */
public final class NotifyAllMap {
  /**
   * Indexed by NotifyType ordinal, with 1 to 3 for all, mention and none. Unlisted constants read
   * 0.
   */
  public static final int[] $SwitchMap$com$bririnix$android$NotifyType = new int[com.bririnix.android.NotifyType.values().length];

  static {
    $SwitchMap$com$bririnix$android$NotifyType[com.bririnix.android.NotifyType.NotifyAll.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$NotifyType[com.bririnix.android.NotifyType.NotifyMention.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$NotifyType[com.bririnix.android.NotifyType.NotifyNone.ordinal()] = 3;
  }
}
