/*
 * Converts an updates state message into the app model, taking version as useq and updatedAt as a
 * Date truncated to whole seconds.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.UpdatesState

object UpdatesStateMapper : Mapper<UpdatesState, com.bririnix.android.data.UpdatesState> {
    override fun convert(entity: UpdatesState) =
        com.bririnix.android.data.UpdatesState(
            useq = entity.version,
            updatedAtDate = entity.updatedAt.toDate()
        )
}
