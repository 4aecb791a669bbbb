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
import com.google.android.material.bottomsheet.b
import javax.inject.Inject

class BlockedUsersBottomSheet : b() {

  private var userId: Long = 0
  private lateinit var unbinder: Unbinder
  private lateinit var callback: BlockedUsersBottomSheet.Listener

  @Inject lateinit var analyticsWrapper: AnalyticsWrapper

  override fun O0() {
    super.O0()
    // unbinder is lateinit and assigned only in the view-inflating method, so that must have run
    // first.
    unbinder.a()
  }

  override fun a(context: Context) {
    (context.applicationContext as App).appComponent.inject(this)

    super.a(context)

    try {
      // The host context must implement Listener; anything else fails with this message.
      callback = context as BlockedUsersBottomSheet.Listener
    } catch (e: ClassCastException) {
      throw ClassCastException("${b0()} must implement BlockedUsersBottomSheetListener")
    }

  }

  override fun e(savedInstanceState: Bundle?) {
    super.e(savedInstanceState)
    // Missing arguments fall back to user id 0.
    userId = g0()?.getLong("KEY_USER_ID") ?: 0L
  }

  @OnClick(R.id.ll_unblock)
  fun onClick() {
    // Logged before the host is told, so the event is recorded even if unblocking fails.
    analyticsWrapper.logEvent(89,
        1001,
        mapOf("from" to "block_list"))

    callback.onUnblockUser(userId)
    j1()
  }

  override fun a(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.sheet_blocked_users, container, false)
        .also { unbinder = ButterKnife.a(this, it) }
  }

  companion object Factory {

    /**
     * The id travels in the arguments bundle under KEY_USER_ID and is read back in e().
     */
    fun newInstance(userId: Long) = BlockedUsersBottomSheet().apply {
      o(Bundle().apply {
        putLong("KEY_USER_ID", userId)
      })
    }
  }

  interface Listener {
    fun onUnblockUser(userId: Long)
  }
}
