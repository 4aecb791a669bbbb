/*
 * Wraps a photo's size list as the single element of an outer list.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Photo
import com.bririnix.android.data.Size

import io.reactivex.functions.Function

internal object PhotoSizesMapper : Function<Photo, List<List<Size>>> {
    override fun apply(it: Photo): List<List<Size>> = listOf(it.size)
}
