/*
 * Pairs a list of users with a list of imported contact mappings.
 */
package com.bririnix.android.data

data class ImportData(
    val users: List<User>,
    val imported: List<ImportedContact>
)
