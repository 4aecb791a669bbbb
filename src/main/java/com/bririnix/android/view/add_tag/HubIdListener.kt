/*
 * View callback that is told the id of a chosen item.
 */
package com.bririnix.android.view.add_tag

import com.bririnix.android.view.create_group.CreateGroupDataView

interface HubIdListener : CreateGroupDataView {
  fun onIdSelected(itemId: Long)
}
