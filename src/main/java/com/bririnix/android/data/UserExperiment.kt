/*
 * Immutable pair naming an experiment and the user's assigned variation.
 */
package com.bririnix.android.data

data class UserExperiment(
    val id: String,
    val variationId: String
)
