/*
 * Base for the background jobs. Subclasses do their work in runJob and build their requests with
 * buildJobRequest. onRunJob checks repository state, runs runJob, and maps any thrown error to
 * either a retry or a permanent failure, calling onFailure only in the permanent case.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.bririnix.android.model.BaseServerError
import com.bririnix.android.model.InternalServerError
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.TaskNotFoundException
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import timber.log.Timber

abstract class AbstractBaseJob(private val model: ChatRepository) : Job() {
    @Throws(TaskNotFoundException::class, IOException::class)
    abstract fun runJob(params: Job.Params)

    /**
     * The default tag is the subclass's canonical name. Backoff starts at 1000 ms and grows
     * exponentially, and the execution window spans 1 ms to 7 days.
     */
    fun buildJobRequest(tag: String = javaClass.canonicalName!!): JobRequest.Builder {
        return JobRequest.Builder(tag)
                //only run when connected
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                //backoff
                .setBackoffCriteria(1000, JobRequest.BackoffPolicy.EXPONENTIAL)
                //run within the next 7 days
                .setExecutionWindow(1L, TimeUnit.DAYS.toMillis(7))
                //enforce the requirements
                .setRequirementsEnforced(true)
    }

    override fun onRunJob(params: Job.Params): Job.Result {
        // Until data is loaded, every job except LogOutJob reports SUCCESS without running, so it
        // is dropped rather than retried.
        if (!model.isDataLoaded() && this::class != LogOutJob::class)
            return Job.Result.SUCCESS

        try {
            runJob(params)
        } catch (t: Throwable) {
            Timber.e(t)
            // FileNotFoundException is an IOException, so it must be tested before IOException to
            // yield FAILURE. The cause checks handle exceptions that arrive wrapped inside another
            // throwable.
            val result = when {
                t is TaskNotFoundException -> Job.Result.RESCHEDULE
                t is HttpException -> {
                    val code = t.code()
                    // For example, 404 gives FAILURE, while 500 or 503 falls to RESCHEDULE.
                    if (code in 400..499) {
                        Job.Result.FAILURE
                    } else {
                        Job.Result.RESCHEDULE
                    }
                }
                t is FileNotFoundException -> Job.Result.FAILURE
                t is IOException -> Job.Result.RESCHEDULE
                t.cause is FileNotFoundException -> Job.Result.FAILURE
                t.cause is IOException -> Job.Result.RESCHEDULE
                t.cause is InternalServerError -> Job.Result.RESCHEDULE
                t.cause is BaseServerError -> Job.Result.FAILURE
                else -> Job.Result.FAILURE
            }
            if (result == Job.Result.FAILURE) {
                onFailure(params)
            }
            Timber.d("result=$result")
            return result
        }
        return Job.Result.SUCCESS
    }

    open fun onFailure(params: Job.Params) {}

}
