/*
 * Carries only a group id and no other group details.
 */
package com.bririnix.android.data

internal data class UpdateGroupInfo(
    val groupId: Long
) : Update()
