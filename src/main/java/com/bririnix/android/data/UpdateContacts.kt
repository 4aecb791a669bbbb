/*
 * Groups added and changed users with Long values for deleted ones; every list defaults to empty.
 */
package com.bririnix.android.data

data class UpdateContacts(
    val added: List<User> = emptyList(),
    val changed: List<User> = emptyList(),
    val deleted: List<Long> = emptyList()
) : Update()
