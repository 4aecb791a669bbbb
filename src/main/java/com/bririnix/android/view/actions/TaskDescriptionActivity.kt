/*
 * Hosts TaskDescriptionFragment for one task: createComponent passes the task id from
 * createIntent's extras, giving "" when the key is absent and no fragment when the intent has no
 * extras.
 */
package com.bririnix.android.view.actions

import android.content.Context
import android.content.Intent
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

internal class TaskDescriptionActivity : AbstractSingleFragmentActivity() {

    override fun createComponent() = intent.extras?.let {
        TaskDescriptionFragment.newInstance(it.getString("KEY_TASK_ID", ""))
    }

    companion object TaskDescriptionActivityFactory {
        fun createIntent(context: Context, taskId: String) = Intent(context, TaskDescriptionActivity::class.java)
            .apply { putExtra("KEY_TASK_ID", taskId) }
    }
}
