/*
 * Logs which app the user picked in the invite share chooser. On API 22 and above, the chooser's
 * IntentSender delivers this broadcast with EXTRA_CHOSEN_COMPONENT; the receiver returns early if
 * that value is missing.
 */
package com.bririnix.android.view.onboarding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bririnix.android.App
import com.bririnix.android.analytics.AnalyticsWrapper
import javax.inject.Inject

class ShareLinkIntentBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper


    override fun onReceive(context: Context?, intent: Intent?) {
        // The chosen share target is only reported from API 22 on.
        if (Build.VERSION.SDK_INT < 22) {
            return
        }

        if (intent == null) {
            return
        }
        val bundleData = intent.extras
        if (bundleData == null) {
            return
        }
        val targetInfo = bundleData[Intent.EXTRA_CHOSEN_COMPONENT]
        if (targetInfo == null) {
            return
        }
        val targetString = targetInfo.toString()
        // Keeps only the text between the braces of a ComponentName string; for example,
        // "ComponentInfo{a.b/a.b.C}" becomes "a.b/a.b.C".
        val parsedValue = targetString.substringAfter("ComponentInfo{").substringBefore(delimiter = "}")

        // Injection happens here, on each receive, through the App component, and it must run
        // before analyticsWrapper is read.
        context?.applicationContext?.let {
            (it as? App)?.appComponent?.inject(this)
        }
        analyticsWrapper.logEvent(78, 1002, mapOf("param" to parsedValue))
    }

    companion object
}
