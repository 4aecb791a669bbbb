package com.bririnix.android.view.onboarding

import androidx.lifecycle.ViewModel
import com.bririnix.android.other.rx.plusAssign
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * ViewModel that keeps a countdown in seconds for each phone number.
 * Every new entry restarts a ticker that counts the stored values down to zero.
 */
class PhoneCountViewModel : ViewModel() {

    private val inputRelay = PublishRelay.create<Pair<String, Int>>()
    private val disposables = CompositeDisposable()
    
    /**
     * Holds the latest decayed counts. The scan reads this instead of its own accumulator, so a
     * new entry builds on the values as counted down so far.
     */
    private val countsRelay = BehaviorRelay.create<Map<String, Int>>()

    init {
        val disposable = inputRelay
            .scan(
                emptyMap<String, Int>(),
                BiFunction<Map<String, Int>, Pair<String, Int>, Map<String, Int>> { _, pair ->
                    val currentCounts = countsRelay.value.orEmpty()
                    accumulateCounts<String, Int>(currentCounts, pair, 0)
                }
            )
            .switchMap { 
                // The ticker runs as long as the highest value, or 60 seconds when there is none
                val intervalLen = (it.maxByOrNull { (_, countValue) -> countValue }?.value ?: 60).toLong()
                // The scan seed is emitted first, so an empty map starts a 60-tick run. The first
                // tick fires at once with 1, so 30 shows as 29 immediately and reaches 0 after 29
                // more seconds. If every value is 0, the range is empty.
                createIntervalObservable(intervalLen, countDecayMapper(it))
            }
            .subscribe(
                { countsRelay.accept(it) },
                { 
                    // An error is only logged and ends the subscription, so later updates are not
                    // counted down.
                    Timber.e(it)
                }
            )

        disposables += disposable
    }

    fun updateCount(phoneNumber: String, count: Int) {
        inputRelay.accept(Pair(first = phoneNumber, second = count))
    }

    fun getPhoneCount(phoneNumber: String): Int {
        // Unknown numbers and numbers with no tick yet read as 0.
        return countsRelay.value?.get(phoneNumber) ?: 0
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * A new key is stored with its given value.
     * {a=30} plus (b, 20) gives {a=30, b=20}, and {} plus (b, 20) gives {b=20}.
     */
    private fun <K, V> accumulateCounts(map : Map<K, V>, pair: Pair<K, V>, default: V): Map<K, V> {
        return if (map.isEmpty().not() && map.containsKey(pair.first).not()) {
            map.toMutableMap().apply {
                put(pair.first, pair.second)
            }
        } else {
            map.plus(pair)
        }
    }

    // Subtracts the elapsed seconds from every value, never going below zero
    private fun countDecayMapper(counts: Map<String, Int>): (Long) -> Map<String, Int> = { elapsed ->
        counts.mapValues { (_, value) ->
            (value - elapsed.toInt()).coerceAtLeast(0)
        }
    }

    // Emits 1..intervalLen, one value per second, mapped through the given mapper
    private fun createIntervalObservable(
        intervalLen: Long,
        mapper: (Long) -> Map<String, Int>
    ): Observable<Map<String, Int>> =
        Observable.intervalRange(1L, intervalLen, 0L, 1L, TimeUnit.SECONDS)
            .map(mapper)
}
