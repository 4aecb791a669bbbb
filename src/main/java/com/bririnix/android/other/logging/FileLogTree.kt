/*
 * Appends redacted log lines to a per-day text file on external storage. The constructor deletes
 * stray logs_*.zip files, removes day files older than seven days and opens an appending sink on
 * today's file. log formats each line and queues it on a single-thread executor. That thread is
 * the only one that touches the shared buffer and sink, so lines land in call order.
 */
package com.bririnix.android.other.logging

import android.os.Environment
import android.util.Log
import com.bririnix.android.BuildConfig
import okio.Buffer
import okio.Okio
import okio.Sink
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class FileLogTree : Timber.DebugTree() {

    /**
     * Shared across caller threads, so log locks on it before formatting.
     */
    private val timestampFormat: SimpleDateFormat = SimpleDateFormat("dd-MM HH:mm:ss.SSS", Locale.US)
    /**
     * Only used in init, both to name today's file and to parse the date prefix of existing files.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yy", Locale.US)


    private val executor = Executors.newSingleThreadExecutor()
    private val buffer: Buffer = Buffer()
    private var sink: Sink? = null

    companion object {
        val logDirectoryPath: String
            get() = Environment.getExternalStorageDirectory().toString() + "/Brief/BriefLog/forGooglePlay/"
    }

    init {
        File(Environment.getExternalStorageDirectory().toString() + "/Brief/").listFiles()?.filter {
            it.name.matches(Regex("logs_.*\\.zip"))
        }?.forEach { it.delete() }
        val directory = File(logDirectoryPath)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val logFiles = directory.listFiles()
        val today = Date()
        logFiles?.forEach {
            // The part before the first underscore is taken as the date; a name that does not
            // parse is only logged and kept.
            val date = it.name.split(Regex("_")).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (date.isEmpty()) {
                return@forEach
            }
            try {
                // Counts whole days between now and midnight of the file's date: a file dated
                // eight days back gives 8 and is deleted, and one dated seven days back gives 7
                // and is kept.
                val diff = TimeUnit.DAYS.convert(today.time - dateFormat.parse(date[0])!!.time, TimeUnit.MILLISECONDS)
                if (diff > 7) {
                    it.delete()
                }
            } catch (e: ParseException) {
                Timber.e(e)
            }

        }
        val logFile = File(logDirectoryPath + dateFormat.format(today) + "_briefLog.txt")

        if (!logFile.exists()) {
            try {
                logFile.createNewFile()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }

        this.sink = Okio.appendingSink(logFile)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // In Google Play builds VERBOSE and DEBUG lines are dropped; other builds write every
        // priority.
        if (BuildConfig.IS_FOR_GOOGLE_PLAY && priority < Log.INFO) {
            return
        } else {
            val timestamp = synchronized(timestampFormat) { timestampFormat.format(Date()) }
            writeLine("$timestamp $tag: $message\n")
        }
    }

    private fun writeLine(line: String) {
        executor.execute{
            try {
                buffer.writeString(PrivacyRedactor.redactSensitiveData(line), Charset.defaultCharset())
                this.sink?.write(buffer, buffer.size())
                this.sink?.flush()
                buffer.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
