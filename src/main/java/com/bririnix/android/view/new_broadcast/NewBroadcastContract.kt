/*
 * Marker contract for the broadcast screen, adding nothing to CreateGroupDataView.
 */
package com.bririnix.android.view.new_broadcast

import com.bririnix.android.view.create_group.CreateGroupDataView

interface NewBroadcastContract : CreateGroupDataView
