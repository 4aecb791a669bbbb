package com.bririnix.android.model

import com.bririnix.android.data.Tag

/**
 * Decides through ChatRepository.isTeamTagWithoutGroup, so the rule lives in the repository and not here.
 */
internal class ShouldLoadInfoPredicate(private val receiver: ChatRepository) : (Tag) -> Boolean {
    override fun invoke(p1: Tag) = receiver.isTeamTagWithoutGroup(p1)
}
