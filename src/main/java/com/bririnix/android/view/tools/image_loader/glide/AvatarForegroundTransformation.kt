/*
 * Glide bitmap transformation that paints the avatar_foreground drawable over a loaded image.
 * transform draws straight onto the incoming bitmap, stretches the drawable to outWidth by
 * outHeight, and returns that same bitmap; the pool is not used.
 */
package com.bririnix.android.view.tools.image_loader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bririnix.android.R
import java.security.MessageDigest

class AvatarForegroundTransformation (private val context: Context): BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = toTransform
        val canvas = Canvas(bitmap)
        val foreground = ContextCompat.getDrawable(context, R.drawable.avatar_foreground)
        foreground?.setBounds(0, 0, outWidth, outHeight)
        foreground?.draw(canvas)
        return bitmap
    }

    /**
     * The disk cache key comes only from the class name, so every instance shares one key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(AvatarForegroundTransformation::class.java.canonicalName!!.toByteArray())
}
