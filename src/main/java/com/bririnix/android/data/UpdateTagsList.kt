/*
 * Carries a list of tags.
 */
package com.bririnix.android.data

internal data class UpdateTagsList(
    val tags: List<Tag>
): Update()
