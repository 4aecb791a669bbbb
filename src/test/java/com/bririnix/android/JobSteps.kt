package com.bririnix.android

import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.JobCat
import com.sun.net.httpserver.HttpServer
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/**
 * The platform's job scheduler does not run jobs under Robolectric: this does its part for the first scheduled job of
 * [job]'s class, on a worker thread as android-job does, and gives its result.
 */
fun runScheduledJob(job: Class<out Job>): Job.Result = runJobRequest(job, waitFor("${job.simpleName} to be scheduled") {
    JobManager.instance().getAllJobRequestsForTag(job.canonicalName!!).firstOrNull()
})

/** Runs the scheduled [request] of [job]'s class on a worker thread, as android-job does, and gives its result. */
fun runJobRequest(job: Class<out Job>, request: JobRequest): Job.Result {
    val result = arrayOfNulls<Job.Result>(1)
    Thread {
        val common = JobProxy.Common(RuntimeEnvironment.getApplication(), JobCat(job.simpleName), request.jobId)
        result[0] = common.executeJobRequest(common.getPendingRequest(true, true)!!, null)
    }.start()
    return waitFor("${job.simpleName} to finish") { result[0] }
}

/** Runs [block] with the API host set to [url], then sets it back. */
fun <T> withApiUrl(url: String, block: () -> T): T {
    val apiUrl = System.getProperty("bririnix.api.url")
    System.setProperty("bririnix.api.url", url)
    try {
        return block()
    } finally {
        System.setProperty("bririnix.api.url", apiUrl)
    }
}

/** Runs [block] against a host that answers every request with 500 Internal Server Error. */
fun <T> withFailingServer(block: () -> T): T {
    val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
    failing.start()
    try {
        return withApiUrl("http://127.0.0.1:${failing.address.port}/api/", block)
    } finally {
        failing.stop(0)
    }
}
