/*
 * Adds retries to Retrofit calls. The RxJava2 factory builds the normal adapter, and
 * RetryingCallAdapter wraps each Single, Completable, Observable, Flowable or Maybe it produces
 * with retryWhen. Every failure passes through retryFunction, which numbers attempts 1 to 5, and
 * then through handleHttpError, which maps HTTP codes to app errors. Only status 429 is retried;
 * other errors end the stream, and 401 and 426 also schedule a LogOutJob.
 */
package com.bririnix.android.model.retry

import com.bririnix.android.BriefJobCreator
import com.bririnix.android.RequestPacket
import com.bririnix.android.model.InternalServerError
import com.bririnix.android.model.MethodNotAllowedError
import com.bririnix.android.model.NotFoundError
import com.bririnix.android.model.ServerError
import com.bririnix.android.model.UnauthorizedError
import com.bririnix.android.model.UpgradeRequiredError
import com.bririnix.android.model.jobs.LogOutJob
import dagger.Lazy
import com.bririnix.android.other.logging.PrivacyRedactor
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import okio.Buffer
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetryingCallAdapterFactory(private val jobGenerator: Lazy<BriefJobCreator>) : CallAdapter.Factory() {

    private val rxCallAdapterFactory = RxJava2CallAdapterFactory.create()

    /**
     * Returns null when the RxJava2 factory cannot handle returnType, so Retrofit can try other
     * factories; otherwise the adapter is wrapped.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return rxCallAdapterFactory.get(returnType, annotations, retrofit)?.let {
            @Suppress("unchecked_cast")
            RetryingCallAdapter<Any>(jobGenerator, it as CallAdapter<Any, Any>)
        }
    }

    class RetryingCallAdapter<R>(private val jobGenerator: Lazy<BriefJobCreator>, private val callAdapter: CallAdapter<R, Any>): CallAdapter<R, Any> {

        companion object {}

        /**
         * responseType is delegated unchanged, so only the Rx object returned by adapt is altered,
         * not how the body is decoded.
         */
        override fun responseType() = callAdapter.responseType()

        override fun adapt(call: Call<R>): Any =
                when (val callResult = callAdapter.adapt(call)) {
                    is Single<*> -> retrySingle(callResult)
                    is Completable -> retryCompletable(callResult)
                    is Observable<*> -> retryObservable(callResult)
                    is Flowable<*> -> retryFlowable(callResult)
                    is Maybe<*> -> retryMaybe(callResult)
                    else -> TODO("Unknown type")
                }

        /**
         * zipWith pairs the n-th error with n, from 1 to 5. flatMap then lets an emitted value
         * resubscribe the source and lets an error end it.
         */
        private fun retryFunction() = { attempts: Flowable<out Throwable> ->
            attempts.zipWith(Flowable.range(1, 5), BiFunction(::handleRetryAttempt)).flatMap { it }
        }

        /**
         * Errors other than HttpException end the stream unchanged.
         */
        private fun handleRetryAttempt(error: Throwable, attempt: Int): Flowable<Long> {
            return when (error) {
                is HttpException -> handleHttpError(error, attempt)
                else -> Flowable.error(error)
            }
        }

        private fun handleHttpError(error: HttpException, attempt: Int): Flowable<Long> {
            return when (error.code()) {
                // jobGenerator.get() is called only for 401 and 426. Each creates a LogOutJob by
                // class name and schedules it before the error is emitted.
                401 -> {
                    (jobGenerator.get().create(LogOutJob::class.java.canonicalName!!) as LogOutJob).scheduleJob(2)
                    Flowable.error(UnauthorizedError())
                }
                426 -> {
                    (jobGenerator.get().create(LogOutJob::class.java.canonicalName!!) as LogOutJob).scheduleJob(3)
                    Flowable.error(UpgradeRequiredError())
                }
                // The request URL goes into the error, or an empty string if any link of the
                // response chain is null.
                500 -> Flowable.error(InternalServerError(error.response()?.raw()?.request()?.url()?.toString() ?: ""))
                429 -> retryDelay(error, attempt)
                404 -> Flowable.error(NotFoundError())
                405 -> Flowable.error(MethodNotAllowedError())
                490 -> {
                    val request = error.response()?.raw()?.request()
                    if (request != null) {
                        val requestUrl = request.tag()
                        val buffer = Buffer()
                        // The body is serialized into the buffer and parsed back as a
                        // RequestPacket; with no body, parsing starts from an empty buffer.
                        request.body()?.writeTo(buffer)
                        // the rejected request body, decoded and redacted before it goes into the error
                        val text = RequestPacket.parseFrom(buffer.inputStream()).toString()
                        // Redaction runs first, then newlines are stripped so the message stays on
                        // one line.
                        val filteredText = PrivacyRedactor.redactSensitiveData(text).replace("\n", "")
                        Flowable.error(Exception("Malformed data $requestUrl: $filteredText"))
                    } else {
                        Flowable.error(Exception("request is null"))
                    }
                }
                else -> Flowable.error(ServerError(ServerError.ErrorCode.fromCode(error.code())))
            }
        }

        // first attempt retries at once, later ones back off exponentially, the fifth gives up
        private fun retryDelay(error: HttpException, attempt: Int): Flowable<Long> =
            when (attempt) {
                // Attempt 2 waits 2^0 = 1 s, attempt 3 waits 2 s and attempt 4 waits 4 s, on the
                // computation scheduler. The emitted value only triggers resubscription.
                1 -> Flowable.just(42L)
                5 -> Flowable.error(ServerError(ServerError.ErrorCode.fromCode(error.code())))
                else -> Flowable.timer(2.0.pow(attempt - 2).toLong(), TimeUnit.SECONDS, Schedulers.computation())
            }

        /**
         * retryWhen on Single, Completable, Maybe and Flowable takes a Flowable-based handler, so
         * one retryFunction serves them all. The Observable is first turned into a buffered
         * Flowable.
         */
        private fun retrySingle(single: Single<*>) = single.retryWhen(retryFunction())

        private fun retryCompletable(completable: Completable) = completable.retryWhen(retryFunction())

        private fun retryObservable(observable: Observable<*>) = observable.toFlowable(BackpressureStrategy.BUFFER).retryWhen(retryFunction())

        private fun retryFlowable(flowable: Flowable<*>) = flowable.retryWhen(retryFunction())

        private fun retryMaybe(maybe: Maybe<*>) = maybe.retryWhen(retryFunction())
    }
}
