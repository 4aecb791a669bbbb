/*
 * Sends a task title change to the server in the background. scheduleJob, on the executor, writes
 * the title into the locally stored task, then schedules a job tagged with the local id whose
 * extras carry that id and title. runJob later reads those extras, looks up the task, sends the
 * title through a blocking call and saves the returned update.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ServerError
import com.bririnix.android.model.TaskNotFoundException
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

class UpdateTaskTitleJob(
  private val model: ChatRepository,
  private val executor: Executor): AbstractBaseJob(model) {

  companion object {
    const val ID = "id"
    const val TITLE = "title"
  }

  override fun runJob(params: Job.Params) {
    val taskId = params.extras.getString(ID, "")
    val titleValue = params.extras.getString(TITLE, "")

    // Nothing to update when the task is no longer stored locally
    val task = model.getTaskByLocalId(taskId) ?: return
    val serverId = task.id

    when {
      // A negative server id makes the run throw TaskNotFoundException instead of calling the
      // server.
      serverId < 0 ->
        throw TaskNotFoundException()
      else ->
        try {
          // blockingGet keeps the run synchronous, so errors it raises reach the catch below,
          // which inspects their cause.
          val update = model.updateTaskTitle(serverId, titleValue).blockingGet()
          if (update != null) {
            model.saveUpdate(update)
          }
        } catch (e: java.lang.Exception) {
          // Only a ServerError cause is handled here: ErrActionNotFound removes the local task,
          // other server errors end the run without rethrowing, and any other cause is rethrown
          // wrapped.
          when (e.cause) {
            is ServerError -> {
              val serverError = e.cause as ServerError
              if (serverError.errorCode == ServerError.ErrorCode.ErrActionNotFound) {
                model.deleteDataBaseEntry(serverId)
              }
            }
            else -> throw java.lang.RuntimeException(e.cause)
          }
        }
    }
  }

  fun scheduleJob(localId: String, title: String) {
    executor.execute {
      model.getTaskByLocalId(localId)?.let {
        it.publicTitle = title
        model.saveTask(it)
      }
      // Because the tag includes the local id, setUpdateCurrent lets a later title for the same
      // task replace the scheduled one, while other tasks keep separate jobs.
      val request = buildJobRequest("${UpdateTaskTitleJob::class.java.canonicalName}_$localId")
      request.setUpdateCurrent(true)
      val extras = PersistableBundleCompat()
      extras.putString(ID, localId)
      extras.putString(TITLE, title)
      request.setExtras(extras)
      request.build().schedule()
    }
  }
}
