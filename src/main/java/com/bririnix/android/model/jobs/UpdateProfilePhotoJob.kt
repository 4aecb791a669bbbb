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

class UpdateProfilePhotoJob(private val model: ChatRepository,
                            private val fileManager: MediaImporter,
                            private val imageUtil: f.a<ImageThumbnailer>) : AbstractBaseJob(model) {
    companion object {
        internal const val PHOTO_PATH = "photoPath"
    }

    override fun runJob(params: b.b_2) {
        // photoPath is resolved again on every run, so each retry creates another thumbnail file.
        val photoPath = params.a().a(PHOTO_PATH, null as String?)

        val filePattern = createFileBrief(photoPath)
        // Upload the thumbnail first (if any), then update the profile photo
        h_2.a(
                h_2.e(filePattern).g { s ->
                    if (!filePattern.b()) {
                        return@g h_2.t()
                    }

                    val fileBrief = s.a() as FileBrief
                    model.uploadFileFromPath(fileBrief.id, fileBrief.chunkSize, fileBrief.filePath)
                },
                model.updatePhoto(filePattern.a(null)).d()
        ).e()
    }

    /**
     * No local state is written. A null photoUri is stored as is and reaches createFileBrief as
     * null.
     */
    fun scheduleJob(photoUri: String?) {
        val b = buildJobRequest()
        val extras = com.evernote.android.job.n.h.b()
        extras.b(PHOTO_PATH, photoUri)
        b.b(extras)
        b.a().B()
    }

    /**
     * As with the group photo, the brief describes the thumbnail file. A null uri, or a thumbnail
     * that could not be saved, gives a.c().
     */
    private fun createFileBrief(uri: String?): a<FileBrief> {
        if (uri == null) return a.c()

        val photoUri = Uri.parse(uri)
        val fileBrief = fileManager.createFileBrief(photoUri)
        val thumbFile = imageUtil.get().saveImageThumbnail(UUID.randomUUID().toString() + ".jpg", photoUri) ?:
                return a.c()
        fileBrief.filePath = thumbFile.path
        fileBrief.size = thumbFile.length()
        return a.b(fileBrief)
    }
}
