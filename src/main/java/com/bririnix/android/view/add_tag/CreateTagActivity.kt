/*
 * Hosts a CreateTagFragment created with true and ignores its tag-created callbacks. On back press
 * it logs an analytics event with a "from" parameter of "hubs".
 */
package com.bririnix.android.view.add_tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.view.base.AbstractSingleFragmentActivity
import javax.inject.Inject

class CreateTagActivity : AbstractSingleFragmentActivity(),
    CreateTagFragment.OnTagCreatedListener {

    @Inject
    lateinit var analyticsWrapper: dagger.Lazy<AnalyticsWrapper>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so analyticsWrapper exists before the base class's
        // onCreate runs.
        getActivityComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        analyticsWrapper.get().logEvent(61,
            params = mapOf("from" to "hubs"))
        super.onBackPressed()
    }

    override fun createComponent() = CreateTagFragment.newInstance(true)

    /**
     * Created tag ids are ignored because this screen has no list to update.
     */
    override fun onIdSelected(id: Long) {}

    companion object CreateTagLauncher {
        fun createIntent(context: Context): Intent = Intent(context, CreateTagActivity::class.java)
    }
}
