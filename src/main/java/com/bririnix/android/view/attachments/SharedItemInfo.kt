/*
 * Declares a contract that tells whether an event is supported and turns it into descriptive text.
 */
package com.bririnix.android.view.attachments

import com.bririnix.android.data.Event

interface SharedItemInfo {
    fun isSupported(item: Event): Boolean
    fun describe(item: Event): String
}
