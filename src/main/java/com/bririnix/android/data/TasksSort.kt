/*
 * Associates a hub id with an integer sort code for that hub.
 */
package com.bririnix.android.data

data class TasksSort(val hubId: Long, val sort: Int)
