/*
 * Shows a contact's details and lets the user call, copy the number, add it to the device
 * contacts, invite by SMS or delete the contact. onCreate injects dependencies, reads the user id
 * from the arguments and asks the presenter to load that user. The presenter answers through
 * showUser, which fills the bound views and stores the User that the later actions read. Views are
 * bound in onCreateView and released in onDestroyView. Actions that hand off to other apps first
 * check that some activity can take the intent, and show a message if none can.
 */
package com.bririnix.android.view.uninvitedcontact

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.User
import com.bririnix.android.other.rx.SmsIntents
import com.bririnix.android.other.rx.copyToClipBoard
import com.bririnix.android.other.rx.formatAsPhone
import com.bririnix.android.other.rx.setTextColor
import com.bririnix.android.presenter.UninvitedContactPresenter
import com.bririnix.android.setVisible
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.BriefShareHelper
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class UninvitedContactInfoFragment : AbstractBaseFragment2<UninvitedContactView>(), UninvitedContactView {

    @Inject override lateinit var presenter: UninvitedContactPresenter
    /**
     * Wrapped in dagger.Lazy, so the analytics object is created only on the first get(), which
     * happens only when an SMS invite is sent.
     */
    @Inject lateinit var analyticsWrapper: dagger.Lazy<AnalyticsWrapper>
    @Inject lateinit var inviteLinkSharer: BriefShareHelper

    /**
     * Set only in showUser. The delete dialog, the SMS invite and the phone menu all read it, so
     * they depend on the presenter having delivered a user first.
     */
    private lateinit var user: User

    private var userId: Long = 0

    @BindView(R.id.tv_conversation_toolbar_user_name) lateinit var name: TextView
    @BindView(R.id.tv_uninvited_contact_info_link_phone) lateinit var phoneTextView: TextView
    @BindView(R.id.contact_info_avatar) lateinit var avatar: AvatarView
    @BindView(R.id.tv_conversation_toolbar_user_online_status)
    lateinit var onlineStatus: TextView
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it so the bound
     * view fields don't outlive the view.
     */
    private lateinit var unbinder: Unbinder

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    /**
     * Only the delete item is handled here. It opens a confirmation dialog that names the user;
     * confirming asks the presenter to delete, then finishes the activity with its exit
     * transition. Every item, delete included, still returns the base implementation's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete_contact) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setMessage(getString(R.string.delete_contact_warning, user.fullName))
            builder.setPositiveButton(R.string.delete) { dialog: DialogInterface, _: Int ->
                presenter.deleteContact()
                dialog.dismiss()
                androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity())
            }
            builder.setNegativeButton(R.string.cancel, DismissClickListener)
            builder.show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the presenter after loadUser. The phone is shown formatted, and the online status
     * line is always hidden for this contact.
     */
    override fun showUser(user: User) {
        this.user = user
        phoneTextView.text = user.phone.formatAsPhone(context)
        avatar.bindUser(user)
        name.text = user.fullName
        setVisible(onlineStatus, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that presenter is set before loadUser is called below.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Without arguments, or without the key, the id is 0, because Bundle.getLong returns 0 for
        // a missing key.
        userId = arguments?.getLong(KEY_USER_ID) ?: 0L
        presenter.loadUser(userId)
        // Without this, onCreateOptionsMenu is not called and the delete item never appears.
        setHasOptionsMenu(true)
    }

    @OnClick(R.id.layout_contact_info_phone, R.id.tv_contact_info_add,
             R.id.layout_contact_info_share_my_info)
    /**
     * One handler for three click targets; the clicked view's id picks the action.
     */
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.layout_contact_info_share_my_info -> shareInvite(user.phone)
            R.id.tv_contact_info_add -> addContact()
            R.id.layout_contact_info_phone -> showPhoneMenu()
        }
    }

    /**
     * Prefills the system insert-contact screen from the displayed text, so the phone passed on is
     * the formatted form shown on screen, not the raw user.phone.
     */
    private fun addContact() {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = ContactsContract.Contacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name.text.toString())
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneTextView.text.toString())

        // resolveActivity returns null when no installed app handles the insert intent. In that
        // case a Snackbar reports it, and startActivity, which would throw, is never called.
        if (intent.resolveActivity(
                requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            Snackbar.make(view!!, getString(R.string.no_contacts_app),
                          Snackbar.LENGTH_LONG).show()
        }
    }

    private fun showPhoneMenu() {
        // The popup is anchored to the phone text. Call opens the dialer with the number filled
        // in, since ACTION_DIAL does not place the call itself. Copy puts the raw number on the
        // clipboard, or an empty string if the phone is null.
        val popupMenu = PopupMenu(requireActivity(), phoneTextView, Gravity.START)
        popupMenu.inflate(R.menu.contact_info_call)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_call -> {
                    val intent = Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + user.phone))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                R.id.action_copy -> copyToClipBoard(this, user.phone ?: "")
            }
            // Returning true marks every click as handled, including ids not matched above.
            true
        }
        popupMenu.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_unverified_contact_info, container, false)
        // Binding happens here because the @BindView fields exist only once the layout is
        // inflated.
        unbinder = ButterKnife.bind(this, view)
        // The layout's toolbar becomes the activity's action bar, which lets onCreateOptionsMenu
        // put the delete item into it. Its title is hidden, and its navigation icon acts as back.
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        return view
    }

    private fun shareInvite(phone: String) {
        // The SMS body is the invite_message string with a link built from the current user's own
        // username, addressed to the contact's phone.
        val message = getString(R.string.invite_message, inviteLinkSharer.buildLink(presenter.selfUsername))
        val intent = SmsIntents.createSmsIntent(phone, message)
        // The event is logged only when an SMS app exists; otherwise nothing is recorded and a
        // Toast is shown instead.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // analytics event codes
            analyticsWrapper.get().logEvent(46, 1002,
                                            mapOf(
                                                getString(R.string.analytics_event_sms_invite_init) to
                                                getString(R.string.analytics_event_from_contact_info)))
            startActivity(intent)
        } else {
            Toast.makeText(context, R.string.error_invite_message,
                           Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_uninvited_contact_info, menu)
        // Colors the delete item with the negative action color through the setTextColor
        // extension.
        menu.findItem(R.id.action_delete_contact).setTextColor(requireActivity(),
                                                               R.color.negative_action)
    }

    companion object factory {
        private const val KEY_USER_ID = "KEY_USER_ID"

        /**
         * Stateless listener shared by the dialog's cancel button; it only dismisses the dialog.
         */
        private object DismissClickListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                dialog!!.dismiss()
            }
        }

        /**
         * The id travels in the arguments Bundle, which the system restores when it recreates the
         * fragment, and onCreate reads it back from there.
         */
        fun newInstance(userId: Long): UninvitedContactInfoFragment {
            val fragment = UninvitedContactInfoFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_USER_ID, userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
