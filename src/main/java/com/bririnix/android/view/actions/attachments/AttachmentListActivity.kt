/*
 * Hosts the attachment list for one task. createIntent stores a TaskIdPair under "KEY_TASK_ID",
 * and createComponent reads it back to build the AttachmentListFragment. The TaskIdCallback
 * methods pass attachment ids on to that fragment once it sits in R.id.fragment_container.
 */
package com.bririnix.android.view.actions.attachments

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.data.TaskIdPair
import com.bririnix.android.view.actions.TaskIdCallback
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

/**
 * The Activity that handles showing the {@link AttachmentListFragment}
 */
class AttachmentListActivity : AbstractSingleFragmentActivity(), TaskIdCallback {
    companion object ActivityLauncher {
        /**
         * The extra key must match the one createComponent reads. TaskIdPair is stored as a
         * Serializable.
         */
        fun createIntent(context: Context, taskIdPair: TaskIdPair): Intent {
            val intent =  Intent(context, AttachmentListActivity::class.java)
            intent.putExtra("KEY_TASK_ID", taskIdPair)
            return intent
        }
    }

    /**
     * Gets the fragment being displayed in the activity.
     * @return The {@link AttachmentListFragment} that is shown.
     */
    private val attachmentFragment: AttachmentListFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? AttachmentListFragment

    override fun createComponent(): Fragment? {
        // If the extra is missing, the cast gives null and no fragment is created.
        val taskId = intent.getSerializableExtra("KEY_TASK_ID") as TaskIdPair?
        return if (taskId != null) {
            AttachmentListFragment.newInstance(taskId)
        } else null
    }

    /**
     * Each callback looks the fragment up again and does nothing while no AttachmentListFragment
     * is in the container.
     */
    override fun onAttachmentOpened(id: Long) {
        attachmentFragment?.openAttachment(id)
    }

    override fun onAttachmentShared(id: Long) {
        attachmentFragment?.shareAttachment(id)
    }

    override fun onAttachmentDeleted(id: Long) {
        attachmentFragment?.deleteAttachment(id)
    }
}
