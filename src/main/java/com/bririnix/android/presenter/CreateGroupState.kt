/*
 * Closed set of states: idle, empty, or holding a TasksListData list.
 */
package com.bririnix.android.presenter

sealed class CreateGroupState {
    object Idle : CreateGroupState()
    object Empty : CreateGroupState()
    data class ShowData(val list: TasksListData) : CreateGroupState()
}
