/*
 * Splits a BufferedSource into byte chunks, one chunk per call, in the state-and-emitter shape of
 * RxJava's generate. Each call fills a chunkSize buffer, looping because a single read can return
 * fewer bytes than asked. It then returns the same source as the next state.
 */
package com.bririnix.android.model.api

import io.reactivex.Emitter
import io.reactivex.functions.BiFunction
import okio.BufferedSource
import java.io.IOException

internal class ChunkReader(private val chunkSize: Int) : BiFunction<BufferedSource, Emitter<ByteArray>, BufferedSource> {

    override fun apply(src: BufferedSource, emitter: Emitter<ByteArray>): BufferedSource {
        try {
            var read = 0
            val buf = ByteArray(chunkSize)
            var sizeRead: Int
            while (read < buf.size) {
                sizeRead = src.read(buf, read, buf.size - read)
                if (sizeRead == -1) {
                    break
                }
                read += sizeRead
            }
            // A short chunk is the last one, so the stream completes after it
            when (read) {
                // With chunkSize 4 and a 10-byte stream, the calls emit 4 bytes, 4 bytes, then a
                // 2-byte copy and complete. With 8 bytes, a third call reads 0 and only completes.
                0 -> emitter.onComplete()
                chunkSize -> emitter.onNext(buf)
                else -> {
                    emitter.onNext(buf.copyOf(read))
                    emitter.onComplete()
                }
            }
        } catch (e: IOException) {
            emitter.onError(e)
        }

        return src
    }
}
