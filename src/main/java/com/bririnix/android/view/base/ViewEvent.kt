package com.bririnix.android.view.base

/**
 * State of the connection to the server as the screens show it: idle once synced, otherwise the
 * status that replaces the title.
 */
enum class ViewEvent {
    IdleEvent,
    DismissEvent,
    LoadingEvent,
    ErrorEvent,
    RetryEvent
}
