/*
 * Storage contract: drafts are saved, refreshed and deleted by draft id, while message photos are
 * looked up or evicted by message id.
 */
package com.bririnix.android.presenter

import android.net.Uri

interface AttachmentStore {
    fun getPhotoUri(messageId: Long): Uri?
    fun save(draftId: Long, path: String, deletable: Boolean)
    fun delete(draftId: Long)
    fun refresh(draftId: Long)
    fun evictPhoto(messageId: Long)
    fun exists(id: Long): Boolean
    fun markViewed(id: Long)
}
