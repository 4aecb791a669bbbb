/*
 * Each call wraps the given InputStream in a new buffered Okio source and returns it through the
 * Callable interface.
 */
package com.bririnix.android.model.api

import okio.BufferedSource
import okio.Okio
import java.io.InputStream
import java.util.concurrent.Callable

internal class SourceOpener<V>(private val stream: InputStream) : Callable<BufferedSource> {

    override fun call(): BufferedSource {
        return Okio.buffer(Okio.source(stream))
    }
}
