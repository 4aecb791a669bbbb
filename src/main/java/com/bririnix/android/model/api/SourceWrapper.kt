/*
 * Returns the same already-open BufferedSource on every call, so all callers share one read
 * position.
 */
package com.bririnix.android.model.api

import okio.BufferedSource
import java.util.concurrent.Callable

internal class SourceWrapper<V>(private val source: BufferedSource) : Callable<BufferedSource> {

    override fun call(): BufferedSource {
        return source
    }
}
