/*
 * Sends one locally created event to the server within a five-minute limit. scheduleJob stores the
 * local event id and the current TrueTime in the extras and asks for a run on a connected network.
 * onRunJob looks the event up and fails it once its age reaches the limit. Otherwise it sends the
 * event and maps any error to a retry or a final failure. Each final failure removes the local id
 * and shows a failed-send notification for the event's peer.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Event
import com.bririnix.android.model.BaseServerError
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.api.notifications.BriefNotificationManager
import com.instacart.library.truetime.TrueTime
import timber.log.Timber
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit

class SendEventJob(private val model: ChatRepository,
                   private val notificationManager: BriefNotificationManager) : Job() {

    companion object {
        const val LOCAL_EVENT_ID = "LOCAL_EVENT_ID"
        const val START_TIME = "START_TIME"
    }

    /**
     * 300,000 ms, used both as the end of the execution window and as the age cutoff in onRunJob.
     */
    private val timeLimit = TimeUnit.MINUTES.toMillis(5)

    /**
     * Cleanup for a final failure: the local id is dropped and the user is told which peer's send
     * failed.
     */
    private fun onFailure(localEventId: String,
                          peerId: Long,
                          peerType: String) {
        model.removeLocalIds(listOf(localEventId))
        notificationManager.showFailedEventNotification(peerId, peerType)

    }

    override fun onRunJob(params: Job.Params): Job.Result {
        val localEventId = params.extras.getString(LOCAL_EVENT_ID, "")
        // A missing START_TIME reads as 0, so diff equals the whole current time and the event is
        // failed at once.
        val startTime = params.extras.getLong(START_TIME, 0L)
        // Both timestamps come from TrueTime, so the difference is measured on one clock.
        val currentTime = TrueTime.now().time
        val diff = currentTime - startTime
        Timber.i("Start: %s, now %s, diff %s", startTime, currentTime, diff)

        // If no event matches the local id, there is nothing to send and the job reports SUCCESS
        // without notifying.
        return model.getEventsByMessageIds(listOf(localEventId))
            .takeIf(List<Event>::isNotEmpty)
            ?.firstOrNull()
            ?.let { event ->
                val peerId = event.peer.peerId
                val peerType = event.peer.type
                // Example: a start of 1,000,000 ms and a current time of 1,300,000 ms give a diff
                // of 300,000, equal to the limit, so the event fails without being sent.
                if (diff >= timeLimit) {
                    Timber.i("Diff is too large %s for localId %s", diff, localEventId)
                    onFailure(localEventId, peerId, peerType)
                    return Job.Result.FAILURE
                }

                val result: Job.Result = try {
                        // Events with a contact go through sendEvent2; all others through
                        // sendEvent, which also receives the local id.
                        if (event.hasContact()) {
                            model.sendEvent2(event = event).blockingGet()
                        } else {
                            model.sendEvent(event = event, localUniqueId = localEventId).blockingGet()
                        }
                    Job.Result.SUCCESS
                } catch (e: Exception) {
                    Timber.e(e)
                    when {
                        // When e.code() is in 400..499, the send is not retried; any other value
                        // reschedules.
                        e is HttpException -> when (e.code()) {
                            in 400..499 -> Job.Result.FAILURE
                            else -> Job.Result.RESCHEDULE
                        }
                        // Network errors, thrown directly or as a cause, reschedule under the
                        // backoff; BaseServerError causes and anything else are final failures.
                        e is IOException -> Job.Result.RESCHEDULE
                        e.cause is IOException -> Job.Result.RESCHEDULE
                        e.cause is BaseServerError -> Job.Result.FAILURE
                        else -> Job.Result.FAILURE
                    }
                }

                // Only FAILURE triggers cleanup; RESCHEDULE keeps the local id for the next
                // attempt.
                if (result == Job.Result.FAILURE) {
                    onFailure(localEventId, peerId, peerType)

                }
                result

            } ?: Job.Result.SUCCESS
    }

    fun scheduleJob(locaEventId: String) {
        val tag = SendEventJob::class.java.canonicalName
        val builder = JobRequest.Builder(tag!!)
        builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        // The window runs from 1 ms to the limit; a retry that starts after five minutes fails the
        // age check rather than sending.
        builder.setExecutionWindow(1, timeLimit)
        builder.setBackoffCriteria(1000, JobRequest.BackoffPolicy.EXPONENTIAL)

        val params = PersistableBundleCompat()
        params.putString(LOCAL_EVENT_ID, locaEventId)
        params.putLong(START_TIME, TrueTime.now().time)
        builder.setExtras(params)
        builder.build().schedule()
    }

}
