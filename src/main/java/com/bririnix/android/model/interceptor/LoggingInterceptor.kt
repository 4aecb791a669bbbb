/*
 * Logs one line before each call and one after it returns, with status, message, URL, elapsed time
 * and body size, through Timber; at level NONE the call simply proceeds unlogged.
 */
package com.bririnix.android.model.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

class LoggingInterceptor(private val level: LogLevel = LogLevel.BASIC) : Interceptor {

    enum class LogLevel {
        NONE,
        BASIC
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        if (level == LogLevel.NONE) return chain.proceed(request)
        val url = request.url()
        // The protocol is appended only when the chain exposes a connection; otherwise an empty
        // string is used.
        Timber.d("--> " + request.method() + ' ' + url
                + (chain.connection()?.protocol() ?: ""))

        val start = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged, then rethrown so callers still see it.
            Timber.d("<-- HTTP FAILED: $e")
            throw e
        }
        val end = System.nanoTime()
        val tookMs = TimeUnit.NANOSECONDS.toMillis(end - start)
        val body = response.body()
        val size = body?.contentLength() ?: -1L
        // A null body or an unknown length of -1 both print unknown-length.
        val sizeStr = if (size != -1L) "$size-byte" else "unknown-length"

        Timber.d(("<-- " + response.code() + ' ' + response.message()
                + " $url (" + tookMs + "ms, "
                + sizeStr + " body)"))

        return response
    }

}
