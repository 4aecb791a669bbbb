/*
 * Hosts the name-editing fragment in a single-fragment activity: createIntent packs the peer type
 * and id as extras, and createComponent hands those extras to the fragment as its arguments.
 */
package com.bririnix.android.view.editname

import android.content.Context
import android.content.Intent
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class EditNameActivity : AbstractSingleFragmentActivity() {

    companion object launcher {

        fun createIntent(context: Context, peerType: String, peerId: Long): Intent {
            return Intent(context, EditNameActivity::class.java).apply {
                putExtra("KEY_PEER_TYPE", peerType)
                putExtra("KEY_PEER_ID", peerId)
            }
        }
    }

    override fun createComponent(): EditNameFragment? {
        // Returns null when the intent carries no extras.
        return intent.extras?.let { componentArguments ->
            EditNameFragment.newInstance(componentArguments)
        }
    }

}
