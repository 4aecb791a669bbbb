/*
 * Manages a connection to a Custom Tabs service and the session derived from it, and opens URLs in
 * a custom tab or a fallback. bind looks up a provider package and connects. When the connection
 * arrives, it warms up and stores the client, and session is created on first read after that.
 * unbind and a service disconnect both clear the client and session, so session reads return null
 * until bind succeeds again. openCustomTab does not use the connection; it needs only the package
 * lookup.
 */
package com.bririnix.android.view.custom_tabs

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.bririnix.android.view.custom_tabs.helpers.CustomTabsPackageHelper

class CustomTabHelper {

    /**
     * This is non-null only between onCustomTabsServiceConnected and a disconnect or unbind, and
     * every session read depends on it.
     */
    private var customTabsClient: CustomTabsClient? = null

    // Created lazily once a client is connected, cleared when it is gone
    var session: CustomTabsSession? = null
        get() {
            // Each read recomputes the field: with no client it returns null and drops any cached
            // session, and with a client but no cached session it creates one via
            // newSession(null).
            field = when {
                customTabsClient == null -> null
                field == null -> customTabsClient?.newSession(null)
                else -> field
            }

            return field
        }
        private set

    private var connection: CustomTabsServiceConnection? = null

    interface FallbackOpener {
        fun open(activity: Activity, uri: Uri)
    }

    fun bind(context: Context) {
        // Returns early once a client is connected, so a repeated bind, such as one on every
        // ON_START, does not bind again.
        if (customTabsClient != null) {
            return
        }

        // With no provider package found, no connection is created and the client stays null.
        val packageName = CustomTabsPackageHelper.findPackageName(context) ?: return
        connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                // Warmup with flags 0 asks the browser to start up ahead of the first launch.
                client?.warmup(0L)
                customTabsClient = client
            }

            override fun onServiceDisconnected(name: ComponentName) {
                customTabsClient = null
                session = null
            }
        }
        // The client arrives later and asynchronously through onCustomTabsServiceConnected, not as
        // a result of this call.
        CustomTabsClient.bindCustomTabsService(context, packageName, connection!!)
    }

    fun unbind(context: Context) {
        // Does nothing if bind never created a connection, for example when no provider package
        // was found.
        if (connection == null) {
            return
        }

        context.unbindService(this.connection!!)
        // Clears client, session and connection so that a later bind starts over.
        customTabsClient = null
        session = null
        connection = null
    }

    companion object {
        fun openCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: FallbackOpener?) {
            val packageName = CustomTabsPackageHelper.findPackageName(activity)
            // With no provider package, the uri goes to the fallback, or nowhere if the fallback
            // is null.
            if (packageName == null) {
                fallback?.open(activity, uri)
            } else {
                // Names this app as the referrer through the android-app scheme and its own
                // package name.
                customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER,
                    Uri.parse("android-app://${activity.packageName}"))

                // Pins the intent to the found package so the tab opens in that browser rather
                // than through a chooser.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
            }
        }
    }
}
