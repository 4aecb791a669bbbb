package com.bririnix.android.view.custom_tabs.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds an installed browser that provides the custom tab service.
 */
object CustomTabsPackageHelper {

    /**
     * Null when no installed browser supports custom tabs.
     */
    fun findPackageName(context: Context): String? {
        val browsers = context.packageManager
                .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), 0)
                .map { it.activityInfo.packageName }
        return CustomTabsClient.getPackageName(context, browsers)
    }
}
