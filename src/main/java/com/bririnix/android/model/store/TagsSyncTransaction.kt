/*
 * Makes the stored tags mirror the given list. It deletes what is absent from the list, rewrites
 * the tag order in list order, merges each incoming tag with its stored copy, upserts the tags,
 * and then flags the default groups of team tags.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Group
import com.bririnix.android.data.Tag
import com.bririnix.android.data.TagId
import com.bririnix.android.data.TagsOrder
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.oneOf
import io.realm.kotlin.where

internal class TagsSyncTransaction(private val tags: List<Tag>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val oldTagsQuery = realm.where<Tag>()
        val oldTagIdsQuery = realm.where<TagId>()
        tags.forEach {
            // The notEqualTo conditions are ANDed, so each query keeps only ids outside the list.
            // An empty list adds no condition, so every Tag and TagId is deleted.
            oldTagsQuery.notEqualTo("id", it.id)
            oldTagIdsQuery.notEqualTo("id", it.id)
        }

        oldTagsQuery.findAll().deleteAllFromRealm()
        oldTagIdsQuery.findAll().deleteAllFromRealm()

        val tagIdsOrder = RealmList<TagId>()
        tags.forEach { tagIdsOrder.add(TagId(it.id)) }
        realm.insertOrUpdate(TagsOrder(tagIdsOrder))

        val oldTags = realm.where<Tag>().findAll()
        tags.forEach {
            // Each incoming tag is passed its stored counterpart through update before saving.
            // Tags new to the store skip this step.
            oldTags.firstOrNull { old -> it.id == old.id }?.let { old ->
                it.update(old)
            }
        }
        realm.insertOrUpdate(tags)

        // flag the default groups of team tags as their hub's all-group

        tags.filter { it.isTeam }.map { it.defaultGroupId }.toTypedArray().let {
            // Skips the Group query when no tag is a team.
            if (it.isNotEmpty())
                realm.where<Group>().oneOf("id", it).findAll().forEach { it.isTeamHubAllGroup = true }
        }
    }
}
