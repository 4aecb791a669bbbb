/*
 * Builds an ACTION_SENDTO intent for the phone's smsto: URI, carrying the text as the sms_body
 * extra.
 */
package com.bririnix.android.other.rx

import android.content.Intent
import android.net.Uri

class SmsIntents {

	companion object {
		fun createSmsIntent(phone: String, text: String): Intent {
			val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone"))
			sms.putExtra("sms_body", text)
			return sms
		}
	}

}
