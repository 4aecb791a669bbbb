/*
 * Shows a single BlockedUsersFragment and passes unblock requests from BlockedUsersBottomSheet,
 * which is attached to this activity, on to that fragment.
 */
package com.bririnix.android.view.settings

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class BlockedUsersActivity : AbstractSingleFragmentActivity(), BlockedUsersBottomSheet.Listener {

  override fun createComponent(): Fragment = BlockedUsersFragment()

  /**
   * If the fragment in the container is not a BlockedUsersFragment, the request is dropped.
   */
  override fun onUnblockUser(userId: Long) {
    (supportFragmentManager.findFragmentById(R.id.fragment_container) as? BlockedUsersFragment)
        ?.unblockUser(userId)
  }

  companion object Factory {
    fun createIntent(context: Context) = Intent(context, BlockedUsersActivity::class.java)
  }
}
