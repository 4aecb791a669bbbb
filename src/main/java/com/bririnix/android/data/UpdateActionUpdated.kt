/*
 * Update variant carrying the task in its changed state.
 */
package com.bririnix.android.data

data class UpdateActionUpdated(val task: Task) : Update()
