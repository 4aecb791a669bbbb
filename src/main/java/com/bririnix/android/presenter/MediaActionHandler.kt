/*
 * Dispatches a tap on a media item to an AttachmentStore action, chosen by the item's numeric
 * state, or opens the gallery or an alert dialog. The Activity is attached with setActivity and
 * detached with clearActivity. While none is attached, the gallery and dialog branches do nothing,
 * but the store calls in the other branches still run. Only the first matching branch of each when
 * executes.
 */
package com.bririnix.android.presenter

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.bririnix.android.data.Media
import com.bririnix.android.other.rx.sendIntentToOpenFile
import com.bririnix.android.other.rx.showAlertDialog
import com.bririnix.android.view.gallery.GalleryActivity
import com.bririnix.android.view.gallery.GalleryParameter

class MediaActionHandler(val presenter: AttachmentStore) {
    private var activity: Activity? = null

    fun clearActivity() {
        this.activity = null
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun openMedia(media: Media) {
        val id = media.mediaId
        val activity = this.activity

        when {
            // Images are handled entirely in this inner when: states 2 and 5 behave as for other
            // media, and every other state opens the gallery. So an image never reaches the
            // branches for states 1, 3, 4 or 0.
            media.isImage() -> when {
                media.state == 2L -> presenter.markViewed(id)
                media.state == 5L -> presenter.evictPhoto(id)
                activity != null -> {
                    val intent = GalleryActivity.createIntent(activity, GalleryParameter.createForAlbum(id))
                    ContextCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle())
                }
            }

            // From here on, only non-image media are handled.
            media.state == 1L -> presenter.delete(id)
            media.state == 2L -> presenter.markViewed(id)
            media.state == 5L -> presenter.evictPhoto(id)
            // States 4 and 0 share one dialog, whose action refreshes by mediaServerId.
            media.state == 4L || media.state == 0L -> {
                if (activity != null) {
                    activity.showAlertDialog { presenter.refresh(media.mediaServerId) }
                }
            }
            media.state == 3L -> {
                if (activity != null) {
                    activity.showAlertDialog {
                        if (presenter.exists(id)) {
                            // The field is read again because the Activity may have been cleared
                            // while the dialog was open.
                            val activity = this.activity
                            if (activity != null) {
                                activity.sendIntentToOpenFile(presenter.getPhotoUri(id), media.mimeType)
                            }
                        } else {
                            // When the file is absent, the item is refreshed by its local media id
                            // instead of being opened.
                            presenter.refresh(id)
                        }
                    }
                }
            }
        }
    }
}
