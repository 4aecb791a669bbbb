/*
 * Shared integer codes for task sort modes, plus a default reminder offset.
 */
package com.bririnix.android.data

/**
 * Negative, so it never collides with the non-negative sort codes below.
 */
const val TASKS_SORT_TYPE_UNKNOWN = -1

const val TASKS_SORT_TYPE_NONE = 0

const val TASKS_SORT_TYPE_DUE_DATE = 1

const val TASKS_SORT_TYPE_ALPHABET = 2

const val TASKS_SORT_TYPE_LAST_ACTIVITY = 3

const val DEFAULT_REMINDER_OFFSET = 600
