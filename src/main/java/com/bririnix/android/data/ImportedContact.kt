/*
 * Links a contact's client-side id to a user id.
 */
package com.bririnix.android.data

data class ImportedContact(
    val clientId: String,
    val userId: Long
)
