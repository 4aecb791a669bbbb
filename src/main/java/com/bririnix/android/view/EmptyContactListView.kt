/*
 * Placeholder for an empty contact list that offers three actions: ask for contacts permission,
 * share an invite link built from the username, or open the new-contact screen. Construction
 * injects dependencies, inflates the layout and binds the views. The permission button stays
 * visible only while READ_CONTACTS is missing, and never after hideAllButtons. A granted request
 * is logged and reported to the registered listener, and pending permission subscriptions are
 * cleared on detach.
 */
package com.bririnix.android.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bririnix.android.App
import com.bririnix.android.CommonUtils.setVisible
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.other.rx.getActivity
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.add_contact.NewContactActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class EmptyContactListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
  @Inject lateinit var analyticsWrapper: dagger.Lazy<AnalyticsWrapper>
  @Inject lateinit var inviteLinkSharer: BriefShareHelper
  private val disposables = CompositeDisposable()

  @BindView(R.id.empty_title) lateinit var title: View
  @BindView(R.id.empty_icon) lateinit var icon: View
  @BindView(R.id.empty_description) lateinit var description: TextView
  @BindView(R.id.button_request) lateinit var requestPermissionButton: View
  @BindView(R.id.button_invite) lateinit var inviteLinkButton: View
  @BindView(R.id.button_new_contact) lateinit var newContactButton: View

  private var listener: EmptyContactListener? = null
  private var disabled: Boolean = false

  /**
   * Empty until setUsername is called; shareInviteLink passes it on as it stands.
   */
  private var username = ""

  init {
    initView()
  }

  private val hasContactsPermission: Boolean
    get() = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED


  private fun shareInviteLink() {
    val activity = getActivity()
    if (activity != null) inviteLinkSharer.shareBriefLink(activity, username)
  }


  private fun openNewContact() {
    val intent = NewContactActivity.createIntent(context)
    ContextCompat.startActivity(context, intent, null)
  }


  private fun requestContactsPermission() {
    val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
    // Casting context to Activity requires the view to be inflated with an Activity context,
    // otherwise this throws ClassCastException. The button is refreshed on each result, so it
    // hides once access is granted.
    disposables += RxPermissions(context as Activity).requestEach(*permissions).subscribe { permission ->
      updateRequestPermissionButton()
      if (permission.granted) {
        // Granted and denied results log different first codes with the same second code.
        analyticsWrapper.get()
            .logEvent(44, 1005)
        if (listener != null) listener!!.onContactsGranted()
      } else {
        analyticsWrapper.get()
            .logEvent(45, 1005)
      }
    }
  }


  private fun updateRequestPermissionButton() {
    // Once hideAllButtons has run, permission changes never bring the button back.
    if (disabled) return
    setVisible(requestPermissionButton, !hasContactsPermission)
  }


  @OnClick(R.id.button_request, R.id.button_invite, R.id.button_new_contact) fun onClick(view: View) {
    when (view.id) {
      R.id.button_request -> requestContactsPermission()
      R.id.button_invite -> shareInviteLink()
      R.id.button_new_contact -> openNewContact()
    }
  }


  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Unlike dispose, clear leaves the container usable, so requests made after reattaching are
    // still tracked.
    disposables.clear()
  }


  fun setDescriptionText(@StringRes resId: Int) {
    description.setText(resId)
  }


  fun setEmptyContactListViewListener(listener: EmptyContactListener?) {
    this.listener = listener
  }


  fun setIconVisible(visible: Boolean) {
    setVisible(icon, visible)
  }


  fun setTitleVisible(visible: Boolean) {
    setVisible(title, visible)
  }


  fun setUsername(username: String) {
    this.username = username
  }


  fun hideAllButtons() {
    disabled = true
    setVisible(requestPermissionButton, false)
    setVisible(inviteLinkButton, false)
    setVisible(newContactButton, false)
  }


  fun initView() {
    // Layout previews skip injection, inflation and binding, so the lateinit views stay
    // uninitialized there.
    if (isInEditMode) return
    (context.applicationContext as App).appComponent.inject(this)
    View.inflate(context, R.layout.layout_empty_contact_list, this)
    // Must follow inflation, because the bound ids live in the inflated children.
    ButterKnife.bind(this)
    setOrientation(LinearLayout.VERTICAL)
    setGravity(Gravity.CENTER_HORIZONTAL)
    // Sets the initial permission-button visibility from the current grant state.
    updateRequestPermissionButton()
  }


  interface EmptyContactListener {
    fun onContactsGranted()
  }
}
