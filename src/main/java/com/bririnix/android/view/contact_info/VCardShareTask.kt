/*
 * Produces the same vCard file and content URI as VCardChatSendTask, with the same weak activity
 * reference and null checks. Instead of a specific chat, it hands the URI to the system share
 * chooser. Nothing is shown if the activity is gone or buildVCard returns null.
 */
package com.bririnix.android.view.contact_info

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.bririnix.android.other.VCardConverter
import java.io.File
import java.lang.ref.WeakReference

class VCardShareTask(
    private val activityRef: WeakReference<Activity>,
    private val vCardParser: VCardConverter) : AsyncTask<String, Unit, Uri?>() {

    override fun doInBackground(vararg params: String?): Uri? {
        // Params must be name, subtitle and photo path, in that order.
        val name = params[0]
        val subtitle = params[1]
        val photoPath = params[2]
        val activity = activityRef.get()
        if (activity != null) {
            val vCardParsedOut = vCardParser.buildVCard(photoPath, name, subtitle)
            if (vCardParsedOut != null) {
                // The name is "<name>_<subtitle>.vcf" with separators replaced by '_', so files
                // are overwritten per name/subtitle pair.
                val tempFile = File(activity.filesDir, "${name}_$subtitle.vcf".replace(File.separatorChar, '_'))
                tempFile.writeText(vCardParsedOut)
                return FileProvider.getUriForFile(
                    activity,
                    "com.bririnix.android.provider",
                    tempFile
                )
            }
        }
        return null
    }

    override fun onPostExecute(uri: Uri?) {
        if (uri != null) {
            activityRef.get()?.let { activity ->
                val builder = ShareCompat.IntentBuilder.from(activity)
                builder.setType("text/x-vcard")
                builder.setStream(uri)
                // The chooser wraps the share intent that carries the stream and type set above.
                val shareIntent = builder.createChooserIntent()
                // The read-permission flag lets the app picked in the chooser open the content
                // URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(shareIntent)
            }
        }
    }
}
