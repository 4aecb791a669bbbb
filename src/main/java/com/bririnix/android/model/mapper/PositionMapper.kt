/*
 * Converts a position message into the data-layer Position, turning its enum type into a lowercase
 * name and copying the timestamp unchanged.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.CommonUtils
import com.bririnix.android.ItemPosition
import com.bririnix.android.Position

object PositionMapper : Mapper<Position, com.bririnix.android.data.Position> {
    override fun convert(entity: Position)
        = com.bririnix.android.data.Position(typeName(entity.type), entity.timestamp)

    private fun typeName(it: ItemPosition): String {
        return when(it) {
            ItemPosition.PositionTop -> "top"
            ItemPosition.PositionAfter -> "after"
            ItemPosition.PositionBefore -> "before"
            ItemPosition.PositionBottom -> "bottom"
            else -> {
                // An unrecognised type is passed to CommonUtils.notImplementedOr, and the position
                // then gets an empty type name.
                CommonUtils.notImplementedOr("Unknown type $it", "")
                ""
            }
        }
    }
}
