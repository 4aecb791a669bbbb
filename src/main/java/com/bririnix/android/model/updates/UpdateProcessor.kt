/*
 * Applies batches of server updates in useq order on one shared worker, blocking the calling
 * thread until the batch is done. Containers are flattened and their snapshots stored first.
 * Updates without a useq go straight to handler.handleUpdates. The rest are deduplicated, sorted
 * and filtered against the stored useq, and gaps are filled with fetchUpdates. Forwarded-message
 * times are adjusted before the batch goes to handler.processUpdates. Afterwards the highest useq
 * is recorded and the entry for the batch time deleted. Failures other than IO or interruption
 * trigger initColdStart.
 */
package com.bririnix.android.model.updates

import com.bririnix.android.Preconditions
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.data.UpdateWithUseq
import com.bririnix.android.model.ChatRepository
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Date
import java.util.concurrent.CountDownLatch
import timber.log.Timber

class UpdateProcessor(
    private val handler: UpdateHandler,
    private val model: ChatRepository
) {

    /**
     * Shared trampoline worker that serializes batches. A task scheduled while another thread is
     * draining this worker runs on that thread, and the latch below makes this caller wait for it.
     */
    private val worker = Schedulers.trampoline().createWorker()

    class UseqComparator : Comparator<UpdateWithUseq> {
        override fun compare(a: UpdateWithUseq, b: UpdateWithUseq): Int =
            compareValues(a.useq, b.useq)
    }

    private object UseqExtractor : Function1<UpdateWithUseq, Long> {
        override fun invoke(p1: UpdateWithUseq): Long = p1.useq
    }

    private class NewerThanFilter(private val useq: Long) : Function1<UpdateWithUseq, Boolean> {
        override fun invoke(p1: UpdateWithUseq): Boolean = p1.useq == 0L || p1.useq > useq
    }

    fun handleUpdate(update: Update) {
        processOnWorker(listOf(update))
    }

    fun processOnWorker(incomeUpdates: List<Update>, time: Long = System.currentTimeMillis()) {
        // The caller may block on the latch, so this must not run on the main thread.
        Preconditions.assertBackgroundThread()

        val signal = CountDownLatch(1)

        worker.schedule {
            try {
                handleUpdates(incomeUpdates, time)
            } catch (ex: RuntimeException) {
                // A RuntimeException that wraps an IOException or InterruptedException counts as
                // that cause. Any other failure also calls initColdStart().
                when (ex.cause ?: ex) {
                    is IOException, is InterruptedException -> Timber.e(ex)
                    else -> {
                        Timber.e(ex)
                        model.initColdStart()
                    }
                }
            } catch (ex: Exception) {
                when (ex) {
                    is IOException, is InterruptedException -> Timber.e(ex)
                    else -> {
                        Timber.e(ex)
                        model.initColdStart()
                    }
                }
            }
            signal.countDown()
        }

        // The latch is already at zero when the trampoline ran the task synchronously on this
        // thread.
        if (signal.count == 0L) {
            return
        }

        try {
            signal.await()
        } catch (ex: InterruptedException) {
            // Restores the interrupt flag that await cleared.
            Thread.currentThread().interrupt()
        }

    }

    private fun handleUpdates(list: List<Update>, time: Long) {
        val (unpacked, updates) = partitionByUseq(flattenContainers(list))

        // Updates without a useq are handled first, before the ordered batch and whether or not it
        // is empty.
        handler.handleUpdates(updates)

        val adjustedUpdates = orderNewUpdates(unpacked)

        if (adjustedUpdates.isNotEmpty()) {
            val (loadedUpdates, needToThrow) = loadMissingUpdates(adjustedUpdates)
            val versionedUpdates = adjustSentTimes(loadedUpdates)

            updates += needToThrow

            Timber.d("Starting to handle updates: clientUseq = ${model.getUpdatesStateValue().useq}")

            val useqs = versionedUpdates.map { it.useq }
            Timber.d("Updates: size=${versionedUpdates.size}, useqs: $useqs")
            try {
                // blockingAwait wraps checked exceptions in a RuntimeException, so rethrowing the
                // cause lets an IOException reach processOnWorker as itself.
                handler.processUpdates(versionedUpdates).blockingAwait()
            } catch (e: RuntimeException) {
                throw e.cause ?: e
            }

            if (versionedUpdates.isNotEmpty()) {
                // The list is sorted ascending, so the last useq is the highest; a last useq of 0
                // is not stored.
                val maxUseq = versionedUpdates.last().useq
                if (maxUseq != 0L) {
                    model.restoreDataBaseEntry(maxUseq)
                }
                Timber.d("Updates handled: start useq = ${versionedUpdates.first().useq}; end useq = ${versionedUpdates.last().useq}")
            }
        }

        // Runs even when no useq updates arrived, but is skipped if any earlier step threw.
        model.deleteDataBaseEntry(time)
    }

    private fun orderNewUpdates(list: List<UpdateWithUseq>): List<UpdateWithUseq> {
        val useq = model.getUpdatesStateValue().useq
        // Example with stored useq 5 and incoming [7,6,7,3,0]: distinctBy keeps [7,6,3,0], sorting
        // gives [0,3,6,7], and the filter keeps [0,6,7]. Only one update with useq 0 survives.
        return list.distinctBy(UseqExtractor).sortedWith(UseqComparator()).filter(NewerThanFilter(useq))
    }

    private fun adjustSentTimes(list: List<UpdateWithUseq>): List<UpdateWithUseq> {
        val useq = model.getUpdatesStateValue().useq

        // Repeats the ordering against the current stored useq, then mutates forwarded events in
        // place. The update at index 2 with sentAt T becomes T+2 ms, giving forwarded messages
        // increasing times by position.
        return list.asSequence()
            // Drop updates with a repeated useq
            .distinctBy(UseqExtractor)
            // Order by Useq ASC
            .sortedWith(UseqComparator())
            // Use only new updates
            .filter(NewerThanFilter(useq))
            // Fix sentAt time for all forwarded messages
            .mapIndexed { index, update ->
                if (update is UpdateEventNew) {
                    if (update.event.fwdSentAt != null) {
                        update.event.sentAt = Date(update.event.sentAt.time + index)
                    }
                }
                update
            }.toList()
    }

    /**
     * Keeps the input order within each list. The second list is mutable so that the caller can
     * append to it.
     */
    private fun partitionByUseq(list: List<Update>): Pair<List<UpdateWithUseq>, MutableList<Update>> {
        val withUseq = ArrayList<UpdateWithUseq>()
        val withoutUseq = ArrayList<Update>()
        list.forEach {
            when (it) {
                is UpdateWithUseq -> withUseq += it
                else -> withoutUseq += it
            }
        }
        return withUseq to withoutUseq
    }

    private fun flattenContainers(list: List<Update>): List<Update> {
        val updates = ArrayList<Update>()
        // Only one level is unpacked. Each container's snapshot is stored before its inner updates
        // are added, and inner containers are kept as they are.
        list.forEach { update ->
            when (update) {
                is UpdateContainer -> {
                    unpackContainer(update)
                    updates += update.updates
                }
                else -> updates += update
            }
        }
        return updates
    }

    fun unpackContainer(container: UpdateContainer) {
        // The first component of the container is ignored.
        val (_, groups, users, tags) = container
        model.storeSnapshot(groups, users, tags)
    }

    /**
     * Returns whether there is a gap, the useq after which to load, and how many updates are
     * missing. Example with stored useq 5: [6,9] gives 6-5=1 and then 9-6=3, so (true, 6, 2). For
     * [0,8], the 0 resets the base to 5, so 8-5=3 gives (true, 5, 2).
     */
    private fun findUseqGap(list: List<UpdateWithUseq>): Triple<Boolean, Long, Int/*count*/> {
        if (list.isEmpty()) return Triple(false, -1L, 0)
        val useq = model.getUpdatesStateValue().useq
        for (i in 0 until list.size) {
            val current = if (i == 0 || list[i - 1].useq == 0L) useq else list[i - 1].useq
            val next = list[i].useq
            val diff = next - current
            if (diff > 1) return Triple(true, current, (diff - 1).toInt())
        }
        return Triple(false, -1, 0)
    }

    private fun loadMissingUpdates(list: List<UpdateWithUseq>): Pair<List<UpdateWithUseq>, List<Update>> {
        // A stored useq of -2 skips gap filling entirely.
        if (model.getUpdatesStateValue().useq == -2L) return list to emptyList()
        val (needToLoad, useq, count) = findUseqGap(list)
        if (needToLoad) {
            Timber.w("Wrong useq sequence!")
            // Fetches exactly the missing count, starting after the useq where the gap begins.
            val updatesList = model.fetchUpdates(useq, Date(), count).blockingGet()
            // Fetched updates are merged with the originals, then deduplicated and re-sorted by
            // orderNewUpdates.
            val (toBottom, needToThrowUpdates) = partitionByUseq(flattenContainers(updatesList.updates + list))

            val updates = orderNewUpdates(toBottom)

            val checkTopUseq = findUseqGap(updates)

            val checkTop = checkTopUseq.first

            if (checkTop) {
                // A gap at the same useq right after fetching means the fetch did not fill it.
                // Throwing stops the recursion, and processOnWorker then calls initColdStart
                // because this exception has no cause.
                if (checkTopUseq.second == useq) throw IllegalStateException("Loading useq #$useq second time in a row")
                // Recurses to fill the next gap and merges the non-useq updates gathered at each
                // level.
                val (wrongUpdates, toThrow) = loadMissingUpdates(updates)
                return wrongUpdates to (toThrow + needToThrowUpdates)
            } else {
                return updates to needToThrowUpdates
            }

        } else {
            return list to emptyList()
        }
    }

}
