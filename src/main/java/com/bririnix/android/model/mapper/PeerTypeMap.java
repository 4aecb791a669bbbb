/*
 * Gives PeerType ordinals case numbers, PeerUser 1 and PeerGroup 2, in an array sized to all
 * PeerType values, so any other constant reads 0.
 */
package com.bririnix.android.model.mapper;

/** Switch lookup table for {@link com.bririnix.android.PeerType} values. */
public final class PeerTypeMap {
  public static final int[] $SwitchMap$com$bririnix$android$PeerType = new int[com.bririnix.android.PeerType.values().length];

  static {
    $SwitchMap$com$bririnix$android$PeerType[com.bririnix.android.PeerType.PeerUser.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$PeerType[com.bririnix.android.PeerType.PeerGroup.ordinal()] = 2;
  }
}
