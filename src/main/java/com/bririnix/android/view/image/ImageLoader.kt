/*
 * Declares an image-loading contract that binds images into an ImageView from files, URLs, URIs,
 * drawables or Size lists, with priority, thumbnail, resized and preview variants. It also builds
 * Bitmap, IconCompat and Icon objects for chats and users from a Context, so callers stay
 * independent of the loading library behind it.
 */
package com.bririnix.android.view.image

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.IconCompat
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Size
import com.bririnix.android.data.User
import com.bumptech.glide.Priority
import java.io.File

interface ImageLoader {

    fun clear(view: ImageView)


    fun loadFile(file: File, view: ImageView)

    fun loadUrl(url: String, view: ImageView)

    fun loadUri(uri: Uri, view: ImageView)

    fun loadDrawable(drawable: Drawable, id: Long, sizes: List<Size>, view: ImageView)


    fun loadSize(size: Size, view: ImageView)

    fun loadSizes(sizes: List<Size>, view: ImageView)

    fun loadSizesWithOptions(sizes: List<Size>, options: Priority, view: ImageView)


    fun loadUriThumbnail(uri: Uri, view: ImageView)

    fun loadUrlThumbnail(url: String, view: ImageView)

    fun loadSizesResized(sizes: List<Size>, view: ImageView, width: Int, height: Int)


    fun loadUriPreview(uri: Uri, view: ImageView)


    fun createChatBitmap(context: Context, chat: Chat): Bitmap

    fun createChatThumbnail(context: Context, chat: Chat): Bitmap

    fun createUserIcon(context: Context, user: User): IconCompat

    /**
     * Icon was added to the platform in API 23, so callers on older devices must check the API
     * level first and not call this method there.
     */
    @TargetApi(23)
    fun createChatIcon(context: Context, chat: Chat): Icon
}
