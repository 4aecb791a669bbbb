/*
 * Maps each Event.EventState ordinal to a case number for a switch: NOT_SENT is 1, SENDING is 2,
 * SENT is 3 and ERROR is 4. Any other state reads 0.
 */
package com.bririnix.android.view.chat.vh.messageitems;

import com.bririnix.android.data.Event;

// Ordinal lookup table for switches over Event.EventState
public final class MessageEventStateSwitchMap {
    /**
     * The length follows values().length, so every state's ordinal falls inside the table.
     */
    public static final int[] $SwitchMap$com$bririnix$android$data$Event$EventState = new int[Event.EventState.values().length];

    static {
        $SwitchMap$com$bririnix$android$data$Event$EventState[Event.EventState.NOT_SENT.ordinal()] = 1;
        $SwitchMap$com$bririnix$android$data$Event$EventState[Event.EventState.SENDING.ordinal()] = 2;
        $SwitchMap$com$bririnix$android$data$Event$EventState[Event.EventState.SENT.ordinal()] = 3;
        $SwitchMap$com$bririnix$android$data$Event$EventState[Event.EventState.ERROR.ordinal()] = 4;
    }
}
