package com.bririnix.android.converter.proto

import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converter for protobuf-lite messages: a message body is sent as its serialized bytes,
 * and an answer is parsed with the static parser() of the declared message class. Other types are
 * left to the next factory.
 */
class ProtoConverterFactory private constructor() : Converter.Factory() {

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        if (type !is Class<*> || !MessageLite::class.java.isAssignableFrom(type)) return null
        return Converter<MessageLite, RequestBody> { RequestBody.create(MEDIA_TYPE, it.toByteArray()) }
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (type !is Class<*> || !MessageLite::class.java.isAssignableFrom(type)) return null
        @Suppress("UNCHECKED_CAST")
        val parser = type.getDeclaredMethod("parser").invoke(null) as Parser<MessageLite>
        return Converter<ResponseBody, MessageLite> { body -> body.use { parser.parseFrom(it.byteStream()) } }
    }

    companion object {
        private val MEDIA_TYPE = MediaType.get("application/x-protobuf")

        @JvmStatic
        fun create() = ProtoConverterFactory()
    }
}
