/*
 * Unwraps a RespBool reply into its plain Boolean value.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespBool

object BoolMapper : Mapper<RespBool, Boolean> {
    override fun convert(entity: RespBool): Boolean = entity.value
}
