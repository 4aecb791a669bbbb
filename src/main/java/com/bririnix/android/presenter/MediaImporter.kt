/*
 * Turns content or file URIs into Media records saved through ChatRepository, and moves file bytes
 * to and from the repository in chunks with progress reporting. Imports run either on a private
 * single-thread executor with the result posted to the main looper, or as a lazy Single; both
 * dispatch on a media type string to the contact, image or generic file builders. buildFileBrief
 * gathers name, size and MIME type and, for image, PDF or video types, saves a 90x90 thumbnail as
 * its own FileBrief. Downloads fetch numbered part files, report cumulative byte counts through
 * ChunkProgressTransformer, then merge the parts into a unique destination, record its provider
 * URI and trigger a media scan.
 */
package com.bririnix.android.presenter

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.bririnix.android.StorageHelper
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventContact
import com.bririnix.android.data.EventImage
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.Media
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Size
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.VCardConverter
import com.bririnix.android.other.rx.CameraIntentHelper
import com.bririnix.android.other.rx.ImageThumbnailer
import java.io.File
import java.io.FilenameFilter
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

class MediaImporter(
        private val context: Context,
        private val model: ChatRepository,
        private val vCardParser: VCardConverter,
        private val imageUtil: dagger.Lazy<ImageThumbnailer>
) {
    /**
     * One worker thread, so importMediaAsync jobs run one at a time in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Hands importMediaAsync results back to the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun createFileMedia(uri: Uri): Media {
        val media = Media()
        media.uniqueId = UUID.randomUUID().toString()
        media.type = "file"
        media.file = buildFileBrief(uri)
        // Unlike createImageMedia, this sets a state of 2 before saving.
        media.state = 2L
        model.saveMedia(media)
        return media
    }

    /**
     * Returns null when saveImageThumbnail yields no file, leaving the caller to choose a
     * fallback.
     */
    private fun createImageMedia(uri: Uri): Media? {
        // Fallback name for when the provider returns no cursor or no rows.
        var displayName = System.nanoTime().toString() + ".jpg"
        val metaCursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
        if (metaCursor != null) {
            metaCursor.use { cursor ->
                if (!cursor.moveToFirst()) return@use
                // Path separators are removed so the name passed to saveImageThumbnail is a single
                // path segment, e.g. "a/b.jpg" becomes "ab.jpg".
                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)).replace(File.separator, "")
            }
        }
        val scaledPdf = imageUtil.get().saveImageThumbnail(displayName, uri)
        if (scaledPdf != null) {
            // The pair from readImageSize fills the last two fields of the only Size entry; the
            // first two are 0.
            val (first, second) = imageUtil.get().readImageSize(scaledPdf.path)
            // The record's id is a nanoTime value, and its size and path are those of the saved
            // thumbnail file, not of the source URI.
            val image = EventImage(System.nanoTime(), io.realm.RealmList<Size>(Size(0, 0, first.toLong(), second.toLong())), scaledPdf.length(), scaledPdf.path, displayName)
            val media = Media()
            media.uniqueId = UUID.randomUUID().toString()
            media.type = "image"
            media.eventImage = image
            model.saveMedia(media)
            return media
        }
        return null
    }

    /**
     * Runs mergeParts on the io scheduler so file copying stays off the caller's thread; an
     * IOException surfaces as a Completable error.
     */
    private fun mergePartsAsync(dstPart: File, dstFile: File): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction { mergeParts(dstPart, dstFile) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    private fun buildFileBrief(uri: Uri): FileBrief {
        val fileBrief = FileBrief()
        // The id doubles as the fallback name further down.
        fileBrief.id = System.nanoTime()
        fileBrief.filePath = uri.toString()

        var fileName: String?
        var fileSize: Long

        val contentResolver = context.contentResolver
        val scheme = uri.scheme
        // Any scheme containing "file" is read directly as a File; every other scheme is queried
        // through the ContentResolver.
        if (scheme != null && scheme.contains(ContentResolver.SCHEME_FILE)) {
            val localFile = File(uri.path)
            fileName = localFile.name
            fileSize = localFile.length()
        } else {
            fileName = null
            fileSize = 0L
            // Query failures are only logged, leaving the name null and size 0 so the fallbacks
            // below still produce a brief.
            try {
                contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                    cursor.moveToFirst()
                    val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    fileName = cursor.getString(displayNameIndex)
                    fileSize = cursor.getLong(sizeIndex)
                }
            } catch (ex: Throwable) {
                timber.log.Timber.e(ex)
            }

        }

        if (fileName == null) {
            // Falls back to the last path segment; the id string is used only when the path has no
            // '/', e.g. "/docs/a.pdf" gives "a.pdf" and "abc" gives the id.
            fileName = uri.path!!.substringAfterLast('/', fileBrief.id.toString())

        }
        // Strips any remaining directory part, e.g. a display name "x/y.png" becomes "y.png".
        fileBrief.name = fileName?.substringAfterLast('/') ?: fileBrief.id.toString()
        fileBrief.size = fileSize

        // The resolver's type wins; the name's extension is consulted only when the resolver has
        // none.
        val mimeType = resolveMimeType(context, uri, fileBrief.name)
        fileBrief.mime = mimeType
        fileBrief.type = "binary"

        // The three branches differ only in which thumbnailer is called; each saves a 90x90 JPEG
        // as a separate image FileBrief and links it through thumbId and thumbLocalPath, and
        // thumbnailer exceptions just leave the brief without a thumbnail.
        if (FileBrief.isImageType(mimeType)) {
            val thumbName = StorageHelper.instance.getFileBaseName(fileBrief.name) + "_thumb.jpg"
            var file: File? = null
            try {
                file = imageUtil.get().saveImageThumbnail(thumbName, uri, 90, 90)
            } catch (ex: Exception) {
                file = null
            }

            if (file != null) {
                val thumbFileBrief = FileBrief()
                thumbFileBrief.id = System.nanoTime()
                thumbFileBrief.filePath = file.path
                thumbFileBrief.name = thumbName
                thumbFileBrief.size = file.length()
                thumbFileBrief.mime = "image/jpeg"
                thumbFileBrief.type = "image"
                // The thumbnail brief is saved before its id is linked, so thumbId refers to a
                // stored record.
                model.saveFile(thumbFileBrief)

                fileBrief.thumbId = thumbFileBrief.id
                fileBrief.thumbLocalPath = file.path
            }
        } else if (FileBrief.isPdfType(mimeType)) {
            val thumbName = StorageHelper.instance.getFileBaseName(fileBrief.name) + "_thumb.jpg"
            var file: File? = null
            try {
                file = imageUtil.get().savePdfThumbnail(thumbName, uri, 90, 90)
            } catch (ex: Exception) {
                file = null
            }

            if (file != null) {
                val thumbFileBrief = FileBrief()
                thumbFileBrief.id = System.nanoTime()
                thumbFileBrief.filePath = file.path
                thumbFileBrief.name = thumbName
                thumbFileBrief.size = file.length()
                thumbFileBrief.mime = "image/jpeg"
                thumbFileBrief.type = "image"
                model.saveFile(thumbFileBrief)

                fileBrief.thumbId = thumbFileBrief.id
                fileBrief.thumbLocalPath = file.path
            }
        } else if (FileBrief.isVideoType(mimeType)) {
            val thumbName = StorageHelper.instance.getFileBaseName(fileBrief.name) + "_thumb.jpg"
            var file: File? = null
            try {
                file = imageUtil.get().saveVideoThumbnail(thumbName, uri, 90, 90)
            } catch (ex: Exception) {
                file = null
            }

            if (file != null) {
                val thumbFileBrief = FileBrief()
                thumbFileBrief.id = System.nanoTime()
                thumbFileBrief.filePath = file.path
                thumbFileBrief.name = thumbName
                thumbFileBrief.size = file.length()
                thumbFileBrief.mime = "image/jpeg"
                thumbFileBrief.type = "image"
                model.saveFile(thumbFileBrief)

                fileBrief.thumbId = thumbFileBrief.id
                fileBrief.thumbLocalPath = file.path
            }
        }

        return fileBrief
    }

    /**
     * A URI that yields no stream still produces a saved contact Media, holding an empty
     * EventContact.
     */
    private fun importContactMedia(uri: Uri): Media {
        val inputStream = context.contentResolver.openInputStream(uri)
        if (inputStream != null) {
            // use closes the stream after readContact, also when parsing throws.
            val eventContact = inputStream.use { vCardParser.readContact(it) }
            val media = Media()
            media.uniqueId = UUID.randomUUID().toString()
            media.type = "contact"
            media.eventContact = eventContact
            model.saveMedia(media)
            return media
        }
        // No VCard
        val media = Media()
        media.uniqueId = UUID.randomUUID().toString()
        media.type = "contact"
        media.eventContact = EventContact()
        model.saveMedia(media)
        return media
    }

    /**
     * Sends the file at path to the repository's upload calls in chunks of
     * Media.getChunkSize(fileSize) and emits cumulative byte counts.
     */
    fun downloadFileChunks(fileId: Long, fileSize: Long, path: String): io.reactivex.Flowable<Long> {
        val chunkSize = Media.getChunkSize(fileSize)
        val fileUri = Uri.parse(path)
        val scheme = fileUri.scheme

        val fileObservable: io.reactivex.Flowable<Int>
        // Content URIs, matched case-insensitively, are opened through the resolver inside
        // fromCallable, so opening waits for subscription; other schemes pass the raw path.
        if (scheme != null && scheme.contains(ContentResolver.SCHEME_CONTENT, true)) {
            // The holder lets doFinally close the stream opened inside the callable on completion,
            // error or cancellation.
            val stream = Ref.ObjectRef<InputStream>()
            fileObservable = io.reactivex.Flowable.fromCallable<InputStream>(Callable {
                stream.element = context.contentResolver.openInputStream(fileUri)
                stream.element
            })
                    .flatMap { value -> model.uploadFile(fileId, chunkSize, value) }
                    .doFinally(StreamCloser(stream))
        } else {
            fileObservable = model.uploadFileFromPath(fileId, chunkSize, fileUri.path)
        }

        // Upstream emits per-step chunk counts; the transformer turns them into bytes transferred
        // so far, capped at fileSize.
        return fileObservable.compose(
                createChunkProgress(chunkSize.toLong(), fileSize)
        )
    }

    /**
     * Fails fast with an error Flowable, before any repository call, when external storage is
     * missing or free space is below the file size.
     */
    fun downloadFile(fileBrief: FileBrief): io.reactivex.Flowable<Long> {
        if (!StorageHelper.instance.isExternalStorageMounted()) {
            return io.reactivex.Flowable.error(Throwable("No sd card available"))
        }
        val fileSize = fileBrief.size
        val availableSpace = StorageHelper.instance.getAvailableSpace()
        if (availableSpace < fileSize) {
            return io.reactivex.Flowable.error(Throwable("Not enough space"))
        }
        // Chunk count for a fixed chunk size of 524288; the same size goes to the download call
        // and to the progress transformer.
        val chunksCount = fileBrief.getChunksCount(524288L)

        val fileId = fileBrief.id
        // Only the last name segment is kept, and an empty, "." or ".." name becomes the file id,
        // e.g. "../a.txt" yields "a.txt" and ".." yields "42" for id 42.
        val name = File(fileBrief.name).name
                .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: fileId.toString()
        // Only the first numbered part, "<id>.0000" in the directory from getBriefFile(id);
        // mergeParts uses its name to find the whole set.
        val dstPart = File(StorageHelper.instance.getBriefFile(fileId.toString()), "$fileId.0000")
        // The destination is chosen before downloading so its provider URI can be computed up
        // front.
        val dstFile = uniqueFile(name)
        val uri = FileProvider.getUriForFile(context, "com.bririnix.android.provider", dstFile)

        // Progress flows while chunks arrive; once the download completes, concatWith merges,
        // saves the URI and scans in that order, and only errors in those three steps, not in the
        // download itself, reach DownloadErrorHandler.
        return model.downloadFile(fileId, chunksCount, 524288L)
                .compose(createChunkProgress(524288L, fileSize))
                .concatWith(
                        mergePartsAsync(dstPart, dstFile)
                                .andThen(io.reactivex.Completable.fromAction { model.saveFilePath(fileId, uri.toString()) })
                                .andThen(io.reactivex.Completable.fromAction { CameraIntentHelper.scanMediaFile(context, uri) })
                                .doOnError(DownloadErrorHandler(fileId))
                                .toFlowable()
                )
    }

    fun getMediaUri(fileId: Long): Uri? {
        return model.getFileUri(fileId)
    }

    private fun createChunkProgress(chunkSize: Long, totalSize: Long): io.reactivex.FlowableTransformer<Int, Long> {
        return ChunkProgressTransformer(chunkSize, totalSize)
    }

    /**
     * Exceptions from buildFileBrief are logged and replaced by a bare brief named after its
     * nanoTime id, with no size, MIME type or thumbnail; this fallback is not passed to the
     * repository.
     */
    fun createFileBrief(uri: Uri): FileBrief {
        return try {
            buildFileBrief(uri)
        } catch (ex: Exception) {
            timber.log.Timber.e(ex)
            val fileBrief = FileBrief()
            fileBrief.id = System.nanoTime()
            fileBrief.filePath = uri.toString()
            fileBrief.name = fileBrief.id.toString()
            return fileBrief
        }
    }

    /**
     * An exception in an importer ends that job on the worker without calling mainThreadBlock.
     */
    fun importMediaAsync(mediaType: String, uri: Uri, mainThreadBlock: (Media) -> Unit) {
        executor.execute {
            val media = when (mediaType) {
                "contact" -> {
                    importContactMedia(uri)
                }
                "image" -> {
                    // An image whose thumbnail cannot be produced falls back to a generic file
                    // Media.
                    createImageMedia(uri) ?: createFileMedia(uri)
                }
                else -> {
                    createFileMedia(uri)
                }
            }
            mainHandler.post {
                mainThreadBlock(media)
            }
        }
    }

    /**
     * Same dispatch as importMediaAsync but deferred: nothing runs until subscription, on the
     * subscriber's thread or scheduler, and exceptions become Single errors.
     */
    fun importMedia(mediaType: String, uri: Uri): io.reactivex.Single<Media> {
        return io.reactivex.Single.fromCallable({
            when (mediaType) {
                "contact" -> {
                    importContactMedia(uri)
                }
                "image" -> {
                    createImageMedia(uri) ?: createFileMedia(uri)
                }
                else -> {
                    createFileMedia(uri)
                }
            }
        })
    }

    @Throws(IOException::class)
    private fun mergeParts(oneOfFiles: File, dstFile: File) {
        // Every sibling named "<base>.<digits>" is merged, where base is found from the first
        // part's name.
        val parts = listParts(oneOfFiles)
        if (parts.isEmpty()) {
            throw IOException("File parts not found")
        }

        val sink = okio.Okio.buffer(okio.Okio.sink(dstFile))
        // Each part is appended in sorted order and deleted right after copying; on IOException
        // the partial destination is removed and the error rethrown.
        try {
            sink.use { s ->
                for (part in parts) {
                    okio.Okio.buffer(okio.Okio.source(part)).use { source -> s.writeAll(source) }
                    part.delete()
                }
            }
        } catch (ex: IOException) {
            dstFile.delete()
            throw ex
        }
        val name = oneOfFiles.name
        // After a successful merge, the brief file named by the part's base name, e.g. "42" from
        // "42.0000", is deleted.
        StorageHelper.instance.deleteBriefFile(name.substring(0, oneOfFiles.name.lastIndexOf(".")))
    }

    /**
     * Keeps the given name if free in the downloads "Brief" directory, otherwise tries
     * rawFileName(1).fileExt, rawFileName(2).fileExt and so on, built from getFileBaseName and
     * removeDots.
     */
    private fun uniqueFile(filename: String): File {
        val rawFileName = StorageHelper.instance.getFileBaseName(filename)
        val fileExt = StorageHelper.instance.removeDots(filename)

        val filePath = File(StorageHelper.instance.getDownloadsDirectory().path + "/Brief/")
        var file = File(filePath, filename)

        var cpt = 1
        while (file.exists()) {
            file = File(filePath, "$rawFileName($cpt).$fileExt")
            cpt++
        }
        return file
    }

    private class PartFileFilter(private val prefix: String) : FilenameFilter {
        override fun accept(file: File, name: String): Boolean {
            // Accepts the prefix, a dot and one or more digits, e.g. prefix "42" accepts "42.0000"
            // and "42.12" but not "42.0000.tmp".
            return name.matches(Regex("$prefix[.]\\d+"))
        }
    }


    private fun listParts(oneOfFiles: File): List<File> {
        val tmpName = oneOfFiles.name.substring(0, oneOfFiles.name.lastIndexOf('.'))
        // Sorted by name, so the parts are merged in their order ("123.0000", "123.0001", ...).
        return oneOfFiles.parentFile.listFiles(PartFileFilter(tmpName)).sortedBy { it.name }
    }

    /**
     * True only when the repository has a URI for this id and the resolver can open it; the stream
     * is just a probe, closed at once with close errors ignored.
     */
    fun hasMediaContent(value: Long): Boolean {
        val uri = getMediaUri(value)

        if (uri != null) {
            val stream = try {
                context.contentResolver.openInputStream(uri)
            } catch (ign: Exception) {
                null
            } ?: return false
            try {
                stream.close()
            } catch (ign: Exception) {
            }
            return true
        }
        return false
    }

    fun createEvent(media: Media, peer: Peer): Event {
        return Event.createEventFile(media, model.getCurrentUser(), peer)
    }

    private class ChunkProgressTransformer(private val chunkSize: Long, private val totalSize: Long) : io.reactivex.FlowableTransformer<Int, Long> {
        override fun apply(upstream: io.reactivex.Flowable<Int>): io.reactivex.Flowable<Long> {
            // scan emits the first count as-is and then running sums, e.g. with chunkSize 524288
            // and totalSize 1000000, counts 1 and 1 become 1 and 2, mapped to 524288 and
            // min(1048576, 1000000) = 1000000.
            return upstream.scan(SumIntegers())
                    .map { chunksCount -> Math.min(chunkSize * chunksCount, totalSize) }
        }

        private class SumIntegers : io.reactivex.functions.BiFunction<Int, Int, Int> {
            override fun apply(accumulator: Int, delta: Int): Int {
                return accumulator + delta
            }
        }

    }

    private class StreamCloser(private val streamRef: Ref.ObjectRef<InputStream>) : io.reactivex.functions.Action {
        override fun run() {
            try {
                // Null when the callable never ran or openInputStream returned null; close
                // failures are only logged.
                streamRef.element?.close()
            } catch (ex: Exception) {
                timber.log.Timber.e(ex)
            }
        }
    }

    private class DownloadErrorHandler(private val fileId: Long) : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            // Removes the brief file for this id whatever the error; the error itself still
            // propagates downstream.
            StorageHelper.instance.deleteBriefFile(fileId.toString())
        }
    }

    companion object {

        fun resolveMimeType(context: Context, uri: Uri?, filename: String = ""): String {
            val contentResolver = context.contentResolver

            var mimeType =
                if (uri != null) {
                    contentResolver.getType(uri)
                } else null

            if (mimeType == null) {
                // No mime type provided
                val mimeTypeMap = MimeTypeMap.getSingleton()
                mimeType = mimeTypeMap.getMimeTypeFromExtension(StorageHelper.instance.removeDots(filename))
            }
            return mimeType ?: "*/*"
        }
    }
}
