/*
 * Holds an optional hub and two admin flags that default to false.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag

data class HubEntitiesModel(
    val hub:Tag? = null,
    val isAllAdmins:Boolean = false,
    val isSelfAdmin:Boolean = false
)
