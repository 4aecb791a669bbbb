package com.bririnix.android.analytics

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.crashlytics.android.Crashlytics
import com.facebook.appevents.AppEventsLogger
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

/**
 * Hands every event to Segment, the Facebook app-events logger and AppsFlyer. The event and the
 * screen are the numeric ids the callers pass; the event id is the event's name, and the screen and
 * params go along as its properties.
 */
class AnalyticsWrapper(private val context: Context, private val analytics: Analytics) {
    private val appEventsLogger by lazy { AppEventsLogger.newLogger(context) }

    fun logEvent(event: Int, screen: Int = 0, params: Map<String, Any?> = emptyMap()) {
        val name = event.toString()
        val values = mapOf<String, Any?>("screen" to screen) + params
        val properties = Properties()
        val bundle = Bundle()
        values.forEach { (key, value) ->
            properties.putValue(key, value)
            bundle.putString(key, value?.toString())
        }
        analytics.track(name, properties)
        appEventsLogger.logEvent(name, bundle)
        AppsFlyerLib.getInstance().trackEvent(context, name, values)
    }

    fun track(event: Int, screen: Int = 0, params: Map<String, Any?> = emptyMap()) = logEvent(event, screen, params)

    fun trackEvent(event: Int, screen: Int = 0, params: Map<String, Any?> = emptyMap()) = logEvent(event, screen, params)

    fun sendEvent(event: Int, screen: Int = 0, params: Map<String, Any?> = emptyMap()) = logEvent(event, screen, params)

    fun sendAnalytics(event: Int, screen: Int = 0, params: Map<String, Any?> = emptyMap()) = logEvent(event, screen, params)

    fun sendEventWithScreenName(event: Int, screen: Int = 0, params: Map<String, Any?> = emptyMap()) = logEvent(event, screen, params)

    fun setUserId(userId: String) {
        analytics.identify(userId)
        AppEventsLogger.setUserID(userId)
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        Crashlytics.setUserIdentifier(userId)
    }

    /**
     * Forgets the signed-in user, so later events are not tied to them.
     */
    fun logOut() {
        analytics.reset()
        AppEventsLogger.clearUserID()
        AppsFlyerLib.getInstance().setCustomerUserId(null)
        Crashlytics.setUserIdentifier(null)
    }
}

/**
 * For callers that hold only a Context: Analytics.with gives the same instance the app graph holds.
 */
fun Context.trackEvent(event: Int, screen: Int = 0, params: Map<String, Any?> = emptyMap()) =
    AnalyticsWrapper(applicationContext, Analytics.with(applicationContext)).trackEvent(event, screen, params)
