package com.bririnix.android.model.mapper;

/** Switch lookup table for {@link com.bririnix.android.NotifyMode2} values. */
public final class NotifyAllMap {
  /**
   * Indexed by NotifyMode2 ordinal, with 1 to 3 for all, mention and none. Unlisted constants read
   * 0.
   */
  public static final int[] $SwitchMap$com$bririnix$android$NotifyType = new int[com.bririnix.android.NotifyMode2.values().length];

  static {
    $SwitchMap$com$bririnix$android$NotifyType[com.bririnix.android.NotifyMode2.NotifyAll.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$NotifyType[com.bririnix.android.NotifyMode2.NotifyMention.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$NotifyType[com.bririnix.android.NotifyMode2.NotifyNone.ordinal()] = 3;
  }
}
