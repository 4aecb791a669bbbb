/*
 * Turns any protobuf message into its mapped model object by finding a mapper for the message's
 * runtime class. Each factory in the list is asked in turn, and the first mapper found is cached,
 * so later messages of the same class skip the search.
 */
package com.bririnix.android.model.mapper

import com.google.protobuf.MessageLite
import java.util.concurrent.ConcurrentHashMap

class ProtoMapper private constructor() {
    private val mappers = listOf(Mapper.MapperFactory.DefaultMapperFactory)
    // mappers already resolved, by message class
    private val mapperCache = ConcurrentHashMap<Class<out MessageLite>, Mapper<MessageLite, out Any>>()

    fun <T : Any> map(messageLite: MessageLite): T {
        mapperCache[messageLite.javaClass]?.let {
            @Suppress("UNCHECKED_CAST")
            return it.convert(messageLite) as T
        }
        // Factories are asked in list order and the first non-null mapper is cached and used. If
        // none returns a mapper, the call throws IllegalArgumentException.
        for (factory in mappers) {
            @Suppress("UNCHECKED_CAST")
            val mapper = factory.createMapper(messageLite, this) as Mapper<MessageLite, Any>?
            if (mapper != null) {
                mapperCache[messageLite.javaClass] = mapper

                @Suppress("UNCHECKED_CAST")
                return mapper.convert(messageLite) as T
            }
        }

        throw IllegalArgumentException("Cannot handle ${messageLite.javaClass}")
    }

    companion object ProtoMapperFactory {
        fun create() = ProtoMapper()
    }
}
