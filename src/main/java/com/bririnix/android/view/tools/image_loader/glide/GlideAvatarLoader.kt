/*
 * Loads avatars and attachment images into ImageViews through Glide, and builds avatar bitmaps and
 * launcher-style icons for chats and users outside any view. The view methods turn a Size list
 * (through BriefUrl), a URL, a Uri or a File into a Glide request, then shape it with CenterCrop
 * plus RoundedTransformation corners or a circular RoundedBitmapDrawable before it reaches the
 * view. The bitmap and icon methods block the calling thread through blockingGet. They try a 40dp
 * photo from loadPhotoSingle and fall back to initials from drawInitialsBitmap on error or after
 * the one-second timeout. createChatIcon and createUserIcon reach drawInitialsBitmap through
 * createChatBitmap and userAvatarBitmap, so every path shares the same fallback drawing.
 */
package com.bririnix.android.view.tools.image_loader.glide

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Build
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Size
import com.bririnix.android.data.User
import com.bririnix.android.view.CircleTextDrawable
import com.bririnix.android.view.RectTextDrawable
import com.bririnix.android.view.image.ImageLoader

import io.reactivex.Single

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

class GlideAvatarLoader : ImageLoader {

    /**
     * Decodes as a bitmap and skips the fade, so the view switches at once; DATA keeps only the
     * fetched bytes on disk, not the decoded result.
     */
    override fun loadSize(size: Size, imageView: ImageView) {
        Glide.with(imageView.context)
                .asBitmap()
                .load(BriefUrl.of(size))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView)
    }

    /**
     * Cancels any pending Glide request bound to this view and releases what it was showing, so a
     * recycled view does not later receive a stale image.
     */
    override fun clear(imageView: ImageView) {
        Glide.with(imageView.context).clear(imageView)
    }

    /**
     * CenterCrop runs first so the bitmap handed to RoundedTransformation is already the target
     * width and height, which that transformation needs because it paints its input unscaled.
     */
    override fun loadUrl(url: String, imageView: ImageView) {
        val context = imageView.context
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(
                        CenterCrop(),
                        RoundedTransformation(context, CommonUtils.dpToPx(3, context)))
                .into(imageView)
    }

    /**
     * Loads nothing over the network: it renders the text into a bitmap sized from the view's
     * layout params and rounds it synchronously. The layout params must hold positive pixel sizes,
     * because MATCH_PARENT or WRAP_CONTENT are negative and Bitmap.createBitmap throws for those.
     */
    override fun loadUrlThumbnail(text: String, imageView: ImageView) {
        val context = imageView.context
        imageView.setImageDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.color6)))
        val textSize = context.resources.getDimension(R.dimen.avatar_placeholder_text_size).roundToInt()

        val drawable = RectTextDrawable(context, text, textSize, Color.BLACK, Typeface.BOLD)
        drawable.bounds = Rect(0, 0, imageView.layoutParams.width, imageView.layoutParams.height)
        drawable.intrinsicWidth = imageView.layoutParams.width
        drawable.intrinsicHeight = imageView.layoutParams.height
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        val transformation: BitmapTransformation = RoundedTransformation(context, CommonUtils.dpToPx(3, context))
        val glide = Glide.get(context)
        val pool = glide.bitmapPool
        // Wrapping the bitmap in a BitmapResource backed by Glide's pool lets the Glide
        // transformation be called directly, outside a request; passing the bitmap's own size
        // means no scaling happens, only the corner clip and border.
        val resource: BitmapResource = BitmapResource(bitmap, pool)
        imageView.setImageBitmap(transformation.transform(context, resource, bitmap.width, bitmap.height).get())
    }

    /**
     * AT_LEAST keeps the decoded image at least as large as the target, so centerCrop trims rather
     * than enlarges. The custom target swaps the bitmap for a circular drawable before showing it.
     */
    override fun loadUriThumbnail(uri: Uri, imageView: ImageView) {
        val context = imageView.context
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .downsample(DownsampleStrategy.AT_LEAST)
                .centerCrop()
                .dontAnimate()
                .into(object : BitmapImageViewTarget(imageView) {
                    override fun setResource(resource: Bitmap?) {
                        imageView.setImageDrawable(toRoundedBitmapDrawable(context, resource))
                    }
                })
    }

    override fun loadUriPreview(uri: Uri, imageView: ImageView) {
        Glide.with(imageView.context)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView)
    }

    /**
     * Cross-fades from the previous content when the image arrives; no transformation is applied.
     */
    override fun loadUri(uri: Uri, imageView: ImageView) {
        Glide.with(imageView.context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView)
    }

    override fun loadSizes(sizes: List<Size>, imageView: ImageView) {
        // An empty list leaves the view untouched, so whatever it already shows stays.
        if (sizes.isEmpty()) {
            return
        }

        val full = BriefUrl.of(sizes = sizes)
        val context = imageView.context
        // RESOURCE caches the already cropped and rounded bitmap, so a repeat load can be served
        // from disk without running the transformations again.
        Glide.with(context).asBitmap()
                .load(full)
                .placeholder(R.color.color6)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(CenterCrop(), RoundedTransformation(context, CommonUtils.dpToPx(3, context)))
                .into(imageView)
    }

    override fun loadSizesResized(sizes: List<Size>, imageView: ImageView, width: Int, height: Int) {
        if (sizes.isEmpty()) {
            return
        }

        val full = BriefUrl.of(sizes = sizes)
        val context = imageView.context

        val cornerRadiusPx = CommonUtils.dpToPx(3, context)
        val cornerRadiusPxFloat = CommonUtils.dpToPx(3, context).toFloat()

        // The first entry of the list is used as the quick preview, loaded at the same override
        // size and with the same corners so the swap to the full image keeps the shape.
        val minTh = sizes.first()
        val thumbnail = BriefUrl.of(minTh)
        val thumbnailRequest = Glide.with(context)
                .asBitmap()
                .load(thumbnail)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(CenterCrop(), RoundedTransformation(context, cornerRadiusPx))
        // Eight values give the x and y radius of each of the four corners; null inset and inner
        // radii make a solid filled shape rather than a ring.
        val placeholderShape = ShapeDrawable(RoundRectShape(
                floatArrayOf(cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat),
                null,
                null
        ))
        // Giving the placeholder the requested width and height lets it fill the same area as the
        // final bitmap before loading finishes.
        placeholderShape.intrinsicWidth = width
        placeholderShape.intrinsicHeight = height
        placeholderShape.paint.color = ContextCompat.getColor(context, R.color.color6)
        val request = Glide.with(context)
                .asBitmap()
                .load(full)
                .override(width, height)
                .thumbnail(thumbnailRequest)
                .placeholder(placeholderShape)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(CenterCrop(), RoundedTransformation(context, cornerRadiusPx))
        request.into(imageView)
    }

    override fun loadDrawable(drawable: Drawable, duration: Long, sizes: List<Size>, imageView: ImageView) {
        // Unlike loadSizes, an empty list clears the view so no earlier image is left behind.
        if (sizes.isEmpty()) {
            clear(imageView)
            return
        }
        val full = BriefUrl.of(sizes = sizes)
        val context = imageView.context

        // The caller's drawable shows until the bitmap loads; the result is then shown as a circle
        // via toRoundedBitmapDrawable.
        Glide.with(context)
                .asBitmap()
                .load(full)
                .downsample(DownsampleStrategy.AT_LEAST)
                .centerCrop()
                .dontAnimate()
                .placeholder(drawable)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(object : BitmapImageViewTarget(imageView) {
                    override fun setResource(resource: Bitmap?) {
                        imageView.setImageDrawable(toRoundedBitmapDrawable(context, resource))
                    }
                })
    }

    /**
     * The list must not be empty, because sizes.last() throws NoSuchElementException on an empty
     * list.
     */
    override fun loadSizesWithOptions(sizes: List<Size>, priority: Priority, imageView: ImageView) {
        val context = imageView.context
        // The attachment height dimension is used as both minimum width and height when choosing
        // the preview entry.
        val minSize = context.resources.getDimension(R.dimen.image_attachments_height).toInt()

        val thumbnailText = Glide.with(context)
                .asBitmap()
                .load(BriefUrl.of(BriefUrl.findFirstLargeEnough(sizes, minSize, minSize)))
                .priority(priority)
                .diskCacheStrategy(DiskCacheStrategy.DATA)

        // The last entry is the full image; the preview request shows first and is replaced when
        // this one finishes, both at the caller's priority.
        Glide.with(context)
                .asBitmap()
                .load(BriefUrl.of(sizes.last()))
                .priority(priority)
                .thumbnail(thumbnailText)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView)
    }

    override fun loadFile(file: File, imageView: ImageView) {
        val context = imageView.context

        val cornerRadiusPx = CommonUtils.dpToPx(3, context)
        val cornerRadiusPxFloat = CommonUtils.dpToPx(3, context).toFloat()

        // Same rounded placeholder as loadSizesResized, but without an intrinsic size, so it takes
        // the view's bounds.
        val placeholderShape = ShapeDrawable(RoundRectShape(
                floatArrayOf(cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat, cornerRadiusPxFloat),
                null,
                null
        ))
        placeholderShape.paint.color = ContextCompat.getColor(context, R.color.color6)

        Glide.with(context)
                .asBitmap()
                .load(file)
                .centerCrop()
                .placeholder(placeholderShape)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(CenterCrop(), RoundedTransformation(context, cornerRadiusPx))
                .into(imageView)
    }

    override fun createChatThumbnail(context: Context, chat: Chat): Bitmap {
        // A user's initials win over a group's; with neither, an empty string is drawn on the
        // circle.
        val initials = if (chat.user != null) {
            chat.user!!.initials
        } else if (chat.group != null) {
            chat.group!!.initials
        } else {
            ""
        }
        return drawInitialsBitmap(context, initials)
    }

    /**
     * FitCenter, CenterCrop, a radius of half the 40dp side (which makes a circle) and the
     * foreground overlay run in that order. submit returns a future, and Single.fromFuture waits
     * on it once subscribed; ALL caches both the fetched bytes and the transformed bitmap.
     */
    private fun loadPhotoSingle(context: Context, size: List<Size>): Single<Bitmap> {
        val url = BriefUrl.of(sizes = size)
        val _40dp = CommonUtils.dpToPx(40, context)
        return Single.fromFuture(
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(
                                FitCenter(),
                                CenterCrop(),
                                RoundedTransformation(context, _40dp / 2),
                                AvatarForegroundTransformation(context))
                        .submit(_40dp, _40dp)
        )
    }

    override fun createChatBitmap(context: Context, chat: Chat): Bitmap {
        // The fallback is built lazily, so the initials bitmap is drawn only when it is the chosen
        // path or the photo path fails.
        val createBackupBitmap = Single.fromCallable { createChatThumbnail(context, chat) }
        var photoSingle: Single<Bitmap> = createBackupBitmap
        val photo = chat.photo
        // The choice runs in this order: a photo with at least one size, then a group with a
        // taskId above zero, then initials. Example: a group with taskId 7, memberCount 12 and no
        // photo yields a circle showing "12".
        if (photo != null && !photo.size.isEmpty()) {
            photoSingle = loadPhotoSingle(context, photo.size)
        } else if (chat.group != null && chat.group!!.taskId > 0L) {
            val memberCount = chat.group!!.memberCount
            photoSingle = Single.fromCallable {
                drawInitialsBitmap(context, memberCount.toString()) }
        }
        // Any error from the chosen Single, including the timeout, is replaced by the initials
        // bitmap, so the method returns a bitmap rather than throwing from the load.
        return photoSingle
                //do not wait for the avatar photo more than 1 sec
                .timeout(1, TimeUnit.SECONDS)
                .onErrorResumeNext { createBackupBitmap }
                .blockingGet()
    }

    /**
     * Icon.createWithBitmap exists only from API 23, so callers must guard this call on older
     * devices.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun createChatIcon(context: Context, chat: Chat): Icon {
        return Icon.createWithBitmap(createChatBitmap(context, chat))
    }

    /**
     * IconCompat works below API 23, so this path needs no version annotation.
     */
    override fun createUserIcon(context: Context, user: User): IconCompat {
        return IconCompat.createWithBitmap(userAvatarBitmap(context, user))
    }

    /**
     * Draws the initials circle at 40dp, then paints the avatar_foreground drawable over it at the
     * same bounds on the same canvas. That gives the fallback the same overlay that
     * loadPhotoSingle adds to real photos.
     */
    private fun drawInitialsBitmap(context: Context, initials: String): Bitmap {
        val textSize = context.resources.getDimension(R.dimen.avatar_placeholder_text_size).roundToInt()
        val avatarSize = CommonUtils.dpToPx(40, context)
        val backupImage = CircleTextDrawable(
                context,
                initials,
                avatarSize,
                textSize,
                Color.BLACK,
                Typeface.BOLD)
        // The bitmap size comes from the drawable's intrinsic size rather than from avatarSize
        // directly.
        val backupBitmap = Bitmap.createBitmap(backupImage.intrinsicWidth, backupImage.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(backupBitmap)
        backupImage.draw(canvas)
        val foregroundColor: Drawable? = ContextCompat.getDrawable(context, R.drawable.avatar_foreground)
        foregroundColor?.setBounds(0, 0, backupImage.intrinsicWidth, backupImage.intrinsicHeight)
        foregroundColor?.draw(canvas)
        return backupBitmap
    }

    /**
     * Works like createChatBitmap without the group branch: a photo with sizes, else the user's
     * initials, with the same timeout and fallback.
     */
    private fun userAvatarBitmap(context: Context, user: User): Bitmap {
        val createBackupBitmap = Single.fromCallable { drawInitialsBitmap(context, user.initials) }
        var photoSingle: Single<Bitmap> = createBackupBitmap
        val photo = user.photo
        if (photo != null && !photo.size.isEmpty()) {
            photoSingle = loadPhotoSingle(context, photo.size)
        }
        return photoSingle
                //do not wait for the avatar photo more than 1 sec
                .timeout(1, TimeUnit.SECONDS)
                .onErrorResumeNext { createBackupBitmap }
                .blockingGet()
    }

    private fun toRoundedBitmapDrawable(context: Context, bitmap: Bitmap?): RoundedBitmapDrawable {
        // Uses the application context's resources so the drawable's density does not depend on
        // the calling Activity.
        val appContext = context.applicationContext
        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
                appContext.resources,
                bitmap)
        // Circular mode clips to a circle based on the smaller side of the bitmap.
        roundedBitmapDrawable.isCircular = true
        return roundedBitmapDrawable
    }
}
