/*
 * A list row holding either a section header title or an item.
 */
package com.bririnix.android.view.add_tag

import com.bririnix.android.presenter.AddToHubsModel

data class TagsAdapterModel(
    val header: String? = null,
    val item: AddToHubsModel? = null
)
