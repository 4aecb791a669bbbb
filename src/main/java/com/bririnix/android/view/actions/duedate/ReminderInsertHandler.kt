/*
 * Inserts a calendar event and then chains a reminder insert for it, as two asynchronous steps
 * told apart by token: 1 marks the event insert and -1 the reminder insert.
 */
package com.bririnix.android.view.actions.duedate

import android.content.AsyncQueryHandler
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import java.lang.ref.WeakReference

class ReminderInsertHandler(cr: ContentResolver, private val callback: WeakReference<TimePickerFragment.OnInsertCompletedListener?>) : AsyncQueryHandler(cr) {

    override fun onInsertComplete(token: Int, cookie: Any?, uri: Uri) {
        if (token == 1) {
            // The returned row uri ends with the new event's id; the reminder fires 30 minutes
            // before the event, as an alert.
            val eventId = uri.lastPathSegment!!.toLong()
            val values = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, 30)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            startInsert(-1, null, CalendarContract.Reminders.CONTENT_URI, values)

        } else if (token == -1) {
            // The listener is held weakly, so if it has been collected, no completion is reported.
            callback.get()?.onInsertCompleted()
        }

    }

}
