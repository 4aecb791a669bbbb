/*
 * Reads device contacts through the content resolver and turns each into a Contact. readContacts
 * walks the contact ids. For each id, readContact queries that contact's structured-name data row,
 * and only when one matches does it call readPhoneNumbers for the contact's phone rows. Each query
 * opens its own cursor and closes it with use, so results are copied into lists before returning.
 * Contacts without a matching name row are dropped.
 */
package com.bririnix.android.other.rx

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.bririnix.android.data.Contact

class ContactReader(context: Context) {
    private val contactsUri: Uri = ContactsContract.Contacts.CONTENT_URI
    private val idColumn = "_id"
    private val hasPhoneNumberColumn = "has_phone_number"
    private val phonesUri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    private val contentResolver: ContentResolver = context.contentResolver

    fun readContacts(): List<Contact> {
        val contacts = arrayListOf<Contact>()
        val cursor = contentResolver.query(contactsUri, arrayOf(idColumn, hasPhoneNumberColumn), null, null, null)
        // The column index is looked up once before the loop; a null cursor falls back to 0, but
        // the loop then never runs and the list stays empty.
        val idIndex = cursor?.getColumnIndex(idColumn) ?: 0
        cursor?.use {
            while (it.moveToNext()) {
                val contactId = it.getString(idIndex)
                if (contactId != null) {
                    readContact(contactId)?.let { contact -> contacts.add(contact) }
                }
            }
        }
        return contacts
    }

    private fun readContact(contactId: String): Contact? {
        val cursor = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            null,
            "contact_id = $contactId AND mimetype = ? AND $hasPhoneNumberColumn = 1",
            arrayOf("vnd.android.cursor.item/name"),
            "data2"
        )
        return cursor?.use {
            if (!it.moveToFirst()) {
                null
            }
            else {
                // toLong throws NumberFormatException if the id string is not numeric.
                val id = contactId.toLong()
                // data2 and data3 of a structured name row hold the given and the family name
                val givenName = it.getString(it.getColumnIndex("data2"))
                val familyName = it.getString(it.getColumnIndex("data3"))
                Contact(id, givenName, familyName, readPhoneNumbers(contactId))
            }
        }
    }

    private fun readPhoneNumbers(contactId: String): List<String> {
        val cursor = contentResolver.query(
            phonesUri,
            null,
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )
        val numbers = arrayListOf<String>()
        // data1 is the number column of a phone row; rows with a null number are skipped, and no
        // rows yield an empty list rather than null.
        val numberIndex = cursor?.getColumnIndex("data1") ?: 0
        cursor?.use {
            while (it.moveToNext()) {
                it.getString(numberIndex)?.let { number -> numbers.add(number) }
            }
        }
        return numbers
    }
}
