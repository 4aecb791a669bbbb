/*
 * Immutable contact with nullable first and last names and a list of phones.
 */
package com.bririnix.android.data

data class Contact(
        val id: Long = 0,
        val firstName: String?,
        val lastName: String?,
        val phones: List<String> = listOf()
)
{
    /**
     * The first listed phone, or "" when the list is empty.
     */
    val phoneNumber get() = phones.firstOrNull() ?: ""
}
