/*
 * Holds one contact to import, keyed by a client-side id, with optional names.
 */
package com.bririnix.android.data

data class ImportContact(
    val clientId: String,
    val firstName: String?,
    val lastName: String?,
    val phone: String
)
