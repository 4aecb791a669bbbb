/*
 * Realm-stored pair of a button's text and url. Equality and hash use only those two strings, so
 * buttons with the same content compare equal.
 */
package com.bririnix.android.data

import io.realm.RealmObject

open class UrlButton(
    var text: String = "",
    var url: String = ""
) : RealmObject() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UrlButton

        if (text != other.text) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Combines both field hashes with the usual multiplier of 31, so swapping text and url
        // gives a different hash.
        result = 31 * result + url.hashCode()
        return result
    }
}
