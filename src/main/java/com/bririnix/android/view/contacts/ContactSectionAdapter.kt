/*
 * Lays out a contact list as adapter rows: row 0 is an invite row whenever the list is non-empty,
 * followed by users and section header rows whose positions are kept in headerLocation. sortItems
 * must run on each new list before count, getItem, findPosition, getItemId or getTitle, since they
 * all read the header map it rebuilds. Items are expected in order: verified contacts first, then
 * unverified contacts, then verified non-contacts.
 */
package com.bririnix.android.view.contacts

import android.util.ArrayMap
import com.bririnix.android.R
import com.bririnix.android.data.User

class ContactSectionAdapter : ContactSections {
    private var verifiedCount = 0
    /**
     * Maps adapter position to header title; its size is the number of header rows added in count.
     */
    private val headerLocation = ArrayMap<Int, String>(10)
    override fun getTitle(position: Int): String {
        // getValue throws NoSuchElementException when position is not a header key, so only header
        // positions may be passed.
        return headerLocation.getValue(position)
    }

    override fun sortItems(items: List<User>) {
        headerLocation.clear()

        verifiedCount = items.filter {
            it.flags.isVerified && it.flags.isContact
        }.size

        val unverifiedContactCount = items.filter {
            !it.flags.isVerified && it.flags.isContact
        }.size

        val unverifiedNotContactCount = items.filter {
            it.flags.isVerified && !it.flags.isContact
        }.size

        // An empty list leaves no headers and verifiedCount at 0, so count returns 0.
        if (items.isEmpty()) return

        val unverifiedOffset = if (unverifiedContactCount > 0) unverifiedContactCount + 1 else 0
        val verifiedContacts = items.subList(0, verifiedCount)
        val contactSections: MutableMap<Char, Int> = LinkedHashMap()
        if (verifiedContacts.size > 50) {
            verifiedContacts.forEachIndexed { index, user ->
                val section = user.fullName!!.first().uppercaseChar()
                if (!contactSections.containsKey(section)) {
                    // Stores the user index plus the headers placed before it; for A at index 0
                    // and B first at index 3, A gets 0 and B gets 4, and the +1 below for the
                    // invite row makes keys 1 and 5.
                    contactSections[section] = index + contactSections.size
                }
            }
            contactSections.forEach {
                headerLocation[it.value + 1] = it.key.toString()
            }
        }

        if (unverifiedContactCount > 0) {
            // With 3 verified users and no letter sections this is position 4: invite row, three
            // users, then this header.
            headerLocation[verifiedCount + contactSections.size + 1] = "Uninvited"
        }

        if (unverifiedNotContactCount > 0) {
            // unverifiedOffset skips the unverified contacts and their header row.
            headerLocation[verifiedCount + unverifiedOffset + contactSections.size + 1] =
                "Global"
        }
    }

    override fun hasLargeVerifiedList(): Boolean {
        return verifiedCount > 50
    }

    override fun getItem(items: List<User>, position: Int): User? {
        // Subtracts every header above position and the invite row; with headers at 1 and 5,
        // position 6 counts 2 headers and maps to item 3.
        val headers = headerLocation.keys.filter { position > it }.size
        val adjustedPosition = position - headers - 1

        // Position 0 gives -1 here, so the invite row has no item.
        if (adjustedPosition < 0) return null
        return items[adjustedPosition]
    }

    /**
     * Returns a layout resource id that serves as the view type.
     */
    override fun findPosition(items: List<User>, position: Int): Int {
        if (items.isNotEmpty() && position == 0) {
            return R.layout.item_invite_friends
        }

        return if (isHeaderPosition(position)) {
            R.layout.item_list_header
        } else {
            val user = getItem(items, position)
            if (user!!.flags.isVerified) R.layout.item_user_contact_list else R.layout.item_contact
        }
    }

    override fun count(items: List<User>): Int {
        return items.size + headerLocation.size + (if (items.isNotEmpty()) 1 else 0)
    }

    override fun getItemId(items: List<User>, position: Int): Long {
        // Fixed id for the invite row.
        if (position == 0) return 42L

        return if (isHeaderPosition(position)) {
            val item = headerLocation[position]
            // Header ids come from the title, so a header keeps its id when its position moves.
            if (item != null) -item.hashCode().toLong() else -1
        } else {
            getItem(items, position)?.itemId ?: -1
        }
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return headerLocation.containsKey(position)
    }
}
