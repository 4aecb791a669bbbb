/*
 * Realm-stored description of a file attachment: ids, name, type, size, MIME type, thumbnail and
 * local paths. chunkSize picks a chunk length from the size, and getChunksCount passes that length
 * with the size to Media.getChunksCount. The companion functions classify MIME strings and file
 * extensions, and map them to the IC_ icon codes declared above the class.
 */
package com.bririnix.android.data

import android.content.Intent
import com.bririnix.android.StringAffixUtils
import io.realm.RealmObject
import kotlin.math.max

/**
 * Icon category codes. Both lookup functions return null rather than IC_UNKNOWN when nothing
 * matches.
 */
const val IC_VIDEO = 100
const val IC_IMAGE_FILE = 101
const val IC_PDF = 102
const val IC_DOCUMENT = 103
const val IC_SPREAD_SHEET = 104
const val IC_PRESENTATION = 105
const val IC_AUDIO = 106
const val IC_ZIP_FILE = 107
const val IC_UNKNOWN = 108

open class FileBrief: RealmObject() {

    var id: Long = 0
    var serverId: Long = 0
    var name: String = ""
    var type: String = "binary"
    var size: Long = 0

    var mime: String = "*/*"

    var thumbId: Long? = null
    var thumb: Size? = null

    var thumbLocalPath: String? = null
    var filePath: String? = null

    // Files of 10 MB and more use the smallest power of two above size / 3 KB, but never less than 512 KB
    val chunkSize: Int
        get() {
            var sSize = 512 * 1024
            if (size >= 10 * 1024 * 1024) {
                var i = 1
                // The loop stops once i reaches size / 3072. At 12 MB that is 4096, so the 512 KB
                // floor wins. At 2 GiB it is 699050, so i becomes 1048576, a 1 MB chunk.
                while (i < (size / (3 * 1024)).toInt()) {
                    i = i shl 1
                }
                sSize = max(i, 512 * 1024)
            }
            return sSize

        }

    /**
     * Uses the computed chunkSize. The overload below accepts any chunk length.
     */
    fun getChunksCount(): Int {
        return getChunksCount(chunkSize.toLong())
    }

    fun getChunksCount(chunkSize: Long): Int {
       return Media.getChunksCount(size, chunkSize)
    }

    override fun toString(): String {
        return "FileBrief(id=$id, serverId=$serverId, name='$name', type='$type', size=$size, mime='$mime', thumb=$thumb, filePath=$filePath)"
    }

    companion object {

        fun isVCardType(mimeType: String?): Boolean{
            // Intent.normalizeMimeType lowercases and drops parameters, so "Text/VCard;
            // charset=utf-8" still matches. A null input gives false.
            return when (mimeType?.let { Intent.normalizeMimeType(it) }) {
                "text/x-vcard", "text/vcard", "text/directory" -> true
                else -> false
            }

        }

        fun isImageType(mimeType: String?): Boolean{
            return mimeType?.startsWith("image/", ignoreCase = true) ?: false
        }

        fun isVideoType(mimeType: String?): Boolean{
            return StringAffixUtils.hasAffix(mimeType, "video", true)
        }

        fun isPdfType(mimeType: String?): Boolean{
            // Exact, case-sensitive comparison with no normalization, so a value carrying
            // parameters returns false.
            return mimeType == "application/pdf"
        }

        fun getFileIconByMimeType(mimeType: String?): Int?{

            // Normalization lowercases and strips parameters before matching. A null input and any
            // type not listed both return null.
            return when(Intent.normalizeMimeType(mimeType)){
                null -> null

                "video/3gpp", "video/quicktime", "video/x-m4v", "video/mp4","video/x-matroska" -> IC_VIDEO
                "image/jpeg", "image/png" -> IC_IMAGE_FILE
                "application/pdf" -> IC_PDF


                "text/csv", "application/vnd.ms-excel", "text/csv; charset=utf-8",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> IC_SPREAD_SHEET

                "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-powerpoint" -> IC_PRESENTATION

                "audio/x-flac", "audio/x-aac", "audio/x-wav", "audio/mp4", "audio/ogg", "audio/mpeg" -> IC_AUDIO

                "application/rtf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "text/plain","application/msword" -> IC_DOCUMENT

                "application/x-tar", "application/zip", "application/x-rar-compressed" -> IC_ZIP_FILE
                else -> null
            }
        }

        fun getFileIconByExtension(ext: String?): Int?{
            // Matches lowercase extensions without a leading dot, so "JPG" or ".jpg" return null.
            return when(ext){
                null -> null

                "mov", "mp4", "m4v", "3gp", "avi", "wmv", "flv", "mkv" -> IC_VIDEO

                "jpeg", "jpg", "tiff", "tif", "gif", "png", "bmp", "heic", "apng", "dng" -> IC_IMAGE_FILE

                "pdf" -> IC_PDF

                "csv", "numbers", "xlsx", "xls" -> IC_SPREAD_SHEET

                "ppt", "pptx", "keynote" -> IC_PRESENTATION

                "mp3", "mid", "aac", "wav", "alac", "flac", "m4r", "m4a", "ogg" -> IC_AUDIO

                "txt", "doc", "docx", "rtf", "pages" -> IC_DOCUMENT

                "zip", "rar", "7z" -> IC_ZIP_FILE

                else -> null
            }
        }

    }
}
