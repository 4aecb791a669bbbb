/*
 * Provides three tables indexed by Event.EventState ordinal. Each table turns a state into a small
 * case number for a switch, and every state a table does not list reads 0 in that table.
 */
package com.bririnix.android.view.chat;

import com.bririnix.android.data.Event;

// Ordinal lookup tables for switches over Event.EventState
public final class EventStateSwitchMap {
    /**
     * The first table covers only SENDING (1) and ERROR (2), so NOT_SENT and every other state
     * read 0 here.
     */
    public static final int[] $SwitchMap$com$bririnix$android$data$Event$EventState = new int[Event.EventState.values().length];
    /**
     * The second and third tables are created inside the static block, after the first table is
     * filled. Both map NOT_SENT, SENDING and ERROR to 1, 2 and 3.
     */
    public static final int[] $SwitchMap$com$bririnix$android$data$Event$EventState$;
    public static final int[] $SwitchMap$com$bririnix$android$data$Event$EventState$$;

    static {
        $SwitchMap$com$bririnix$android$data$Event$EventState[Event.EventState.SENDING.ordinal()] = 1;
        $SwitchMap$com$bririnix$android$data$Event$EventState[Event.EventState.ERROR.ordinal()] = 2;
        $SwitchMap$com$bririnix$android$data$Event$EventState$ = new int[Event.EventState.values().length];
        $SwitchMap$com$bririnix$android$data$Event$EventState$[Event.EventState.NOT_SENT.ordinal()] = 1;
        $SwitchMap$com$bririnix$android$data$Event$EventState$[Event.EventState.SENDING.ordinal()] = 2;
        $SwitchMap$com$bririnix$android$data$Event$EventState$[Event.EventState.ERROR.ordinal()] = 3;
        $SwitchMap$com$bririnix$android$data$Event$EventState$$ = new int[Event.EventState.values().length];
        $SwitchMap$com$bririnix$android$data$Event$EventState$$[Event.EventState.NOT_SENT.ordinal()] = 1;
        $SwitchMap$com$bririnix$android$data$Event$EventState$$[Event.EventState.SENDING.ordinal()] = 2;
        $SwitchMap$com$bririnix$android$data$Event$EventState$$[Event.EventState.ERROR.ordinal()] = 3;
    }
}
