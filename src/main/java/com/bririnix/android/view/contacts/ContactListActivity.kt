/*
 * Hosts the contact list screen by supplying a new ContactListFragment as its single fragment.
 */
package com.bririnix.android.view.contacts

import androidx.fragment.app.Fragment
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class ContactListActivity : AbstractSingleFragmentActivity() {
    override fun createComponent(): Fragment {
        return ContactListFragment.newInstance()
    }
}
