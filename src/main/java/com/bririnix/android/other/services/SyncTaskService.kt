/*
 * Runs recurring background jobs registered with GcmNetworkManager, choosing the work by task tag:
 * an update check, a state reset, a blocking time fetch or a contact import. The companion builds
 * four PeriodicTasks whose tags match the branches in onRunTask, and can cancel all of them.
 * onCreate injects the repository, time source, update listener and foreground detector before any
 * task runs. onInitializeTasks schedules all four tasks again when the framework calls it.
 */
package com.bririnix.android.other.services

import android.annotation.SuppressLint
import android.content.Context
import com.bririnix.android.App
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.ForegroundDetector
import com.bririnix.android.other.UpdateCheckListener
import com.google.android.gms.gcm.GcmNetworkManager
import com.google.android.gms.gcm.GcmTaskService
import com.google.android.gms.gcm.PeriodicTask
import com.google.android.gms.gcm.TaskParams
import io.reactivex.Flowable
import java.util.Date
import javax.inject.Inject

@Suppress("DEPRECATION")
class SyncTaskService : GcmTaskService() {
	@Inject
	lateinit var model: ChatRepository
	@Inject
	lateinit var trueTime: Flowable<Date>
	@Inject
	lateinit var updateCheckListener: UpdateCheckListener
	@Inject
	lateinit var foregroundDetector: ForegroundDetector

	@SuppressLint("CheckResult")
	override fun onRunTask(taskParams: TaskParams): Int {
		// Result handed back to the scheduler: 0 for every tag except a failed NTP_SYNC, which
		// gives 1.
		var retval = 0
		// Tags must equal the strings set in the create*Task builders below; an unknown tag
		// matches no branch and returns 0.
		when (taskParams.tag) {
			"UseqSync" -> updateCheckListener.runUpdateCheck()
			"RESORT_EVENTS" -> {
				// The reset runs only while the app is in the background; in the foreground this
				// task does nothing.
				if (foregroundDetector.isForeground) {
				} else {
					model.resetState()
				}
			}
			"NTP_SYNC" -> retval = try {
				// Blocks the task thread until the time source emits; the value is discarded, so
				// only whether the call throws decides the result.
				trueTime.blockingFirst()
				0
			} catch (e: Exception) {
				// Any exception, including an error from the Flowable or its completing without a
				// value, gives 1.
				1
			}
			"ContactsSync" -> model.scheduleImportContacts()
		}
		return retval
	}

	/**
	 * Injection comes first so the lateinit fields are set before onRunTask reads them; reading
	 * one uninjected throws UninitializedPropertyAccessException.
	 */
	override fun onCreate() {
		(application as App).appComponent.inject(this)
		super.onCreate()
	}

	override fun onInitializeTasks() {
		super.onInitializeTasks()
		scheduleTasks(applicationContext)
	}

	companion object {
		fun cancelTasks(context: Context) {
			// Cancels every task registered for this service class, whatever its tag.
			GcmNetworkManager.getInstance(context)
				.cancelAllTasks(com.bririnix.android.other.services.SyncTaskService::class.java)
		}

		fun scheduleTasks(context: Context) {
			val taskManager = GcmNetworkManager.getInstance(context)
			taskManager.schedule(createUseqSyncTask())
			taskManager.schedule(createResortEventsTask())
			taskManager.schedule(createNtpSyncTask())
			taskManager.schedule(createContactsSyncTask())
		}

		private fun createNtpSyncTask(): PeriodicTask {
			val task = PeriodicTask.Builder()

			task.setPeriod(60L * 60) // 60 minutes
			task.setRequiresCharging(false)
			task.setRequiredNetwork(0)
			task.setTag("NTP_SYNC")
			task.setService(com.bririnix.android.other.services.SyncTaskService::class.java)

			return task.build()
		}

		private fun createResortEventsTask(): PeriodicTask {
			val task = PeriodicTask.Builder()

			// Like UseqSync and ContactsSync this task is persisted across reboots; NTP_SYNC never
			// calls setPersisted.
			task.setPeriod(60L * 15) // 15 minutes
			task.setRequiresCharging(false)
			task.setTag("RESORT_EVENTS")
			task.setService(com.bririnix.android.other.services.SyncTaskService::class.java)
			task.setPersisted(true)

			return task.build()
		}

		private fun createContactsSyncTask(): PeriodicTask {
			val task = PeriodicTask.Builder()

			task.setPeriod(24L * 60 * 60) // once a day
			task.setTag("ContactsSync")
			task.setRequiresCharging(false)
			task.setService(com.bririnix.android.other.services.SyncTaskService::class.java)
			// A 3600-second flex lets each daily run happen within the last hour of its
			// 86400-second period.
			task.setFlex(60L * 60)
			task.setPersisted(true)
			task.setRequiredNetwork(1)

			return task.build()
		}

		private fun createUseqSyncTask(): PeriodicTask {
			val task = PeriodicTask.Builder()

			task.setPeriod(60L * 15) // 15 minutes
			task.setRequiresCharging(false)
			task.setTag("UseqSync")
			task.setService(com.bririnix.android.other.services.SyncTaskService::class.java)
			// A 60-second flex lets the run happen within the final minute of each 900-second
			// period.
			task.setFlex(60L)
			task.setPersisted(true)
			task.setRequiredNetwork(0)

			return task.build()
		}
	}
}
