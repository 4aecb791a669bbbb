/*
 * Syncs a task's checklist with the server. scheduleJob saves the checklist locally, flattens its
 * runs into three parallel int arrays, and queues a job with those arrays and the text. runJob
 * rebuilds a TaskChecklist from the extras, sends it for the task and saves the returned update. A
 * run type survives the round trip only as done or undone: any type other than list_item_done is
 * stored as 0 and read back as list_item_undone.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Run
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.TaskNotFoundException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateTaskChecklistJob(private val model: ChatRepository) : AbstractBaseJob(model) {

    companion object {
        const val LOCAL_ID = "LOCAL_ID"
        const val CHECKLIST_TEXT = "CHECKLIST_TEXT"
        const val RUN_OFFSETS = "RUN_OFFSETS"
        const val RUN_LENGTHS = "RUN_LENGTHS"
        const val RUN_TYPES = "RUN_TYPES"
    }

    @Throws(TaskNotFoundException::class)
    override fun runJob(params: Job.Params) {
        val localId = params.extras.getString(LOCAL_ID, "")!!
        model.getTaskByLocalId(localId)?.let { task ->
            if(task.id < 0) throw TaskNotFoundException()
            // If the text or any of the three arrays is missing, the job ends without sending
            // anything; the lambda parameter named offset holds the checklist text, not an offset.
            params.extras.getString(CHECKLIST_TEXT, null)?.let { offset ->
                params.extras.getIntArray(RUN_OFFSETS)?.let { offsets ->
                    params.extras.getIntArray(RUN_LENGTHS)?.let { lengths ->
                        params.extras.getIntArray(RUN_TYPES)?.let { types ->
                            val r = mutableListOf<Run>()
                            // Lengths and types are read at each index of offsets, so all three
                            // arrays must be the same size; scheduleJob ensures this by mapping
                            // all three from one runs list.
                            for (i in offsets.indices) {
                                r.add(Run(offsets[i], lengths[i], if(types[i] == 1) "list_item_done" else "list_item_undone"))
                            }
                            val checklist = TaskChecklist(task.id, offset, r)
                            model.updateTaskChecklist(task.id, checklist).blockingGet()?.let {
                                model.saveUpdate(it)
                            }
                        }
                    }
                }
            }
        }
    }

    fun scheduleJob(localId: String, checklist: TaskChecklist) {
        // The local save runs in its own coroutine, and the scheduling below carries on without
        // waiting for it to finish.
        GlobalScope.launch {
            model.saveChecklist(localId, checklist)
        }

        // Example: runs (0, 5, list_item_done) and (6, 4, list_item_undone) become offsets [0, 6],
        // lengths [5, 4] and types [1, 0].
        val offsets = checklist.runs.map { it.offset }.toIntArray()
        val lengths = checklist.runs.map { it.length }.toIntArray()
        // Run types are stored as 1 (done) or 0 (undone)
        val types = checklist.runs.map { if(it.type == "list_item_done") 1 else 0 }.toIntArray()

        // Tagging by local id with setUpdateCurrent means a newer checklist for the same task
        // replaces a job that has not run yet.
        val job = buildJobRequest("${UpdateTaskChecklistJob::class.java.canonicalName}_$localId")
        job.setUpdateCurrent(true)
        val extras  = PersistableBundleCompat()
        extras.putString(LOCAL_ID, localId)
        extras.putString(CHECKLIST_TEXT, checklist.text)
        extras.putIntArray(RUN_OFFSETS, offsets)
        extras.putIntArray(RUN_LENGTHS, lengths)
        extras.putIntArray(RUN_TYPES, types)
        job.setExtras(extras)
        job.build().schedule()
    }
}
