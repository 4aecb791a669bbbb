/*
 * Hosts NewChatFragment as the screen's single fragment; createIntent builds the explicit Intent
 * other screens use to open it.
 */
package com.bririnix.android.view.new_chat

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class NewChatActivity : AbstractSingleFragmentActivity() {

    override fun createComponent(): Fragment {
        return NewChatFragment.newInstance()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NewChatActivity::class.java)
        }
    }
}
