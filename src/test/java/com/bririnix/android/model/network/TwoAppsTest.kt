package com.bririnix.android.model.network

import com.bririnix.android.LocalServer
import com.bririnix.android.data.Peer
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chat.chatOf
import com.bririnix.android.view.chat.field
import com.bririnix.android.view.chat.sentEvent
import com.bririnix.android.view.chat.shown
import com.bririnix.android.view.chat.typeAndSend
import com.bririnix.android.signInThroughScreens
import com.bririnix.android.startMainOnThisVersion
import com.bririnix.android.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.lang.reflect.Proxy
import okhttp3.WebSocket
import okio.ByteString

/**
 * Two app instances on one stand-in. This JVM runs Ann's app; a second JVM (one Application per JVM under
 * Robolectric) runs Bea's app as [SecondApp], which signs in through the screens with the code from the stand-in's log
 * and sends Ann a message from the chat screen. The message reaches Ann's open chat over her update socket.
 */
@RunWith(RobolectricTestRunner::class)
class TwoAppsTest {

    @Test
    fun aMessageSentFromASecondAppArrivesOverTheSocketInTheFirst() {
        val bea = OtherUser(PHONE_B, "Bea")
        val ann = bea.greetedBy(PHONE_A, "Ann")
        val main = signInToMainController(PHONE_A, "Ann").get()
        val chat = chatOf(Robolectric.buildActivity(ChatActivity::class.java,
                ChatActivity(main, Peer.generateUniqueId("user", bea.id))).setup())
        // Ann's open update socket on the stand-in, wrapped so that the test sees the frames sent on it.
        val frames = CopyOnWriteArrayList<ByteArray>()
        val state = field(LocalServer.server, "state")
        waitFor("Ann's update socket on the stand-in") {
            synchronized(state) {
                @Suppress("UNCHECKED_CAST")
                val open = (field(state, "sockets") as Map<*, *>)[ann] as MutableMap<WebSocket, String>?
                open?.entries?.firstOrNull()?.also { (socket, sid) ->
                    open.clear()
                    open[Proxy.newProxyInstance(WebSocket::class.java.classLoader, arrayOf(WebSocket::class.java)) { _, method, args ->
                        (args?.get(0) as? ByteString)?.let { frames.add(it.toByteArray()) }
                        method.invoke(socket, *args.orEmpty())
                    } as WebSocket] = sid
                }
            }
        }

        val out = StringBuffer()
        val child = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-Xmx2g",
                "-Drobolectric.usePreinstrumentedJars=false",
                *HOST_SETTINGS.map { "-D$it=" + System.getProperty(it) }.toTypedArray(),
                "-Dtwoapps.phone=$PHONE_B", "-Dtwoapps.peer=$ann", "-Dtwoapps.text=$TEXT",
                "-cp", System.getProperty("java.class.path"), "org.junit.runner.JUnitCore", SecondApp::class.java.name)
                .redirectErrorStream(true).start()
        // The child's output; when it asks for the code the stand-in "sent", answer with the one the log shows.
        val relay = Thread {
            val stdin = child.outputStream.bufferedWriter()
            child.inputStream.bufferedReader().forEachLine { line ->
                out.append(line).append('\n')
                if (line.startsWith(ASK)) stdin.apply {
                    write(runCatching { codeFromLog(line.removePrefix(ASK)) }.getOrElse { out.append("$it\n"); "" } + "\n")
                    flush()
                }
            }
        }.apply { isDaemon = true; start() }

        // Ann's app runs on (its main looper idled) until the message shows, or 20 s after the second app is done.
        val end = System.currentTimeMillis() + 240_000
        var done = end
        var arrived = shown(chat).firstOrNull { it.text == TEXT }
        while (arrived == null && System.currentTimeMillis() < minOf(end, done + 20_000)) {
            if (!child.isAlive) done = minOf(done, if (child.exitValue() == 0) System.currentTimeMillis() else 0)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            arrived = shown(chat).firstOrNull { it.text == TEXT }
        }
        if (!child.waitFor(30, TimeUnit.SECONDS)) child.destroyForcibly()
        relay.join(5_000)
        val report = { "second app exit ${if (child.isAlive) "none (killed)" else child.exitValue()}, output:\n" + out.takeLast(6_000) }
        assertEquals(report(), 0, if (child.isAlive) -1 else child.exitValue())
        if (arrived == null) throw AssertionError("Bea's message did not show in Ann's chat; " + report())
        assertEquals(bea.id, arrived.senderId)
        assertTrue("no frame on Ann's update socket carried the message", frames.any { String(it, Charsets.ISO_8859_1).contains(TEXT) })
    }

    companion object {
        private const val PHONE_A = "14155550500"
        private const val PHONE_B = "14155550501"
        private const val TEXT = "Hello Ann, from the other app"
        internal const val ASK = "[second app] code for "
        private val HOST_SETTINGS = listOf("bririnix.api.url", "bririnix.service.url", "bririnix.updates.url", "bririnix.ntp.host")
        private val log = ByteArrayOutputStream()
        private val stdout: PrintStream = System.out

        /** The last code that the stand-in's log line "[stub-server] code N sent to <phone>" shows for this phone. */
        private fun codeFromLog(phone: String): String =
            Regex("""\[stub-server] code (\d+) sent to \+?(\d+)""").findAll(synchronized(log) { log.toString() })
                    .last { it.groupValues[2] == phone }.groupValues[1]

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Keep what this JVM prints (the stand-in logs the codes it sends there) and print it as before.
            System.setOut(PrintStream(object : OutputStream() {
                override fun write(b: Int) {
                    stdout.write(b)
                    synchronized(log) { log.write(b) }
                }

                override fun write(b: ByteArray, off: Int, len: Int) {
                    stdout.write(b, off, len)
                    synchronized(log) { log.write(b, off, len) }
                }
            }, true))
            LocalServer.start()
        }

        @AfterClass
        @JvmStatic
        fun restoreOut() {
            System.setOut(stdout)
        }
    }
}

/**
 * The second app instance, run by [TwoAppsTest] in its own JVM with JUnitCore (the name is not one that surefire
 * runs): the host settings point it at the first JVM's stand-in, and it asks for the code on stdout and reads it from
 * stdin.
 */
@RunWith(RobolectricTestRunner::class)
class SecondApp {

    @Test
    fun signInAndSend() {
        val phone = System.getProperty("twoapps.phone")
        val started = signInThroughScreens(phone) {
            println(TwoAppsTest.ASK + phone)
            System.out.flush()
            System.`in`.bufferedReader().readLine()
        }
        val main = startMainOnThisVersion(started).get()

        val chat = chatOf(Robolectric.buildActivity(ChatActivity::class.java,
                ChatActivity(main, Peer.generateUniqueId("user", System.getProperty("twoapps.peer").toLong()))).setup())
        typeAndSend(chat, System.getProperty("twoapps.text"))
        sentEvent(chat, System.getProperty("twoapps.text"))
    }
}
