/*
 * Zips the app's log files on a background thread and sends the archive as a chat message.
 * doInBackground builds the zip in the cache directory and turns it into a content Uri.
 * onPostExecute passes that Uri to presenter.sendMessage on the main thread. If the context is
 * gone or any step throws, the result is null and nothing is sent.
 */
package com.bririnix.android.view.chat

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import androidx.core.content.FileProvider
import com.bririnix.android.chat.model.ChatPresenter
import com.bririnix.android.other.logging.FileLogTree
import java.io.BufferedOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@Suppress("DEPRECATION")
class LogZipTask constructor(context: Context, private val presenter: ChatPresenter) : AsyncTask<Void, Void, Uri?>() {
    /**
     * Held weakly so a running task does not keep the caller's context alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun doInBackground(vararg params: Void?): Uri? {
        val archive = createLogArchive()

        return archive?.let {
            val context = contextRef.get() ?: return null

            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            FileProvider.getUriForFile(context, "com.bririnix.android.provider", archive)
        }
    }

    // Packs the log files into a zip in the app's private cache; returns null on failure.
    private fun createLogArchive(): File? {
        try {
            val archivePath = (contextRef.get() ?: return null).cacheDir.toString() + "/Brief"
            // The second-level timestamp gives archives made in different seconds distinct names.
            val zipArchivePath = "$archivePath/logs_${SimpleDateFormat("dd-MM_HH-mm-ss", Locale.getDefault()).format(Date())}.zip"

            val zipFile = File(zipArchivePath)
            // Uses the log directory path with its last character removed.
            val dirToZip = File(FileLogTree.logDirectoryPath.dropLast(1))


            val parentDir = zipFile.parentFile
            if (!parentDir.exists()) {
                if (!parentDir.mkdirs()) {
                    throw IllegalStateException("Couldn't create dir: $parentDir")
                }
            }

            zipFile.createNewFile()
            ZipOutputStream(BufferedOutputStream(zipFile.outputStream())).use { zip ->
                dirToZip.listFiles()?.asSequence()?.filterNot { it.isDirectory }?.forEach {
                    val fileName = it.name
                    zip.putNextEntry(ZipEntry(fileName))
                    // Copies block by block, so no log file is read into memory whole.
                    it.forEachBlock { buffer, bytesRead ->
                        zip.write(buffer, 0, bytesRead)
                    }

                    zip.closeEntry()
                }
            }
            return zipFile
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            return null
        }
    }

    override fun onPostExecute(result: Uri?) {
        if (result != null) {
            presenter.sendMessage(uri = result)
        }
    }
}
