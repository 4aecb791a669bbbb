/*
 * Associates a hub id with an ordered list of ids, which may be null.
 */
package com.bririnix.android.data

data class TasksOrder(val hubId: Long, val order: List<Long>?)
