/*
 * Closes the InputStream and then the given buffered source, rethrowing an IOException unchecked.
 * If the stream's close fails, the source stays open.
 */
package com.bririnix.android.model.api

import io.reactivex.functions.Consumer
import okio.BufferedSource
import java.io.IOException
import java.io.InputStream

internal class StreamCloser<T>(private val stream: InputStream) : Consumer<BufferedSource> {

    override fun accept(bufferedSource: BufferedSource) {
        try {
            stream.close()
            bufferedSource.close()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

    }
}
