/*
 * Extra keys shared by UpdateDueDateJob's scheduling, run and failure paths, visible only within
 * this module.
 */
@file:JvmName("UpdateDueDateJobKt")

package com.bririnix.android.model.jobs

internal const val LOCAL_TASK_ID = "LOCAL_TASK_ID"
internal const val TASK_ID = "TASK_ID"
internal const val DUE_DATE = "DUE_DATE"
internal const val PREVIOUS_DUE_DATE = "PREVIOUS_DUE_DATE"
internal const val REMINDER_OFFSET = "REMINDER_OFFSET"
