/*
 * Hosts a single SharedFilesFragment for one peer and share target. createIntent writes both into
 * the intent, and createComponent reads them back under the same private keys.
 */
package com.bririnix.android.view.attachments

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class SharedFilesActivity : AbstractSingleFragmentActivity() {
    override fun createComponent(): Fragment? {
        val peerId: String? = intent.getStringExtra(UNIQUE_PEER_ID)
        // If either extra is missing, no fragment is built and null is returned.
        val type: ShareTarget? = intent.getSerializableExtra(EXTRA_TYPE) as ShareTarget?
        return if (peerId != null && type != null) SharedFilesFragment.newInstance(peerId, type) else null
    }

    companion object {
        private const val UNIQUE_PEER_ID = "UNIQUE_PEER_ID"
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        fun createIntent(context: Context, uniquePeerId: String, type: ShareTarget): Intent {
            val intent = Intent(context, SharedFilesActivity::class.java)
            intent.putExtra(UNIQUE_PEER_ID, uniquePeerId)
            // Written as a Serializable extra, which matches the getSerializableExtra read in
            // createComponent.
            intent.putExtra(EXTRA_TYPE, type)
            return intent
        }
    }
}
