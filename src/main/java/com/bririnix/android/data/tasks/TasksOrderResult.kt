/*
 * A stored task order for one hub, plus a readiness flag.
 */
package com.bririnix.android.data.tasks

data class TasksOrderResult(val order: List<Long>, val isReady: Boolean)
