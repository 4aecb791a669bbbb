/*
 * Holds a table indexed by ChatState.InputState ordinal in which CLOSED becomes 1 and BLOCKED
 * becomes 2, so a switch can branch on small fixed numbers. Every other state reads 0.
 */
package com.bririnix.android.view.chat;

import com.bririnix.android.chat.model.ChatState;

// Ordinal lookup table for switches over Conversation.Status
public final class ConversationStateSwitchMap {
    /**
     * The table is sized by values().length, so every state's ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$bririnix$android$chat$model$Conversation$Status = new int[ChatState.InputState.values().length];

    static {
        $SwitchMap$com$bririnix$android$chat$model$Conversation$Status[ChatState.InputState.CLOSED.ordinal()] = 1;
        $SwitchMap$com$bririnix$android$chat$model$Conversation$Status[ChatState.InputState.BLOCKED.ordinal()] = 2;
    }
}
