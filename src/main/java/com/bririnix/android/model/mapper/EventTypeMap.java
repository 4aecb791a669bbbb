/*
 * Gives each EventType ordinal a case number, EventMessage 1 and EventSystem 2; any other constant
 * keeps the array default 0.
 */
package com.bririnix.android.model.mapper;

/** Switch lookup table for {@link com.bririnix.android.EventType} values. */
public final class EventTypeMap {
  public static final int[] $SwitchMap$com$bririnix$android$EventType = new int[com.bririnix.android.EventType.values().length];

  static {
    $SwitchMap$com$bririnix$android$EventType[com.bririnix.android.EventType.EventMessage.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$EventType[com.bririnix.android.EventType.EventSystem.ordinal()] = 2;
  }
}
