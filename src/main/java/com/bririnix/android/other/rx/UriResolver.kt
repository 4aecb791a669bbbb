/*
 * Turns Uris picked through the system document picker into Uris the app can go on reading.
 * persistUriPermission first tries to keep a persistable read grant and checks it by opening a
 * stream. On a SecurityException or IllegalArgumentException it tries to map the Uri to a real
 * file path through DocumentsContract ids and the MediaStore "_data" column and wrap that path in
 * a FileProvider Uri. Failing that, it copies the content into a "Brief" folder under the
 * downloads directory. resolveUri always takes the copying route, inside an RxJava Maybe.
 * createOpenDocumentIntent builds the picker intent whose results feed these methods.
 */
package com.bririnix.android.other.rx

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.bririnix.android.StorageHelper
import io.reactivex.Maybe
import okio.Okio
import timber.log.Timber
import java.io.File

object UriResolver {
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * The copy runs when the Maybe is subscribed, on the subscriber's scheduler. It succeeds with
     * a FileProvider Uri, completes empty when the source stream cannot be opened, and delivers
     * any exception thrown while copying as onError.
     */
    fun resolveUri(context: Context, uri: Uri, name: String? = null): Maybe<Uri> {
        return Maybe.create<Uri> { emitter ->
            val result = copyUriToCache(context, uri, name)
            if (result != null) {
                emitter.onSuccess(result)
            } else {
                emitter.onComplete()
            }
        }
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * By default it accepts any type and lets the user pick several documents; extraMimeTypes
     * narrows the choice when mimeType is a wildcard.
     */
    fun createOpenDocumentIntent(mimeType: String = "*/*", multiSelect: Boolean = true, extraMimeTypes: Array<String>? = null) = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect)
        // 1024 × 1024 × 1536 = 1,610,612,736 bytes, i.e. 1.5 GiB.
        putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024L * 1536L)
        addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        extraMimeTypes?.let {
            putExtra(Intent.EXTRA_MIME_TYPES, it)
        }
        this.type = mimeType
    }

    private fun copyUriToCache(context: Context, uri: Uri, name: String? = null): Uri? {
        // The name is chosen in this order: the explicit name; for a scheme containing "file", the
        // path's last segment; the provider's DISPLAY_NAME; then the text after the path's last
        // '/', or a nanoTime string when the path has no '/'. The final substringAfterLast strips
        // any directories from whichever value won, e.g. "a/b.jpg" becomes "b.jpg".
        val fileName = name
                ?: (uri.scheme?.takeIf { it.contains("file") }?.let { File(uri.path).name }
                        ?: try {
                            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                                cursor.moveToFirst()
                                // If the cursor is empty or lacks the column, getString throws,
                                // the catch below returns null and the path fallback is used.
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } catch (t: Throwable) {
                            Timber.e(t)
                            null
                        }
                        ?: uri.path!!.substringAfterLast('/', System.nanoTime().toString()))
                        .substringAfterLast('/')

        // When no stream can be opened the whole method returns null; use closes the stream once
        // copying ends.
        return context.contentResolver.openInputStream(uri)
                ?.use { inputStream ->
                    File(StorageHelper.getDownloadsDirectory(), "/Brief/").run {
                        mkdirs()
                        File(this, fileName).apply {
                            // The bytes go to "<name>.part" first and are then renamed, so the
                            // final name only appears once the copy has finished; renameTo's
                            // result is ignored.
                            val partFile = File(parentFile, "$fileName.part")
                            Okio.buffer(Okio.source(inputStream)).use { source ->
                                Okio.buffer(Okio.sink(partFile)).use { sink ->
                                    sink.writeAll(source)
                                }
                            }
                            partFile.renameTo(this)
                        }
                    }.let { file ->
                        FileProvider.getUriForFile(context, "com.bririnix.android.provider", file)
                    }
                }
    }

    /**
     * A null uri gives null. takeFlags is masked to the read bit, so only read access is ever
     * persisted; read|write becomes read.
     */
    fun persistUriPermission(context: Context, uri: Uri?, takeFlags: Int): Uri? {
        return uri?.let {
            try {
                context.contentResolver.takePersistableUriPermission(uri, takeFlags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Opening a stream and calling available() checks that the grant really allows
                // reading; if it does not, the exception goes to the catches below.
                context.contentResolver.openInputStream(uri)
                        ?.use { it.available() }
                uri
            } catch (e: SecurityException) {
                Timber.e(e)
                // The fallback uses the real file path if one can be found and otherwise a private
                // copy.
                getPathFromUri(context, uri)
                        ?.let {
                            FileProvider.getUriForFile(context, "com.bririnix.android.provider", File(it))
                        }
                        ?: copyUriToCache(context, uri, null)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                getPathFromUri(context, uri)
                        ?.let {
                            FileProvider.getUriForFile(context, "com.bririnix.android.provider", File(it))
                        }
                        ?: copyUriToCache(context, uri, null)
            } catch (e: Exception) {
                // Any other failure returns null with no fallback.
                Timber.e(e)
                null
            }
        }
    }

    /**
     * Every exception raised while resolving, including bad ids or a null content Uri, is logged
     * and turned into null.
     */
    private fun getPathFromUri(context: Context, uri: Uri): String? {
        return try {
            when {
                DocumentsContract.isDocumentUri(context, uri) -> when {
                    isExternalStorageDocument(uri) -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // For a document id such as "primary:DCIM/x.jpg" the type is "primary" and
                        // the result is the external storage root plus "/DCIM/x.jpg". Other
                        // volumes give null, and an id with nothing after the colon throws at
                        // split[1] and ends as null.
                        val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val type = split[0]
                        if ("primary".equals(type, ignoreCase = true)) {
                            "${Environment.getExternalStorageDirectory()}/${split[1]}"
                        } else null
                    }
                    isDownloadsDocument(uri) -> {
                        val id = DocumentsContract.getDocumentId(uri)
                        val contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), id.toLong())
                        getDataColumn(context, contentUri, null, null)
                    }
                    isMediaDocument(uri) -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val type = split[0]

                        // An unknown type leaves contentUri null, which makes getDataColumn throw,
                        // so the outer catch returns null.
                        val contentUri: Uri? = when (type) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }

                        val selection = "_id=?"
                        val selectionArgs = arrayOf(split[1])
                        getDataColumn(context, contentUri, selection, selectionArgs)
                    }
                    else -> null
                }
                "content".equals(uri.scheme, ignoreCase = true) -> getDataColumn(context, uri, null, null)
                "file".equals(uri.scheme, ignoreCase = true) -> uri.path
                else -> null
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        val column = "_data"
        val projection = arrayOf(column)

        return context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndexOrThrow(column)
                        cursor.getString(index).takeIf {
                            !it.startsWith("content://") && (it.startsWith("/") || it.startsWith("file://"))
                        }
                    } else null
                }
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
