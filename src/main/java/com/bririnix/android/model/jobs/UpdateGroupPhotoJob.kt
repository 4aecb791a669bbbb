/*
 * Uploads a thumbnail of a chosen image and sets it as a group's photo in a background job.
 * scheduleJob stores only the group id and the image's path string. runJob builds a FileBrief from
 * that path and uploads the file. It then calls updateGroupPhoto with the brief, or with null when
 * there is no path or no thumbnail could be made.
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

class UpdateGroupPhotoJob(private val model: ChatRepository,
                          private val imageUtil: Lazy<ImageThumbnailer>,
                          private val fileManager: MediaImporter) : AbstractBaseJob(model) {
    companion object {
        internal const val GROUP_ID = "groupId"
        internal const val PHOTO_PATH = "photoPath"
    }

    override fun runJob(params: Job.Params) {
        val groupId = params.extras.getLong(GROUP_ID, 0L)
        val photoPath = params.extras.getString(PHOTO_PATH, null as String?)

        val filePattern = createFileBrief(photoPath)
        // Upload the thumbnail first (if any), then update the group photo
        Flowable.just(filePattern).flatMap { s ->
            if (!s.isPresent) {
                // A placeholder value is emitted here instead of completing empty, which keeps
                // flatMapCompletable running, so the photo update still happens when there is
                // nothing to upload.
                return@flatMap Flowable.just(1)
            }
            val fileBrief = s.get() as FileBrief
            model.uploadFileFromPath(fileBrief.id, fileBrief.chunkSize, fileBrief.filePath)
        }.flatMapCompletable {
            // blockingAwait makes runJob wait for the upload and the update, and it rethrows any
            // error either of them raises.
            model.updateGroupPhoto(groupId, filePattern.orElse(null))
        }.blockingAwait()
    }

    fun scheduleJob(groupId: Long, photoPath: String?) {
        val jobId = buildJobRequest()
        val extras = PersistableBundleCompat()
        extras.putLong(GROUP_ID, groupId)
        extras.putString(PHOTO_PATH, photoPath)
        jobId.setExtras(extras)
        jobId.build().schedule()
    }

    private fun createFileBrief(photoPath: String?): Optional<FileBrief> {
        if (photoPath == null) {
            return Optional.empty()
        }
        val uri = Uri.parse(photoPath)
        val fileBrief = fileManager.createFileBrief(uri)
        // Each run writes the thumbnail under a fresh random name. The brief is then pointed at
        // that thumbnail file and its size instead of at the original image.
        val thumbFile = imageUtil.get().saveImageThumbnail(UUID.randomUUID().toString() + ".jpg", uri)
        if (thumbFile != null) {
            fileBrief.filePath = thumbFile.path
            fileBrief.size = thumbFile.length()
            return Optional.of(fileBrief)
        } else {
            return Optional.empty()
        }
    }
}
