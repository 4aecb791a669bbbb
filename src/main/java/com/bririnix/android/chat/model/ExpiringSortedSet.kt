package com.bririnix.android.chat.model

import android.os.Handler
import android.os.Message
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import timber.log.Timber
import java.util.SortedSet
import java.util.TreeSet

/**
 * A set whose entries expire a fixed delay after they were last added
 */
class ExpiringSortedSet<T: Any> private constructor(private val delayMillis: Long, private val scheduler: Scheduler) {

    private val items = TreeSet<T>()
    /**
     * Serialized because add() may emit from any caller thread while expiries emit from the
     * handler's thread.
     */
    private val valueSubject = PublishProcessor.create<SortedSet<T>>().toSerialized()
    private val removeSubject = PublishProcessor.create<T>()
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the set must be
     * created on a Looper thread, and expiries are handled there.
     */
    private val removeHandler = ExpiryHandler(removeSubject)

    companion object {
        /**
         * Creates a new empty set with the given params
         * @param delayMillis - the number of milliseconds before removing an entry from the set
         * @param scheduler - the scheduler to observe events on
         */
        fun <T: Any> create(delayMillis: Long, scheduler: Scheduler): ExpiringSortedSet<T> = ExpiringSortedSet(delayMillis, scheduler)
    }

    init {
        removeSubject.subscribe(
                Consumer { obj ->
                    synchronized(items, {
                        items.remove(obj)
                    })
                    // Emits a snapshot copy of the set.
                    valueSubject.onNext(synchronized(items) { TreeSet(items) });
                },
                Consumer<Throwable>(Timber::e)
        )
    }

    /**
     * Adds an entry to this set and restarts its expiry delay
     */
    public fun add(value: T): Unit {
        val stored = synchronized(items, {
            items.add(value)
            items.ceiling(value)
        })
        valueSubject.onNext(synchronized(items) { TreeSet(items) })
        // Drops the pending expiry for this entry, so adding again restarts the delay
        // instead of queuing a second removal.
        removeHandler.removeMessages(value.hashCode(), stored)
        val message = Message.obtain()
        message.what = value.hashCode()
        message.obj = stored
        removeHandler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Emits updates to the set, sorted in natural ordering
     */
    public fun observeSorted(): Flowable<SortedSet<T>> = valueSubject.observeOn(scheduler)

    /**
     * Emits each removed entry
     */
    public fun observeRemovals(): Flowable<T> = removeSubject.observeOn(scheduler)

    /**
     * The handler which will send entries for removal
     */
    private class ExpiryHandler<T: Any>(private val removeSubject: PublishProcessor<T>) : Handler() {

        override public fun handleMessage(message: Message) {
            // Messages with no obj are ignored.
            @Suppress("UNCHECKED_CAST") val t = message?.obj
            if (t != null) {
                removeSubject.onNext(t as T)
            }
        }

    }

}
