/*
 * Extends MessageView with three upload callbacks: media still pending, the uploaded result as a
 * BroadcastUsersViewModel, and an end-of-upload signal.
 */
package com.bririnix.android.view.new_broadcast

import com.bririnix.android.data.Media
import com.bririnix.android.presenter.BroadcastUsersViewModel
import com.bririnix.android.view.base.MessageView

interface NewBroadcastView : MessageView {
    fun setPendingUploadingMedia(mediaList: List<Media>)
    fun showUploadedMedia(broadcastUsersViewModel: BroadcastUsersViewModel)
    fun onUploadFinished()
}
