/*
 * Forwards events from a source peer to a destination peer within a fixed time limit. scheduleJob
 * records the current TrueTime as the start time and schedules a network-bound job with the peer
 * ids and local event ids. onRunJob fails the job once five minutes have passed since scheduling.
 * Otherwise it loads the events by id and sends them with forwardEvents2, mapping each error to
 * FAILURE or RESCHEDULE. Every FAILURE goes through onFailure, which drops the local ids and shows
 * a failure notification for the destination peer.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Peer
import com.bririnix.android.model.BaseServerError
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.api.notifications.BriefNotificationManager
import com.instacart.library.truetime.TrueTime
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ForwardEventsJob(
        private val model: ChatRepository,
        val notificationManager: BriefNotificationManager
) : Job() {

    /**
     * 5 minutes is 300000 ms. This value is both the end of the execution window and the age limit
     * checked in onRunJob.
     */
    private val timeLimit = TimeUnit.MINUTES.toMillis(5)

    override fun onRunJob(params: Job.Params): Job.Result {
        val srcPeer = Peer(params.extras.getString(SRC_PEER_ID, ""))
        val dstPeer = Peer(params.extras.getString(DST_PEER_ID, ""))
        val uniqueEventIds = params.extras.getStringArray(LOCAL_EVENT_IDS).toList()

        // A missing START_TIME reads as 0, which makes diff very large, so the job fails at once.
        val startTime = params.extras.getLong(START_TIME, 0L)
        val now = TrueTime.now().time
        val diff = now - startTime
        Timber.i("Start: %s, now %s, diff %s", startTime, now, diff)
        // The start time is not updated when a job is rescheduled. A job scheduled at t and run at
        // t+360000 ms gives diff 360000, which is at least 300000, so it fails.
        if (diff >= timeLimit) {
            Timber.i("Diff is too large %s", diff)
            onFailure(uniqueEventIds, dstPeer.peerId, dstPeer.type)
            return Job.Result.FAILURE
        }

        val events = model.getEventsByMessageIds(uniqueEventIds)

        return try {
            model.forwardEvents2(srcPeer, dstPeer, events).blockingGet()
            Job.Result.SUCCESS
        } catch (t: Exception) {
            Timber.e(t)
            // Client errors (HTTP 400–499) end the job. Other HTTP codes, such as 503, and
            // IOExceptions, whether thrown directly or as the cause, lead to RESCHEDULE.
            // Everything else fails.
            val result = when {
                t is HttpException -> {
                    val statusCode = t.code()
                    if (statusCode in 400..499) Job.Result.FAILURE else Job.Result.RESCHEDULE
                }
                t is IOException -> Job.Result.RESCHEDULE
                t.cause is IOException -> Job.Result.RESCHEDULE
                t.cause is BaseServerError -> Job.Result.FAILURE
                else -> Job.Result.FAILURE
            }
            // Only a final failure clears the local ids. A reschedule keeps them so that the retry
            // can load the same events.
            if (result == Job.Result.FAILURE) {
                onFailure(uniqueEventIds, dstPeer.peerId, dstPeer.type)
            }
            result
        }
    }

    private fun onFailure(uniqueEventIds: List<String>, peerId: Long, peerType: String) {
        model.removeLocalIds(uniqueEventIds)
        notificationManager.showFailedEventNotification(peerId, peerType)
    }

    fun scheduleJob(srcPeerId: String, dstPeerId: String, uniqueEventIds: List<String>) {
        // The job tag is the class's canonical name, which the job creator has to map back to this
        // class.
        val builder = JobRequest.Builder(ForwardEventsJob::class.java.canonicalName!!)
        builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        // The job may start from 1 ms after scheduling up to timeLimit, which matches the age
        // check.
        builder.setExecutionWindow(1, timeLimit)
        // Rescheduled runs back off exponentially from 1000 ms.
        builder.setBackoffCriteria(1000, JobRequest.BackoffPolicy.EXPONENTIAL)
        val extra = PersistableBundleCompat()
        extra.putString(SRC_PEER_ID, srcPeerId)
        extra.putString(DST_PEER_ID, dstPeerId)
        extra.putStringArray(LOCAL_EVENT_IDS, uniqueEventIds.toTypedArray())
        // The start time is taken from TrueTime so that it can be compared with TrueTime.now() in
        // onRunJob.
        extra.putLong(START_TIME, TrueTime.now().time)
        builder.setExtras(extra)
        builder.build().schedule()
    }

    companion object {
        const val SRC_PEER_ID = "SRC_PEER_ID"
        const val DST_PEER_ID = "DST_PEER_ID"
        const val LOCAL_EVENT_IDS = "LOCAL_EVENT_IDS"
        const val START_TIME = "START_TIME"
    }
}
