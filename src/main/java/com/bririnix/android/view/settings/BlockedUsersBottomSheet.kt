/*
 * Bottom sheet offering to unblock one user. The host activity must implement Listener; onAttach
 * checks this and fails with a clear message if it does not. When the unblock row is tapped, the
 * sheet logs an analytics event, passes the user id from its arguments to the host, and closes.
 */
package com.bririnix.android.view.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.App
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class BlockedUsersBottomSheet : BottomSheetDialogFragment() {

  /**
   * Stays 0 when the sheet was created without arguments.
   */
  private var userId: Long = 0
  private lateinit var unbinder: Unbinder
  private lateinit var callback: BlockedUsersBottomSheet.Listener

  @Inject lateinit var analyticsWrapper: AnalyticsWrapper

  override fun onDestroyView() {
    super.onDestroyView()
    unbinder.unbind()
  }

  /**
   * Injection runs before super.onAttach, so analyticsWrapper is set before any later lifecycle
   * step.
   */
  override fun onAttach(context: Context) {
    (context.applicationContext as App).appComponent.inject(this)

    super.onAttach(context)

    try {
      callback = context as BlockedUsersBottomSheet.Listener
    } catch (e: ClassCastException) {
      // Replaces the plain cast error with one that names the host.
      throw ClassCastException("${activity} must implement BlockedUsersBottomSheetListener")
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    userId = arguments?.getLong("KEY_USER_ID") ?: 0L
  }

  /**
   * The analytics event is logged before the host is told to unblock, then the sheet closes.
   */
  @OnClick(R.id.ll_unblock)
  fun onClick() {
    analyticsWrapper.logEvent(89,
        1001,
        mapOf("from" to "block_list"))

    callback.onUnblockUser(userId)
    dismiss()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The unbinder is kept so onDestroyView can release the bound views.
    return inflater.inflate(R.layout.sheet_blocked_users, container, false)
        .also { unbinder = ButterKnife.bind(this, it) }
  }

  companion object FACTORY {

    /**
     * The user id is kept in the arguments Bundle, which is what onCreate reads it back from.
     */
    fun newInstance(userId: Long) = BlockedUsersBottomSheet().apply {
      setArguments(Bundle().apply {
        putLong("KEY_USER_ID", userId)
      })
    }
  }

  interface Listener {
    fun onUnblockUser(userId: Long)
  }
}
