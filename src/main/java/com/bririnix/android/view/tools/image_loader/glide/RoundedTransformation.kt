/*
 * A Glide bitmap transformation that paints its input inside a rounded rectangle of a fixed corner
 * radius and outlines that shape with a 1dp border in color_image_border. The path is built once
 * per call and then used twice, first filled with the image, then stroked with the border color.
 */
package com.bririnix.android.view.tools.image_loader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import java.security.MessageDigest

class RoundedTransformation(context: Context, private val radius: Int) : BitmapTransformation() {

    /**
     * Color and stroke width are resolved from the context when the object is built, so they stay
     * fixed for this instance.
     */
    private val borderColor = ContextCompat.getColor(context, R.color.color_image_border)
    private val strokeWidth = CommonUtils.dpToPx(1, context)

    /**
     * The shader maps input pixels one to one with CLAMP edges, so the input should already be w
     * by h (as CenterCrop makes it); a smaller input gets its edge pixels stretched, a larger one
     * is cut.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, w: Int, h: Int): Bitmap {
        val result = pool?.get(w, h, Bitmap.Config.ARGB_8888) ?:
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val path = Path()
        // Every coordinate is inset by half the stroke so the centered border stays inside the
        // bitmap. Example: w=100, radius 9, stroke 3 px gives a top edge from 10.5 to 89.5, and
        // its corner arc box runs from 80.5 to 98.5.
        path.moveTo(radius.toFloat() + strokeWidth.toFloat() / 2, strokeWidth.toFloat() / 2)
        path.lineTo(w - radius - strokeWidth.toFloat() / 2, strokeWidth.toFloat() / 2)
        path.arcTo(w - radius * 2 - strokeWidth.toFloat() / 2, strokeWidth.toFloat() / 2, w - strokeWidth.toFloat() / 2, radius * 2 + strokeWidth.toFloat() / 2, 270f, 90f, false)
        path.lineTo(w - strokeWidth.toFloat() / 2, h - radius - strokeWidth.toFloat() / 2)
        path.arcTo(w - radius * 2 - strokeWidth.toFloat() / 2, h - radius * 2 - strokeWidth.toFloat() / 2, w - strokeWidth.toFloat() / 2, h - strokeWidth.toFloat() / 2, 0f, 90f, false)
        path.lineTo(radius.toFloat() + strokeWidth.toFloat() / 2, h - strokeWidth.toFloat() / 2)
        path.arcTo(strokeWidth.toFloat() / 2, h - radius * 2 - strokeWidth.toFloat() / 2, radius * 2 + strokeWidth.toFloat() / 2, h - strokeWidth.toFloat() / 2, 90f, 90f, false)
        path.lineTo(strokeWidth.toFloat() / 2, radius.toFloat() + strokeWidth.toFloat() / 2)
        path.arcTo(strokeWidth.toFloat() / 2, strokeWidth.toFloat() / 2, radius * 2 + strokeWidth.toFloat() / 2, radius * 2 + strokeWidth.toFloat() / 2, 180f, 90f, false)
        // Filling first and stroking the same path afterwards puts the border on top of the image
        // edge.
        canvas.drawPath(path, paint)
        val paintStroke = Paint()
        paintStroke.isAntiAlias = true
        paintStroke.style = Paint.Style.STROKE
        paintStroke.color = borderColor
        paintStroke.strokeWidth = strokeWidth.toFloat()
        canvas.drawPath(path, paintStroke)
        return result
    }

    /**
     * Only the radius enters the cache key; border color and stroke width are not part of it.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RoundedTransformation(radius=$radius)".toByteArray())
    }
}
