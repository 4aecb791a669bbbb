/*
 * Hosts a single TagContactsFragment for one tag id. createIntent writes the id into the
 * "EXTRA_TAG_ID" extra, and createComponent reads it back, with 0 as the default.
 */
package com.bririnix.android.view.tag_contacts

import android.content.Context
import android.content.Intent
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class TagContactsActivity : AbstractSingleFragmentActivity() {

    companion object {
        fun createIntent(context: Context, tagId: Long): Intent {
            val intent = Intent(context, TagContactsActivity::class.java)
            intent.putExtra("EXTRA_TAG_ID", tagId)
            return intent
        }
    }

    override fun createComponent(): TagContactsFragment = TagContactsFragment.newInstance(intent.getLongExtra("EXTRA_TAG_ID", 0))

}
