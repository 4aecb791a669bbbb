/*
 * Opens links either as a plain view intent or in a custom tab, and ties the custom-tab connection
 * to a lifecycle. As an observer, it binds the helper on ON_START and unbinds it on ON_STOP
 * through a weakly held context. openUri first checks the in-app browser setting from the
 * repository. It then looks for apps that claim the uri beyond those claiming a generic web link.
 * Such an app gets the link directly; otherwise a styled custom tab is launched, with
 * WebviewActivity as the fallback.
 */
package com.bririnix.android.view.custom_tabs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bririnix.android.R
import com.bririnix.android.model.ChatRepository
import java.lang.ref.WeakReference
import kotlin.collections.intersect

class UriOpener(
    context: Context,
    private val model: ChatRepository,
    private val customTabActivityHelper: CustomTabHelper
) : LifecycleEventObserver {

    /**
     * Used when no Custom Tabs provider exists; the "extra.url" key matches WebviewActivity's
     * KEY_URL.
     */
    object WebviewLauncher : CustomTabHelper.FallbackOpener {
        override fun open(activity: Activity, uri: Uri) {
            val intent = Intent(activity, WebviewActivity::class.java)
            intent.putExtra("extra.url", uri.toString())
            activity.startActivity(intent)
        }
    }

    /**
     * Once the context has been collected, lifecycle events skip both bind and unbind.
     */
    private val contextRef = WeakReference(context)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                val context = contextRef.get()
                if (context != null) {
                    customTabActivityHelper.bind(context)
                }
            }
            Lifecycle.Event.ON_STOP -> {
                val context = contextRef.get()
                if (context != null) {
                    customTabActivityHelper.unbind(context)
                }
            }
            else -> {
            }
        }
    }

    /**
     * With the in-app browser off, the uri goes straight to a plain view intent; otherwise the
     * package lists below decide between a plain intent and a custom tab.
     */
    fun openUri(activity: Activity, uri: Uri) {
        if (!model.isInAppBrowserEnabled) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            return
        }

        // Packages that handle a plain web link, compared with those that handle the given uri
        val otherUri = Uri.parse("http://www.example.com")
        // These packages resolve a generic http link, which is the set of browsers used for
        // comparison.
        val otherApps = activity.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, otherUri), 0)
            .map { it.activityInfo.packageName }

        // If packages {A, B} handle this uri and {B} handles the generic link, {A} remains and
        // gets a plain intent. An empty result means only browsers match.
        val intersections = (activity.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0)
            .map { it.activityInfo.packageName }).subtract(otherApps)

        if (intersections.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        } else {
            // The session is null when the helper is unbound or not yet connected, and the builder
            // then produces an intent without a session.
            val builder = CustomTabsIntent.Builder(customTabActivityHelper.session)
            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.color13))
            builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left)
            builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            CustomTabHelper.openCustomTab(activity, builder.build(), uri, WebviewLauncher)
        }
    }
}
