/*
 * Hosts a single PrivacyFragment: createComponent returns a new one, and newIntent builds the
 * Intent that launches this activity without extras.
 */
package com.bririnix.android.view.settings.privacy

import android.content.Context
import android.content.Intent
import com.bririnix.android.view.base.AbstractSingleFragmentActivity
import com.bririnix.android.view.settings.PrivacyFragment

class PrivacyActivity : AbstractSingleFragmentActivity() {

    override fun createComponent(): PrivacyFragment {
        return PrivacyFragment.newInstance()
    }

    companion object Factory {
        
        fun newIntent(context: Context) = Intent(context, PrivacyActivity::class.java)
        
    }
}
