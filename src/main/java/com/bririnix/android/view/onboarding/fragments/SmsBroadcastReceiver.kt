/*
 * Handles SMS Retriever broadcasts. On a successful status it finds the first run of five digits
 * in the message and sends it as a local "OTP_FILTER" broadcast under "EXTRA_OTP_CODE". Nothing is
 * sent for any other action, a missing or unsuccessful status, a missing message, or a message
 * with no five-digit run.
 */
package com.bririnix.android.view.onboarding.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * find also matches inside longer runs, so "123456" yields "12345".
     */
    private val otpPattern = Pattern.compile("\\d{5}")

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return

        val messageExtras = intent.extras
        // Returns early when the extras or the status are missing.
        val status = messageExtras?.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return

        if (status.statusCode != CommonStatusCodes.SUCCESS) return

        messageExtras.let { data ->
            data.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let {
                extractAndBroadcastOtp(context, it)
            }
        }
    }

    private fun extractAndBroadcastOtp(context: Context, message: String) {
        val matcher = otpPattern.matcher(message)
        if (matcher.find()) {
            val intent = Intent("OTP_FILTER")
            intent.putExtra("EXTRA_OTP_CODE", matcher.group())
            // LocalBroadcastManager delivers only to receivers registered within this app's
            // process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
