/*
 * Uploads a thumbnail of a chosen image and sets it as the user's profile photo in a background
 * job. scheduleJob stores only the path string. runJob turns it into a FileBrief that points at a
 * fresh thumbnail and uploads that file. It then sends the photo update with the brief, or with
 * null when there is no path or no thumbnail.
 */
package com.bririnix.android.model.jobs

import android.net.Uri
import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.FileBrief
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.ImageThumbnailer
import com.bririnix.android.presenter.MediaImporter
import dagger.Lazy
import io.reactivex.Flowable
import java.util.Optional
import java.util.UUID

class UpdateProfilePhotoJob(private val model: ChatRepository,
                            private val fileManager: MediaImporter,
                            private val imageUtil: Lazy<ImageThumbnailer>) : AbstractBaseJob(model) {
    companion object {
        internal const val PHOTO_PATH = "photoPath"
    }

    override fun runJob(params: Job.Params) {
        val photoPath = params.extras.getString(PHOTO_PATH, null as String?)

        val filePattern = createFileBrief(photoPath)
        // Upload the thumbnail first (if any), then update the profile photo
        Flowable.concat<Any>(
                Flowable.just(filePattern).flatMap { s ->
                    if (!filePattern.isPresent) {
                        // An empty source completes at once, so concat moves straight on to the
                        // photo update.
                        return@flatMap Flowable.empty<Int>()
                    }

                    val fileBrief = s.get() as FileBrief
                    model.uploadFileFromPath(fileBrief.id, fileBrief.chunkSize, fileBrief.filePath)
                },
                model.updatePhoto(filePattern.orElse(null)).toFlowable()
        ).blockingSubscribe()
    }

    fun scheduleJob(photoUri: String?) {
        val b = buildJobRequest()
        val extras = PersistableBundleCompat()
        extras.putString(PHOTO_PATH, photoUri)
        b.setExtras(extras)
        b.build().schedule()
    }

    private fun createFileBrief(uri: String?): Optional<FileBrief> {
        if (uri == null) return Optional.empty()

        val photoUri = Uri.parse(uri)
        val fileBrief = fileManager.createFileBrief(photoUri)
        // A null thumbnail gives an empty Optional, so no upload runs.
        val thumbFile = imageUtil.get().saveImageThumbnail(UUID.randomUUID().toString() + ".jpg", photoUri) ?:
                return Optional.empty()
        fileBrief.filePath = thumbFile.path
        fileBrief.size = thumbFile.length()
        return Optional.of(fileBrief)
    }
}
