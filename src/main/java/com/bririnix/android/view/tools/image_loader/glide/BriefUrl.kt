/*
 * Image model over a list of sizes, with one size selected. equals, hashCode and toString use the
 * selected size's id, or an empty string when the selection is null or invalid, so they can change
 * after selectSize.
 */
package com.bririnix.android.view.tools.image_loader.glide

import com.bririnix.android.data.Size
import com.bririnix.android.isValid
import kotlin.math.max

class BriefUrl private constructor(
    private val sizes: List<Size>,
    private var selectedSize: Size? = sizes[0]
)
{
    private fun getSelectedId(): String =
        selectedSize?.let { if (it.isValid()) it.id.toString() else "" } ?: ""

    override fun equals(other: Any?) =
        (other is BriefUrl) && getSelectedId() == other.getSelectedId()

    override fun hashCode(): Int = getSelectedId().hashCode()

    override fun toString(): String = getSelectedId()

    /**
     * Returns the first size with a side at least as long as the larger requested dimension, else
     * the last size. For example, sizes 100x100, 400x300 and 800x600 with a 200x350 request give
     * 400x300.
     */
    fun selectSize(width: Int, height: Int): Size {
        return if (!sizes.isValid) Size()
        else findFirstLargeEnough(sizes, width, height)
            .also { selectedSize = it }
    }

    companion object Factory {
        fun of(size: Size? = null, sizes: List<Size> = listOf(size!!)): BriefUrl {
            require(sizes.isNotEmpty()) { "sizes in BriefUrl must not be empty" }
            return BriefUrl(sizes)
        }

        fun findFirstLargeEnough(sizes: List<Size>, width: Int, height: Int): Size {
            val max = max(width, height).toLong()
            return sizes.asSequence()
                .filter { it.w >= max || it.h >= max }
                .firstOrNull()
                ?: sizes.last()
        }
    }


}
