/*
 * Update variant identifying the deleted item by its id alone.
 */
package com.bririnix.android.data

data class UpdateActionDeleted(val id: Long) : Update()
