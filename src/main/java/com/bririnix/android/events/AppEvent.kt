/*
 * Sealed base type for the events that EventBus emits or queues.
 */
package com.bririnix.android.events

sealed class AppEvent
