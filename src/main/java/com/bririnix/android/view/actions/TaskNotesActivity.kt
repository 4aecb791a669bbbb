/*
 * Hosts the task notes screen as a single fragment, passing along the task id it was launched
 * with.
 */
package com.bririnix.android.view.actions

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class TaskNotesActivity : AbstractSingleFragmentActivity() {
    /**
     * Without extras no fragment is created; extras lacking the key give an empty id.
     */
    override fun createComponent(): Fragment? {
        return intent.extras?.let {
            val text = it.getString("KEY_TASK_ID", "")
            TaskNotesFragment.newInstance(text)
        }
    }

    companion object {
        fun createIntent(context: Context, taskId: String): Intent {
            return Intent(context, TaskNotesActivity::class.java).apply {
                putExtra("KEY_TASK_ID", taskId)
            }
        }
    }
}
