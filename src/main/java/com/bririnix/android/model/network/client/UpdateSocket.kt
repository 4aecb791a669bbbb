package com.bririnix.android.model.network.client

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
import h.d0
import h.g0
import h.i0
import h.m0
import h.n0
import i.f_2
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class UpdateSocket(
    okHttpClient: d0,
    private val model: ChatRepository,
    private val protoMapper: ProtoMapper
) {

    private val okHttpClient: d0

    init {
        this.okHttpClient = okHttpClient.v()
            .b(15, TimeUnit.SECONDS)
            .a()
    }

    fun updatesWhenLoggedIn(): Flowable<Update> {
        return model.isLoggedInObservable()
            .p { loggedIn -> if (loggedIn) createSocketFlow() else Flowable.empty() }
    }

    // Exponential backoff between reconnects; the tenth attempt gives up
    private fun handleRetryAttempt(e: Throwable, i: Int): Flowable<Long> {
        // Auth and upgrade errors end retrying at once.
        if (e is UnauthorizedError || e is UpgradeRequiredError) {
            return Flowable.error(e)
        }
        // i runs from 1 to 10. The first retry fires without delay.
        return when (i) {
            1 -> Flowable.just(42L)
            10 -> Flowable.error(e)
            else -> {
                // i=2 waits 1 s, i=3 waits 2 s, i=9 waits 128 s.
                val delay = 2.0.pow((i - 2).toDouble()).toLong()
                Flowable.timer(delay, TimeUnit.SECONDS, Schedulers.a()).observeOn(Schedulers.io())
            }
        }
    }

    private fun createSocketFlow(): Flowable<Update> {
        return Flowable.create(
            FlowableOnSubscribe<Update> { emitter ->
                val host = "wss://updates.example/api/listen"
                // The token is read on each subscription, so every reconnect uses the current one.
                val url = "$host?sid=${model.authToken}&version=128&proto=1"
                val request = g0.a().b(url).a()

                val socket = object : n0() {
                    override fun a(webSocket: m0?, response: i0?) {
                        k.a.a.c("WebSocket is open")
                    }

                    override fun a(webSocket: m0, bytes: f_2) {
                        val packet = ResponsePacket.parseFrom(bytes.n())
                        k.a.a.a("Update received %s", packet.toString())
                        emitter.onNext(protoMapper.map(packet.data))
                    }

                    override fun a(webSocket: m0?, t: Throwable, response: i0?) {
                        // HTTP 401 and 426 become typed errors so handleRetryAttempt stops
                        // retrying.
                        if (response != null && response.c() == 401) {
                            emitter.onError(UnauthorizedError())
                        } else if (response != null && response.c() == 426) {
                            emitter.onError(UpgradeRequiredError())
                        } else {
                            emitter.onError(t)
                        }
                    }

                    override fun a(webSocket: m0?, code: Int, reason: String?) {
                        k.a.a.c("WebSocket is closed $reason")
                        // A normal close completes the stream. retryWhen resubscribes only after
                        // errors.
                        emitter.onComplete()
                    }
                }

                val webSocket = okHttpClient.a(request, socket)

                // Cancelling closes the socket with the normal-closure code 1000.
                emitter.setCancellable(Cancellable { webSocket.a(1000, "") })
            }, BackpressureStrategy.BUFFER
        ).f(5, TimeUnit.MINUTES, Schedulers.a()).observeOn(Schedulers.io())
            .retryWhen { f ->
                val varargs = Flowable.range(1, 10)
                // Pairs each error with its attempt number from the range.
                val biFunction = RetryBiFunction(::handleRetryAttempt)
                f.zipWith(varargs, biFunction).g(PassThroughFunction)
            }
            .share()
    }

    private object PassThroughFunction : Function<Flowable<Long>, Flowable<Long>> {
        override fun apply(flowable: Flowable<Long>): Flowable<Long> {
            return flowable
        }
    }
}
