/*
 * A stored sort value for one hub, plus a readiness flag.
 */
package com.bririnix.android.data.tasks

data class TasksSortResult(val sort: Int, val isReady: Boolean)
