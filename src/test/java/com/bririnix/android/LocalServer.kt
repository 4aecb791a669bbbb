package com.bririnix.android

import com.bririnix.stub.server.StubServer

/**
 * Starts the server stand-in once and points the app's host settings at it, as the README's start
 * command does. Call it before the app is created (in a @BeforeClass).
 */
object LocalServer {
    val server: StubServer by lazy {
        StubServer().also {
            val base = it.start(0)
            System.setProperty("bririnix.api.url", base)
            System.setProperty("bririnix.service.url", base)
            System.setProperty("bririnix.updates.url", it.updatesUrl())
            System.setProperty("bririnix.ntp.host", "localhost:" + it.sntpPort())
        }
    }

    @JvmStatic
    fun start() = server
}

/** A private field of [this] or of its superclasses: the tests read the stand-in's state (ServerState and its Account, Group, Tag, Ev...) so. */
fun Any.field(name: String): Any? {
    var type: Class<*>? = javaClass
    while (type != null) {
        type.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.get(this) }
        type = type.superclass
    }
    throw NoSuchFieldException(name)
}

/** Reads the stand-in's state (stubs/com/bririnix/stub/server/ServerState.java) under its lock. */
fun <T> stub(read: (state: Any) -> T): T = LocalServer.server.field("state")!!.let { synchronized(it) { read(it) } }
