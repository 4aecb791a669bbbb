/*
 * Extends MessageView with showing nested size lists, starting at an initial page, and a peer
 * pair.
 */
package com.bririnix.android.view.gallery

import com.bririnix.android.data.Size
import com.bririnix.android.view.base.MessageView

interface GalleryView: MessageView {

    fun showSizes(sizes: List<List<Size>>, initialPage: Int)

    fun showPeer(peer: Pair<String, Long>)
}
