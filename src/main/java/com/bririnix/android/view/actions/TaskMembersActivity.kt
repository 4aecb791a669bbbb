/*
 * Hosts TaskMembersFragment: createIntent puts an optional task id pair, the existing ids and a
 * team id into the extras, and createComponent reads them back under the same keys for
 * TaskMembersFragment.create.
 */
package com.bririnix.android.view.actions

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class TaskMembersActivity : AbstractSingleFragmentActivity() {

    override fun createComponent(): Fragment {
        return TaskMembersFragment.create(
            intent.getSerializableExtra("KEY_TASK_ID") as Pair<String, Long>?,
            intent.getLongArrayExtra("KEY_EXISTING_IDS"),
            intent.getLongExtra("KEY_TEAM_ID", -1L)

        )
    }

    companion object TaskMembersActivityFactory {
        fun createIntent(context: Context,
                         taskId: Pair<String, Long>? = null,
                         existingIds: List<Long> = emptyList(),
                         teamId: Long = -1L
        ) = Intent(context, TaskMembersActivity::class.java)
                .apply {
                    putExtra("KEY_TASK_ID", taskId)
                    // -1L is the default on both sides, so an unset team id and an absent extra
                    // reach the fragment as the same value.
                    putExtra("KEY_TEAM_ID", teamId)
                    // Stored as a LongArray, which is how createComponent reads it back, and an
                    // empty list gives an empty array.
                    putExtra("KEY_EXISTING_IDS", existingIds.toLongArray())
                }
    }
}
