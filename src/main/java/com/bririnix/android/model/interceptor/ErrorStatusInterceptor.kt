/*
 * Runs each call through the rest of the chain; a failed reply with code 400 and a body is rebuilt
 * with the code from the parsed ResponsePacket's error, while every other reply passes through
 * untouched.
 */
package com.bririnix.android.model.interceptor

import com.bririnix.android.ResponsePacket
import okhttp3.Interceptor
import okhttp3.Response

/* replaces a 400 status with the error status carried in the response body */
class ErrorStatusInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return if (!response.isSuccessful) mapErrorStatus(response) else response
    }

    private fun mapErrorStatus(response: Response): Response {
        if (response.code() == 400) {
            val responseBody = response.body() ?: return response
            // peekBody reads a copy, leaving the body readable downstream.
            val responsePacket = ResponsePacket.parseFrom(response.peekBody(Long.MAX_VALUE).bytes())
            val intCode = responsePacket.response.error.code
            return response.newBuilder()
                    .code(intCode)
                    .build()
        }
        return response
    }
}
