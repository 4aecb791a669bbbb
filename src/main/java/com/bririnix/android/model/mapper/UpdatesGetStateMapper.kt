/*
 * Unwraps the updatesState field of a RespUpdatesGetState and hands it to ProtoMapper, casting the
 * result to the data-layer UpdatesState.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespUpdatesGetState
import com.bririnix.android.data.UpdatesState

class UpdatesGetStateMapper(private val protoMapper: ProtoMapper) : Mapper<RespUpdatesGetState, UpdatesState> {

    override fun convert(entity: RespUpdatesGetState): UpdatesState {
        val updatesState = entity.updatesState
        return protoMapper.map(updatesState) as UpdatesState
    }
}
