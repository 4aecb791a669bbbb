/*
 * Hosts one EditSelfNameFragment and passes it the recipient number that createIntent stores as an
 * extra. If the extra is missing, the fragment gets an empty string.
 */
package com.bririnix.android.view.editselfname

import android.content.Context
import android.content.Intent

import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class EditSelfNameActivity : AbstractSingleFragmentActivity() {

    override fun createComponent(): EditSelfNameFragment =
            EditSelfNameFragment.create(number = intent.getStringExtra(EXTRA_RECIPIENT_NUMBER) ?: "")

    companion object launcher {
        // With the default, the fragment receives an empty recipient number.
        fun createIntent(context: Context, recipientNumber: String = "") =
                Intent(context, EditSelfNameActivity::class.java).apply {
                    putExtra(EXTRA_RECIPIENT_NUMBER, recipientNumber)
                }
    }
}
