/*
 * Hosts a NewContactFragment built from optional first name, last name and phone extras that
 * createIntent puts on the intent. Dependencies are injected after the base onCreate, and a back
 * press logs an analytics event before the normal back handling runs.
 */
package com.bririnix.android.view.add_contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.view.base.AbstractSingleFragmentActivity
import javax.inject.Inject

class NewContactActivity : AbstractSingleFragmentActivity() {

    /**
     * dagger.Lazy defers building the wrapper until the first back press calls get().
     */
    @Inject
    lateinit var analyticsWrapper: dagger.Lazy<AnalyticsWrapper>

    /**
     * Each extra may be absent, so the fragment gets null for any value the caller left out.
     */
    override fun createComponent(): Fragment = NewContactFragment.newInstance(
        intent.getStringExtra("EXTRA_FIRST_NAME"), intent.getStringExtra("EXTRA_LAST_NAME"),
        intent.getStringExtra("EXTRA_PHONE"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // analyticsWrapper is usable only after this line, not during the base class's onCreate.
        this.getActivityComponent().inject(this)
    }

    override fun onBackPressed() {
        analyticsWrapper.get().logEvent(50, 1006)
        super.onBackPressed()
    }

    companion object launcher {
        fun createIntent(context: Context, firstName: String? = null, lastName: String? = null, phone: String? = null): Intent =
                Intent(context, NewContactActivity::class.java)
            .putExtra("EXTRA_FIRST_NAME", firstName)
            .putExtra("EXTRA_LAST_NAME", lastName)
            .putExtra("EXTRA_PHONE", phone)
    }
}
