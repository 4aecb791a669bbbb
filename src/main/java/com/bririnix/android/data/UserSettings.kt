/*
 * Per-user settings whose defaults give no freeze and no experiments.
 */
package com.bririnix.android.data

data class UserSettings(
    val freezeMuted: Boolean = false,
    val experiments: List<UserExperiment> = emptyList()
)
