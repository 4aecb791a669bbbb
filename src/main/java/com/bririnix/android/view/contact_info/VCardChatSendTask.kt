/*
 * Builds a vCard off the main thread from a name, subtitle and photo path, writes it into the
 * app's files directory and exposes it through a FileProvider content URI. onPostExecute then
 * opens the chat for peerId as an ACTION_SEND intent carrying that URI. The activity is held
 * weakly, so if it is gone at either step, or buildVCard returns null, nothing is sent.
 */
package com.bririnix.android.view.contact_info

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import androidx.core.content.FileProvider
import com.bririnix.android.other.VCardConverter
import com.bririnix.android.view.chat.ChatActivity
import java.io.File
import java.lang.ref.WeakReference

class VCardChatSendTask(
    private val activityRef: WeakReference<Activity>,
    private val vCardConverter: VCardConverter,
    private val peerId: Long) : AsyncTask<String, Unit, Uri?>() {

    override fun doInBackground(vararg params: String?): Uri? {
        // Expects name, subtitle and photo path in that order; passing fewer than three params
        // throws an index error.
        val name = params[0]
        val subtitle = params[1]
        val photoPath = params[2]
        val activity = activityRef.get()
        if (activity != null) {
            val vCardParsedOut = vCardConverter.buildVCard(photoPath, name, subtitle)
            if (vCardParsedOut != null) {
                // The file is named "<name>_<subtitle>.vcf" with path separators turned into '_',
                // so "A/B" and "x" become "A_B_x.vcf"; the same pair overwrites an earlier file.
                val tempFile = File(activity.filesDir, "${name}_$subtitle.vcf".replace(File.separatorChar, '_'))
                tempFile.writeText(vCardParsedOut)
                // The authority string has to match a FileProvider declared by the app, otherwise
                // getUriForFile throws.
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
                val bundle = Bundle().apply {
                    putParcelable(Intent.EXTRA_STREAM, uri)
                }
                val intent = ChatActivity.createIntentForPeer(activity, peerId, "user")
                // Lets the chat screen read the content URI placed in EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtras(bundle)
                // Type and action are set after createIntentForPeer, so these are the values the
                // started intent carries.
                intent.type = "text/x-vcard"
                intent.action = Intent.ACTION_SEND
                activity.startActivity(intent)
            }
        }
    }
}
