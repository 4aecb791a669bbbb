/*
 * Streams server updates from an OkHttp WebSocket for as long as the repository reports the user's
 * data as loaded. listen switches between no stream and createSocketFlow. createSocketFlow wraps
 * one socket per subscription in a Flowable: each binary frame is parsed as a ResponsePacket and
 * mapped to an Update, and socket failures become errors. Errors pass through retryWhen to
 * handleRetryAttempt, which picks the reconnect delay from an attempt counter that onOpen resets.
 * share lets several subscribers use one socket.
 */
package com.bririnix.android.model.network.client

import com.bririnix.android.AppConstants
import com.bririnix.android.ResponsePacket
import com.bririnix.android.data.Update
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.UnauthorizedError
import com.bririnix.android.model.UpgradeRequiredError
import com.bririnix.android.model.mapper.ProtoMapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Cancellable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

class UpdateSocket(
    okHttpClient: OkHttpClient,
    private val model: ChatRepository,
    private val protoMapper: ProtoMapper
) {

    private val okHttpClient: OkHttpClient

    init {
        // The derived client pings the server every 15 seconds on this socket; the injected client
        // itself is left unchanged.
        this.okHttpClient = okHttpClient.newBuilder()
            .pingInterval(15, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The socket is open while the signed-in user's data is loaded, and closed when it is not.
     */
    fun listen(): Flowable<Update> {
        // When the flag turns false, switchMap cancels the current socket flow, which closes the
        // socket through the emitter's cancellable.
        return model.observeDataLoaded()
            .switchMap { loggedIn -> if (loggedIn) createSocketFlow() else Flowable.empty() }
    }

    // Exponential backoff between reconnects; the tenth attempt gives up
    private fun handleRetryAttempt(e: Throwable, i: Int): Flowable<Long> {
        // These two errors end the stream instead of reconnecting.
        if (e is UnauthorizedError || e is UpgradeRequiredError) {
            return Flowable.error(e)
        }
        // retryWhen resubscribes on any emitted item. So attempt 1 reconnects at once, attempt 2
        // waits 2^0 = 1 s, attempt 3 waits 2 s, and so on up to 128 s for attempt 9.
        return when (i) {
            1 -> Flowable.just(42L)
            10 -> Flowable.error(e)
            else -> {
                val delay = 2.0.pow((i - 2).toDouble()).toLong()
                Flowable.timer(delay, TimeUnit.SECONDS, Schedulers.computation()).observeOn(Schedulers.io())
            }
        }
    }

    private fun createSocketFlow(): Flowable<Update> {
        // Counts consecutive failures. It is created outside the create block so it survives
        // resubscriptions, and each new createSocketFlow call starts again at 0.
        val attempts = AtomicInteger(0)
        // A gap of 5 minutes without any update raises a timeout error, which goes through the
        // same retry path as socket failures.
        return Flowable.create(
            FlowableOnSubscribe<Update> { emitter ->
                val host = AppConstants.updatesUrl()
                // The token is read each time the flow is subscribed, so every reconnect uses the
                // current one.
                val url = "$host?sid=${model.authToken}&version=128&proto=1"
                val request = Request.Builder().url(url).build()

                val socket = object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        Timber.i("WebSocket is open")
                        // Resetting here means the backoff restarts from the immediate retry after
                        // any successful open.
                        attempts.set(0)
                    }

                    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                        val packet = ResponsePacket.parseFrom(bytes.toByteArray())
                        Timber.d("Update received %s", packet.toString())
                        emitter.onNext(protoMapper.map(packet.response))
                    }

                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                        // HTTP 401 and 426 handshake replies become typed errors that
                        // handleRetryAttempt passes on without retrying.
                        if (response != null && response.code() == 401) {
                            emitter.onError(UnauthorizedError())
                        } else if (response != null && response.code() == 426) {
                            emitter.onError(UpgradeRequiredError())
                        } else {
                            emitter.onError(t)
                        }
                    }

                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        Timber.i("WebSocket is closed $reason")
                        // A clean close completes the flow, and retryWhen does not resubscribe on
                        // completion. No new socket opens until the data-loaded flag emits true
                        // again.
                        emitter.onComplete()
                    }
                }

                val webSocket = okHttpClient.newWebSocket(request, socket)

                // Cancelling the subscription closes the socket with normal-closure code 1000.
                emitter.setCancellable(Cancellable { webSocket.close(1000, "") })
            }, BackpressureStrategy.BUFFER
        ).timeout(5, TimeUnit.MINUTES, Schedulers.computation()).observeOn(Schedulers.io())
            .retryWhen { f ->
                // Pairs each error with its attempt number since the socket last opened.
                f.flatMap { e -> handleRetryAttempt(e, attempts.incrementAndGet()) }
            }
            .share()
    }

    private object PassThroughFunction : Function<Flowable<Long>, Flowable<Long>> {
        override fun apply(flowable: Flowable<Long>): Flowable<Long> {
            return flowable
        }
    }
}
