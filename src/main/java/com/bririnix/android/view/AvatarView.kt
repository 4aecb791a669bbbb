/*
 * Avatar image view that shows a user's or group's photo, falling back to a placeholder drawable
 * carrying initials. Each bind call first resets the view and sets the placeholder text and the
 * official flag. It then either asks the injected ImageLoader to load the photo with the
 * placeholder or shows the placeholder directly. onLayout and onSizeChanged size the border, badge
 * and placeholder to the view, and onDraw layers the border, a highlighted circle with a check
 * when activated, and a corner badge for official users over the image.
 */
package com.bririnix.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bririnix.android.App
import com.bririnix.android.R
import com.bririnix.android.StyleableAttrs
import com.bririnix.android.data.Group
import com.bririnix.android.data.Photo
import com.bririnix.android.data.User
import com.bririnix.android.view.image.ImageLoader
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
{
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * Id of the photo last requested, or 0 after a reset or when no valid photo was set.
     */
    var photoId: Long = 0
        private set

    /**
     * lazy(NONE) builds the drawable on first use without locking, so reads must stay on one
     * thread, as view callbacks do.
     */
    private val foregroundBorder: Drawable? by lazy(NONE) {
        getDrawable(R.drawable.avatar_foreground)
    }

    private val checkIcon: Drawable? by lazy(NONE) {
        getTintedDrawable(R.drawable.ic_check_on_fab, R.color.color1)
    }

    private val officialBadgeIcon: Drawable? by lazy(NONE) {
        getDrawable(R.drawable.ic_official_badge)
    }

    private lateinit var activatedPaint: Paint
    private lateinit var placeHolder: CircleTextDrawable

    private var official: Boolean = false

    val bitmap: Bitmap
        get() {
            // Renders the view as currently drawn into a new bitmap; createBitmap throws if the
            // view has not been laid out and its width or height is 0.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            return bitmap
        }

    init {
        if (!isInEditMode) {
            init(context, attrs)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val icon = foregroundBorder
        icon?.draw(canvas)

        if (isActivated) {
            val cx = width / 2f
            // The circle takes its centre and radius from the width only, so it fills a square
            // view: width 96 gives a circle at (48, 48) with radius 48.
            val cy = cx

            canvas.drawCircle(cx, cy, cx, activatedPaint)

            val checkpoint = canvas.save()
            checkIcon?.let { icon ->
                val iconWidth = icon.bounds.right
                val iconHeight = icon.bounds.bottom
                val dx = (width.toFloat() - iconWidth) / 2f
                val dy = (height.toFloat() - iconHeight) / 2f
                canvas.translate(dx, dy)
                icon.draw(canvas)
            }
            canvas.restoreToCount(checkpoint)
        }

        if (official) {
            val checkpoint = canvas.save()
            officialBadgeIcon?.let { icon ->
                val iconWidth = icon.bounds.right
                // Shifts the badge to the top-right corner: with width 90 the badge is 30 wide
                // from onLayout and is drawn from x 60.
                val dx = width - iconWidth
                canvas.translate(dx.toFloat(), 0f)
                icon.draw(canvas)
            }
            canvas.restoreToCount(checkpoint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val w = right - left
        val h = bottom - top

        foregroundBorder?.setBounds(0, 0, w, h)

        officialBadgeIcon?.let {
            // The badge is a third of the view width, for example 30 for a width of 90.
            val d = w/3
            it.setBounds(0, 0, d, d)
        }

        placeHolder.setSize(w)

        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        foregroundBorder?.setBounds(0, 0, w, h)

        officialBadgeIcon?.let {
            val d = w/3
            it.setBounds(0, 0, d, d)
        }
        placeHolder.setSize(w)

        invalidate()
    }

    @SuppressLint("Recycle")
    private fun init(context: Context, attrs: AttributeSet?) {
        (context.applicationContext as App).appComponent.inject(this)

        // Attributes are read by index 0, 1 and 2 of the StyleableAttrs.AvatarView array, and each
        // falls back to the default above when it is unset.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.AvatarView, 0, 0)

        val defaultTextSize = context.resources.getDimensionPixelSize(R.dimen.avatar_placeholder_text_size)
        val defaultBgColor = ContextCompat.getColor(context, R.color.color13)
        val defaultRenderer = 2

        val textSize = typedArray.getDimensionPixelSize(
            2,
            defaultTextSize
        )
        val bgColor = typedArray.getColor(
            1,
            defaultBgColor
        )
        val imageRenderer = typedArray.getInt(
            0,
            defaultRenderer
        )

        placeHolder = CircleTextDrawable(
            context,
            null,
            textSize = textSize,
            color = bgColor,
            style = imageRenderer
        )
        typedArray.recycle()

        activatedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.avatar_activated_bg)
            style = Paint.Style.FILL
        }

        // onDraw centres the check using these bounds, so they must be set before it draws.
        checkIcon?.setBounds(0, 0, checkIcon!!.intrinsicWidth, checkIcon!!.intrinsicHeight)
    }

    fun bindUser(user: User) {
        // Reset comes first, so a reused view drops any pending load for itself and its old image;
        // an invalid user leaves it empty.
        reset()
        if (!user.isValid()) {
            return
        }

        placeHolder.setText(user.initials)
        official = user.isOfficial

        val photo = user.photo
        if (photo != null) {
            setImage(photo)
        } else {
            setImageDrawable(placeHolder)
        }
    }

    fun bindGroup(group: Group) {
        reset()
        if (!group.isValid()) {
            return
        }

        placeHolder.setText(group.initials)
        official = false

        val photo = group.photo
        if (photo != null) {
            setImage(photo)
        } else {
            setImageDrawable(placeHolder)
        }
    }

    fun bindInitials(initials: String, photo: Photo? = null) {
        reset()
        placeHolder.setText(initials)
        official = false
        if (photo != null) {
            setImage(photo)
        } else {
            setImageDrawable(placeHolder)
        }
    }

    private fun reset() {
        photoId = 0L
        official = false
        imageLoader.clear(this)
        setImageDrawable(null)
        invalidate()
    }

    private fun setImage(photo: Photo) {
        // An invalid photo returns early, and because reset already cleared the image, the view
        // stays empty rather than showing the placeholder.
        if (!photo.isValid()) {
            return
        }

        photoId = photo.id
        val size = photo.size
        val photoId = photo.id

        imageLoader.loadDrawable(
            drawable = placeHolder,
            id = photoId,
            sizes = size,
            view = this
        )
    }

    private fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)
    }

    private fun getTintedDrawable(@DrawableRes resId: Int, @ColorRes colorId: Int): Drawable? {
        val originalIcon = ContextCompat.getDrawable(context, resId) ?: return null

        // mutate gives this wrapped drawable its own state, so the tint does not change other
        // drawables loaded from the same resource.
        val tintedIcon = DrawableCompat.wrap(originalIcon).mutate()
        DrawableCompat.setTint(tintedIcon, ContextCompat.getColor(context, colorId))
        return tintedIcon
    }
}
