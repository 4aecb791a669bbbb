/*
 * Adds to the user list indexer a check for a long verified list.
 */
package com.bririnix.android.view.contacts

import com.bririnix.android.data.User
import com.bririnix.android.view.ListIndexer

interface ContactSections : ListIndexer<User> {
    fun hasLargeVerifiedList(): Boolean
}
