/*
 * Onboarding screen that offers to invite team members. On creation it injects a presenter and an
 * analytics wrapper and records an event. Each of its two buttons records its own event and then
 * hands navigation to the presenter. Back closes the whole activity.
 */
package com.bririnix.android.view.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.presenter.RegistrationPresenter
import javax.inject.Inject

class InviteTeamMembersFragment : OnboardingBaseFragment() {

    @Inject
    lateinit var presenter: RegistrationPresenter

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_invite_team_members, container, false)
        // Binding here connects the @OnClick handler below to both buttons in this layout.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the tracking call, so analyticsWrapper
        // is set by the time it is used.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        analyticsWrapper.trackEvent(101, 1000)
    }

    @OnClick(R.id.btn_invite_team_members_go_brief, R.id.btn_invite_team_members_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_invite_team_members_go_brief -> {
                analyticsWrapper.trackEvent(76, 1000)
                presenter.resetView()
            }
            R.id.btn_invite_team_members_next -> {
                analyticsWrapper.trackEvent(77, 1002)
                presenter.showInviteLink()
            }
        }
    }

    /**
     * This finishes the activity instead of returning to an earlier screen, and returning true
     * reports the back press as consumed.
     */
    override fun isBackHandled(): Boolean {
        requireActivity().finish()
        return true
    }

    companion object {
        fun newInstance(): InviteTeamMembersFragment {
            return InviteTeamMembersFragment()
        }
    }
}
