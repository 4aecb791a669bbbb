/*
 * Builds an EventsList page from a response by mapping its events, users, groups and tags through
 * the ProtoMapper.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespEventsList
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.Group
import com.bririnix.android.data.RemoteHub
import com.bririnix.android.data.User

class EventsListMapper(private val protoMapper: ProtoMapper) : Mapper<RespEventsList, EventsList> {

    override fun convert(entity: RespEventsList): EventsList {

        val events = entity.eventsList.map { protoMapper.map(it) as Event }
        val users = entity.usersList.map { protoMapper.map(it) as User }
        val groups = entity.groupsList.map { protoMapper.map(it) as Group }
        // Tags arrive as remote hubs and are turned into tags in a second step.
        val tags = entity.tagsList
                .map { protoMapper.map(it) as RemoteHub }
                .map { it.toTag() }

        // The last event id is the response timestamp narrowed from Long to Int.
        val lastEventId = entity.timestamp.toInt()

        return EventsList(events, users, groups, tags, lastEventId)
    }
}
