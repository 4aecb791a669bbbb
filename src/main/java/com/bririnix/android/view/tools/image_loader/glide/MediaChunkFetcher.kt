/*
 * Glide data fetcher that downloads a media item from the chat repository in 512 KiB chunks and
 * gives Glide one InputStream over the whole item. Chunk indices become byte offsets, and each
 * chunk is downloaded in turn and drained into a shared okio Buffer. The stream over that buffer
 * is delivered only after every chunk has arrived. cancel stops the download, and cleanup also
 * closes the stream.
 */
package com.bririnix.android.view.tools.image_loader.glide

import com.bririnix.android.data.Media
import com.bririnix.android.model.ChatRepository
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Flowable
import okio.Buffer
import okio.BufferedSource
import java.io.InputStream
import java.io.InterruptedIOException

class MediaChunkFetcher(
    private val model: ChatRepository,
    val mediaId: Long,
    private val mediaSize: Long
): DataFetcher<InputStream> {

    private var stream: InputStream? = null
    private var disposable: Disposable? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val chunks = Media.getChunksCount(mediaSize, 524288L)
        val buffer = Buffer()

        stream = buffer.inputStream()
        disposable = Flowable.range(0, chunks)
            .map(ChunkToOffset(524288L))
            .concatMap {
                model.downloadChunk(mediaId, it, 524288L).toFlowable()
            }
            .subscribe(StreamWriter(buffer), Consumer { e ->
                ErrorLogger.accept(e)
                // Throwables that are not Exceptions are wrapped, because the callback accepts
                // only an Exception.
                callback.onLoadFailed(e as? Exception ?: Exception(e))
            }, Action { callback.onDataReady(stream) })
    }

    override fun cleanup() {
        disposable?.dispose()
        stream?.close()
    }

    fun getId(): String = mediaId.toString()

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE

    override fun cancel() {
        disposable?.dispose()
    }

    private class ChunkToOffset(private val chunkSize: Long): Function<Int, Long> {
        /**
         * Int times Long is computed as Long, so chunk 3 gives offset 1572864 with no Int
         * overflow.
         */
        override fun apply(chunkNumber: Int): Long = chunkNumber * chunkSize
    }

    private class StreamWriter(private val buffer: Buffer): Consumer<BufferedSource> {
        override fun accept(output: BufferedSource) {
            output.use { it.readAll(buffer) }
        }
    }

    private object ErrorLogger: Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // InterruptedIOException failures are still reported to the callback, just not logged.
            if (e is InterruptedIOException) return
            timber.log.Timber.e(e)
        }
    }

}
