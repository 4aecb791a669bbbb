/*
 * Carries a list of ids together with the Position they were moved to.
 */
package com.bririnix.android.data

data class UpdateTagsMoved(
    val ids: List<Long>,
    val position: Position
) : Update()
