/*
 * Realm-stored media record that can hold a web page, a file, a contact or an image, plus a
 * transfer state drawn from the MediaState constants. Most accessors read the file part first and
 * fall back to the image part, so a record with neither throws on the id, server-id, size and path
 * getters. The companion derives chunk sizes and counts from a byte size, and the instance
 * versions feed getMediaSize into them.
 */
package com.bririnix.android.data

import com.bririnix.android.R
import com.bririnix.android.StorageHelper
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Media(
    uniqueId: String? = null,
    type: String? = null,
    webPage: WebPage? = null,
    file: FileBrief? = null,
    eventContact: EventContact? = null,
    eventImage: EventImage? = null,
    var state: Long = EMPTY
) : RealmObject(), RealmModel {
    companion object {
        @MediaState const val EMPTY = 0L
        @MediaState const val DOWNLOADING = 1L
        @MediaState const val UPLOADING = 2L
        @MediaState const val FULL = 3L
        @MediaState const val DOWNLOAD_ERROR = 4L
        @MediaState const val UPLOAD_ERROR = 5L

        /**
         * Below 10 MiB this is 512 KiB; above, partsCount becomes the smallest power of two not
         * below size/3072, and the larger of that and 512 KiB is returned. Example: 2 GiB gives
         * 699050, so partsCount is 1048576 and the result is 1 MiB chunks, 2048 of them.
         */
        fun getChunkSize(size: Long): Int {
            val chunkSizeBase = 512 * 1024 // 512KB
            if (size < 10 * 1024 * 1024) return chunkSizeBase // 10Mb
            // ADJUST CHUNKS SO THAT FILE_SIZE / PART_SIZE <= 3072
            var partsCount = 1
            while (partsCount < (size / 3072).toInt()) {
                partsCount = partsCount shl 1
            }
            return Math.max(partsCount, chunkSizeBase)
        }

        /**
         * Ceiling division, and zero bytes still counts as one chunk: 1300000 bytes in 524288-byte
         * chunks is 2 full chunks plus a remainder, so 3.
         */
        fun getChunksCount(size: Long, chunkSize: Long): Int =
            if (size == 0.toLong()) {
                1
            } else {
                (size / chunkSize + if (size % chunkSize == 0.toLong()) 0 else 1).toInt()
            }
    }

    @PrimaryKey
    var uniqueId: String? = uniqueId
    var type: String? = type
    var webPage: WebPage? = webPage
    var file: FileBrief? = file
    var eventContact: EventContact? = eventContact
    var eventImage: EventImage? = eventImage

    fun getMimeType() = file?.mime
    /**
     * Falls back to the image path when the file or its path is null, and throws
     * NullPointerException when the image path is also missing.
     */
    fun getMediaPath() = file?.filePath ?: eventImage?.path!!
    fun getThumb() = file?.thumb

    fun getMediaId() = file?.id ?: eventImage!!.id
    /**
     * Tries the file name, then the image name, then a name StorageHelper takes from the image
     * path, and finally the literal Image; an empty image name counts as missing.
     */
    fun getMediaName(): String {

        val filename = file?.name
        if (filename != null)
            return filename

        var name = "${eventImage?.name ?: ""}"

        if (name.isEmpty()) {
            eventImage?.let { image ->
                val path = image.path
                if (path != null) {
                    StorageHelper.instance.getFileName(path)?.let { return it }
                }
            }

            name = "Image"
        }

        return name
    }
    fun getMediaServerId() = file?.serverId ?: eventImage!!.id
    fun getMediaSize() = file?.size ?: eventImage?.size!!
    private fun getChunkSize() = getChunkSize(getMediaSize())
    fun getChunksCount() = getChunksCount(getMediaSize(), getChunkSize().toLong())
    fun getThumbId() = file?.thumbId
    fun getThumbLocalPath() = file?.thumbLocalPath
    /**
     * Each explicit get function already takes the JVM name this property would generate, so
     * JvmName renames the getter to avoid a signature clash.
     */
    @get:JvmName("mediaIdValue") val mediaId get() = getMediaId()
    @get:JvmName("mediaServerIdValue") val mediaServerId get() = getMediaServerId()
    @get:JvmName("mediaSizeValue") val mediaSize get() = getMediaSize()
    @get:JvmName("mediaPathValue") val mediaPath get() = getMediaPath()
    @get:JvmName("thumbIdValue") val thumbId get() = getThumbId()
    @get:JvmName("mediaNameValue") val mediaName get() = getMediaName()
    @get:JvmName("mimeTypeValue") val mimeType get() = getMimeType()
    @get:JvmName("thumbValue") val thumb get() = getThumb()
    @get:JvmName("thumbLocalPathValue") val thumbLocalPath get() = getThumbLocalPath()

    @get:JvmName("iconValue")
    val icon: Int
        get() = getIcon()

    /**
     * The icon for the name's extension wins over the icon for type, and the generic file drawable
     * is used when neither matches.
     */
    fun getIcon(): Int {
        var icon = FileBrief.getFileIconByExtension(StorageHelper.instance.removeDots(getMediaName()))
        if (icon == null)
            icon = FileBrief.getFileIconByMimeType(type)
        return icon ?: R.drawable.ic_insert_drive_file_white_24dp
    }

    fun isWebpage() = webPage != null
    fun isFile() = file != null
    fun isContact() = eventContact != null
    fun isImage() = eventImage != null

    /**
     * Only ids and local paths are copied into nested file and image objects this record already
     * holds; nothing is created when they are null here, and names and sizes stay unchanged.
     */
    fun update(other: Media) {
        uniqueId = other.uniqueId
        state = other.state
        other.file?.let {
            file?.id = it.id
            file?.filePath = it.filePath
            file?.thumbLocalPath = it.thumbLocalPath
        }
        other.eventImage?.let {
            eventImage?.id = it.id
            eventImage?.path = it.path
        }
    }

    override fun toString(): String {
        return "Media(uniqueId=$uniqueId, type=$type, webPage=$webPage, file=$file, contact=$eventContact, image=$eventImage)"
    }
}
