package com.bririnix.android.model.jobs

import android.net.Uri
import com.evernote.android.job.b
import com.bririnix.android.data.FileBrief
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.ImageThumbnailer
import com.bririnix.android.presenter.MediaImporter
import e.c.a.a.a.a.a
import g.b.h_2
import java.util.UUID

class UpdateGroupPhotoJob(private val model: ChatRepository,
                          private val imageUtil: f.a<ImageThumbnailer>,
                          private val fileManager: MediaImporter) : AbstractBaseJob(model) {
    companion object {
        internal const val GROUP_ID = "groupId"
        internal const val PHOTO_PATH = "photoPath"
    }

    override fun runJob(params: b.b_2) {
        val groupId = params.a().a(GROUP_ID, 0L)
        val photoPath = params.a().a(PHOTO_PATH, null as String?)

        // The thumbnail is made when the job runs, not when it is scheduled, so photoPath must
        // still be readable at run time.
        val filePattern = createFileBrief(photoPath)
        // Upload the thumbnail first (if any), then update the group photo
        h_2.e(filePattern).g { s ->
            if (!s.b()) {
                return@g h_2.e(1)
            }
            val fileBrief = s.a() as FileBrief
            model.uploadFileFromPath(fileBrief.id, fileBrief.chunkSize, fileBrief.filePath)
        }.h {
            model.updateGroupPhoto(groupId, filePattern.a(null))
        }.d()
    }

    /**
     * No local state is written here. The group photo changes only through runJob.
     */
    fun scheduleJob(groupId: Long, photoPath: String?) {
        val jobId = buildJobRequest()
        val extras = com.evernote.android.job.n.h.b()
        extras.b(GROUP_ID, groupId)
        extras.b(PHOTO_PATH, photoPath)
        jobId.b(extras)
        jobId.a().B()
    }

    /**
     * The brief points at the saved thumbnail's path and size, not at the original image. No path,
     * or no thumbnail saved, gives a.c().
     */
    private fun createFileBrief(photoPath: String?): a<FileBrief> {
        if (photoPath == null) {
            return a.c()
        }
        val uri = Uri.parse(photoPath)
        val fileBrief = fileManager.createFileBrief(uri)
        // A random UUID name gives every call its own file, so rerunning the job writes a fresh
        // thumbnail.
        val thumbFile = imageUtil.get().saveImageThumbnail(UUID.randomUUID().toString() + ".jpg", uri)
        if (thumbFile != null) {
            fileBrief.filePath = thumbFile.path
            fileBrief.size = thumbFile.length()
            return a.b(fileBrief)
        } else {
            return a.c()
        }
    }
}
