package com.bririnix.android.model.mapper

import com.bririnix.android.UpdatesState

object UpdatesStateMapper : Mapper<UpdatesState, com.bririnix.android.data.UpdatesState> {
    override fun convert(entity: UpdatesState) =
        com.bririnix.android.data.UpdatesState(
            version = entity.version,
            updatedAt = entity.updatedAt.toDate()
        )
}
