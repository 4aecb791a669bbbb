/*
 * Carries a new integer sort value for the hub identified by hubId.
 */
package com.bririnix.android.data

data class UpdateTasksSort(
    val hubId: Long,
    val sort: Int
) : Update()
