package com.bririnix.android.view.tools.image_loader.glide

import com.bririnix.android.data.Media
import com.bririnix.android.model.ChatRepository
import e.b.a.n
import e.b.a.s.h.c_2
import g.b.h0.f_2
import g.b.h0.k_2
import g.b.h_2
import java.io.InputStream
import java.io.InterruptedIOException

class MediaChunkFetcher(
    private val model: ChatRepository,
    val mediaId: Long,
    private val mediaSize: Long
): c_2<InputStream> {

    private var stream: InputStream? = null

    override fun a(priority: n): InputStream {
        // Chunks are 524288 bytes (512 KiB); the same size must be used for the count, the offsets
        // and the download.
        val chunks = Media.getChunksCount(mediaSize, 524288L)
        val buffer = i.c_2()

        h_2.b(0, chunks)
            .l(ChunkToOffset(524288L))
            .a {
                model.downloadChunk(mediaId, it, 524288L).d()
            }
            .a(StreamWriter(buffer), ErrorLogger)

        stream = buffer.o()
        return stream!!
    }

    override fun a() {
        stream?.close()
    }

    override fun b(): String = mediaId.toString()

    override fun cancel() { }

    private class ChunkToOffset(private val chunkSize: Long): k_2<Int, Long> {
        /**
         * Chunk 3 starts at 3 * 524288 = 1572864; the Int is widened to Long before multiplying,
         * so offsets do not overflow.
         */
        override fun apply(chunkNumber: Int): Long = chunkNumber * chunkSize
    }

    private class StreamWriter(private val buffer: i.c_2): f_2<i.e_2> {
        override fun accept(output: i.e_2) {
            output.use { it.a(buffer) }
        }
    }

    private object ErrorLogger: f_2<Throwable> {
        override fun accept(e: Throwable) {
            if (e is InterruptedIOException) return
            k.a.a.a(e)
        }
    }

}
