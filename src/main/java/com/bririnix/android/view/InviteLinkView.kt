/*
 * Shows a group's invite link row, with a switch to toggle the link and a spinner while loading.
 * setupWithViewModel drives visibility and text from an InviteLinkViewModel and caches the link. A
 * click shares that cached link, and a long press copies it. Toggling the switch disables it and
 * notifies the listener; the next setupWithViewModel call re-enables it.
 */
package com.bririnix.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick
import com.bririnix.android.App
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.other.review.ReviewManager
import com.bririnix.android.other.rx.copyToClipBoard
import com.bririnix.android.other.rx.getActivity
import com.bririnix.android.presenter.InviteLinkViewModel
import com.bririnix.android.setVisible
import javax.inject.Inject

@SuppressLint("NonConstantResourceId")
class InviteLinkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    @Inject
    lateinit var analyticsWrapper: dagger.Lazy<AnalyticsWrapper>

    @BindView(R.id.invite_link_title)
    lateinit var inviteLinkTitle: TextView

    @BindView(R.id.invite_link_description)
    lateinit var inviteLinkDescription: TextView

    @BindView(R.id.sw_invite_link)
    lateinit var inviteLinkSwitch: SwitchCompat

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @Inject
    lateinit var inviteLinkSharer: BriefShareHelper

    @Inject
    lateinit var reviewManager: ReviewManager

    /**
     * Null means no invite exists, and both click handlers then do nothing.
     */
    private var inviteLink: String? = null
    private var listener: InviteLinkListener? = null

    init {
        initView()
    }

    fun initView() {
        // Skips injection and inflation in the layout editor preview.
        if (isInEditMode) return
        val application = context.applicationContext as App
        application.appComponent.inject(this)
        // With this as root, the inflated layout is attached and the returned view is this, so
        // binding and the ripple background apply to the widget itself.
        val inviteLinkView = inflate(context, R.layout.layout_invite_link_view, this)
        ButterKnife.bind(inviteLinkView)
        inviteLinkView.setBackgroundResource(R.drawable.selectable_ripple)
    }

    fun setInviteLinkViewListener(listener: InviteLinkListener?) {
        this.listener = listener
    }

    fun setupWithViewModel(viewModel: InviteLinkViewModel) {
        // Only admins, or groups where everyone is an admin, see the switch.
        val showSwitch = viewModel.amIAdmin or viewModel.isAllAdmins

        // Force-visible rows still show the link to non-admins, just without the switch.
        if (!viewModel.isForceVisible && !showSwitch) {
            setVisible(this, false)
            return
        }

        setVisible(this, true)
        // Undoes the disabling done when the switch was tapped.
        inviteLinkSwitch.isEnabled = true

        if (viewModel.isLoading) {
            setVisible(progressBar, true)
            // INVISIBLE keeps the switch's space so the spinner takes its place without shifting
            // the layout.
            inviteLinkSwitch.visibility = INVISIBLE
        } else {
            setVisible(progressBar, false)
            setVisible(inviteLinkSwitch, showSwitch)
        }

        val invite = viewModel.invite
        inviteLink = invite?.link
        setVisible(inviteLinkDescription, invite != null)

        if (invite != null) {
            inviteLinkTitle.text = invite.link.removePrefix("https://")
            inviteLinkSwitch.isChecked = true
        } else {
            inviteLinkTitle.setText(R.string.invite_link)
            inviteLinkSwitch.isChecked = false
        }
    }

    @OnClick
    fun onClick() {
        // Needs both a link and a hosting activity to share.
        val link = inviteLink ?: return
        val activity = getActivity(this) ?: return

        inviteLinkSharer.shareText(activity, link)
        reviewManager.evaluateRequest()
        listener?.onInviteShared()
    }

    @OnLongClick
    fun onLongClick(): Boolean {
        inviteLink?.also {
            context?.copyToClipBoard(it)
            listener?.onInviteLinkCopied()
        }

        // Returning true consumes the long press so the click handler does not also fire.
        return true
    }

    @OnClick(R.id.sw_invite_link)
    fun onClick(view: View) {
        when (view.id) {
            R.id.sw_invite_link -> {
                // Blocks repeat toggles until the view model is applied again.
                inviteLinkSwitch.isEnabled = false
                listener?.onInviteLinkToggled()
            }
        }
    }

    interface InviteLinkListener {
        fun onInviteLinkToggled()

        fun onInviteLinkCopied()

        fun onInviteShared()
    }
}
