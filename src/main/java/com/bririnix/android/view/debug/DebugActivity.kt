/*
 * Hosts one DebugFragment, supplied by createComponent, and offers newIntent so callers can start
 * this activity with an explicit intent.
 */
package com.bririnix.android.view.debug

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class DebugActivity : AbstractSingleFragmentActivity() {

    override fun createComponent(): Fragment = DebugFragment.create()

    companion object {

        fun newIntent(context: Context): Intent = Intent(context, DebugActivity::class.java)
    }
}
