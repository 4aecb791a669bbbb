/*
 * Logs the user out in two stages. scheduleJob runs on the caller's thread: it resets repository
 * state, writes preferences for the given flag, posts a LogOutEvent, cancels notifications and
 * queues this job with the flag. The job cancels sync tasks, blanks the saved uid and deletes the
 * Firebase instance id. For a forced logout with a stored session id, it also ends that session on
 * the server and then clears preferences.
 */
package com.bririnix.android.model.jobs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.events.EventBus
import com.bririnix.android.events.LogOutEvent
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.api.notifications.BriefNotificationManager
import com.bririnix.android.other.services.SyncTaskService
import com.google.firebase.iid.FirebaseInstanceId
import timber.log.Timber
import java.io.IOException

class LogOutJob(internal val model: ChatRepository,
                private val notificationManager: BriefNotificationManager,
                private val prefs: SharedPreferences,
                private val briefNavigator: EventBus,
                private val analyticsWrapper: AnalyticsWrapper) : AbstractBaseJob(model) {

    /**
     * FLAG is the extras key, and the three values pick the branch taken in both scheduleJob and
     * runJob.
     */
    companion object {
        const val FLAG = "flag"
        const val FLAG_FORCE = 1
        const val FLAG_EXPIRED = 2
        const val FLAG_UPGRADE_REQUIRED = 3
    }

    @SuppressLint("CheckResult")
    @Throws(IOException::class)
    override fun runJob(params: Job.Params) {
        analyticsWrapper.logOut()
        SyncTaskService.cancelTasks(context)
        prefs.edit().putString("KEY_SAVED_UID", "").apply()
        FirebaseInstanceId.getInstance().deleteInstanceId()
        // Extras without a flag default to FLAG_FORCE, which takes the server logout path.
        val flag = params.extras.getInt(FLAG, FLAG_FORCE)
        if (flag == FLAG_FORCE) {
            val sessionToken = prefs.getString("brief_sid", null)
            if (sessionToken != null) {
                // blockingAwait rethrows errors, which ends the job before the preferences below
                // are cleared.
                model.getSessionById(sessionToken).flatMapCompletable {
                    model.logOutSession(sessionToken)
                }.blockingAwait()
                val isImporting = model.isSyncing()
                // clear() removes every key, brief_sid included; only KEY_TUTORIAL_CHECKED is
                // written back, taken from isSyncing.
                prefs.edit().clear().putBoolean("KEY_TUTORIAL_CHECKED", isImporting).apply()
            }
        }
    }

    fun scheduleJob(flag: Int) {
        // When data is not loaded nothing happens at all, not even scheduling the job.
        if (!model.isDataLoaded()) {
            return
        }
        model.resetState()
        // FLAG_UPGRADE_REQUIRED keeps other preferences and records the upgrade; FLAG_EXPIRED
        // clears them here; FLAG_FORCE leaves clearing to runJob.
        if (flag == FLAG_UPGRADE_REQUIRED) {
            prefs.edit().putBoolean("IS_UPGRADE_REQUIRED", true)
                .putInt("VERSION_CODE_NEEDED_TO_UPGRADE", 100070)
                .apply()
        } else if (flag == FLAG_EXPIRED) {
            val isImporting = model.isSyncing()
            prefs.edit().clear().putBoolean("KEY_TUTORIAL_CHECKED", isImporting).apply()
        }
        briefNavigator.logOut(LogOutEvent(flag))
        val currentThread = Thread.currentThread()
        // Every frame of the calling stack is logged, one line per frame, showing where the logout
        // was triggered.
        for (stackTraceElement in currentThread.stackTrace) {
            Timber.i(stackTraceElement.toString())
        }
        notificationManager.cancelNotifications()
        val builder = buildJobRequest()
        val params = PersistableBundleCompat()
        params.putInt(FLAG, flag)
        builder.setExtras(params)
        // Replaces any pending logout job, so the most recent flag is the one the job reads.
        builder.setUpdateCurrent(true)
        builder.build().schedule()
    }

}
