/*
 * Privacy and security settings screen. The toolbar's navigation icon acts as back, and the
 * blocked-users entry opens BlockedUsersActivity. onCreate injects the ViewModelFactory through
 * the hosting activity's component and gets a PrivacyViewModel scoped to this fragment.
 */
package com.bririnix.android.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bririnix.android.R
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.di.module.ViewModelFactory
import com.bririnix.android.presenter.PrivacyViewModel
import javax.inject.Inject

class PrivacyFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @BindView(R.id.tb_privacy_toolbar) lateinit var toolbar: Toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_privacy_security, container, false)
        ButterKnife.bind(this, view)

        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The host activity must implement HasComponent<ActivityComponent>; otherwise the cast
        // after this call throws ClassCastException, and the generic argument is not checked at
        // runtime.
        super.onCreate(savedInstanceState)
        (activity as HasComponent<ActivityComponent>).component.fragmentComponent().inject(this)

        // viewModelFactory must already be injected here, because ViewModelProviders.of uses it to
        // build the model.
        val viewModel = ViewModelProviders.of(this, viewModelFactory)[PrivacyViewModel::class.java]
    }

    @OnClick(R.id.tv_settings_blocked_users)
    fun onClick(v: View) {
        when (v.id) {
            // requireActivity throws IllegalStateException if the fragment is detached.
            R.id.tv_settings_blocked_users -> ContextCompat.startActivity(requireActivity(), BlockedUsersActivity.createIntent(requireActivity()), null)
        }
    }

    companion object {

        fun newInstance(): PrivacyFragment {
            val fragment = PrivacyFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
