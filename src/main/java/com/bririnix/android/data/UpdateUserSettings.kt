/*
 * Wraps a complete UserSettings value as a single update.
 */
package com.bririnix.android.data

data class UpdateUserSettings(
    val userSettings: UserSettings
) : Update()
