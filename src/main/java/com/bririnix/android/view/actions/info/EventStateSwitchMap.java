package com.bririnix.android.view.actions.info;

import com.bririnix.android.data.Event;

// Maps event states to the case numbers of a switch over Event.EventState.
public final class EventStateSwitchMap {
  public static final int[] $SwitchMap$com$bririnix$android$data$Event$EventState;

  static {
    // Sized from values() at class init. States with no entry read 0 and match no case, while
    // SENDING reads 1 and ERROR reads 2.
    $SwitchMap$com$bririnix$android$data$Event$EventState = new int[Event.EventState.values().length];
    $SwitchMap$com$bririnix$android$data$Event$EventState[Event.EventState.SENDING.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$data$Event$EventState[Event.EventState.ERROR.ordinal()] = 2;
  }
}
