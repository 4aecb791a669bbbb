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
