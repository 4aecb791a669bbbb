/*
 * Immutable description of a chat screen's title, status, input mode and hint, and whether calling
 * is enabled; the constructor is private, so callers build instances through factory.create.
 */
package com.bririnix.android.chat.model

data class ChatState private constructor(

    val title: String,
    val status: String,
    val inputState: InputState,
    val inputHint: String,
    val callEnabled: Boolean,
) {

    enum class InputState {
        NORMAL,
        CLOSED,
        BLOCKED
    }

    companion object factory {
        fun create(
            title: String,
            status: String,
            inputState: InputState,
            inputHint: String,
            callEnabled: Boolean
        ) = ChatState(title, status, inputState, inputHint, callEnabled)
    }
}
