package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag

/**
 * ViewModel for Hub info and its groupInfo
 * @param tag - Hub
 * @param groupInfo - info of the Hub's group
 */
data class HubInfoViewModel(
        val tag: Tag? = null,
        val groupInfo: GroupInfo? = null
)
