/*
 * Update variant carrying the full task that was created.
 */
package com.bririnix.android.data

data class UpdateActionCreated(val task: Task) : Update()
