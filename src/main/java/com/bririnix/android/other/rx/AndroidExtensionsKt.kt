/*
 * Gathers Android extension helpers: storage-permission requests that lead into alert dialogs,
 * opening files through a view intent, keyboard, toast and clipboard shortcuts, fades and compound
 * drawables, a link options menu, and phone-number formatting. Several of them call each other.
 * requestStoragePermission falls back to showAlertDialog, and showLinkOptions copies through
 * Context.copyToClipBoard. setupSearchEditText combines setOnRightDrawableTouchListener with
 * setDrawable, so the clear icon appears and acts only while text is present. The functions keep
 * no shared state; the search setup returns its subscriptions, which the caller owns and must
 * dispose.
 */
package com.bririnix.android.other.rx

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.StorageHelper
import com.bririnix.android.presenter.MediaImporter
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.google.android.material.textfield.TextInputEditText
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.jakewharton.rxbinding3.widget.textChanges
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Requests write storage permission and calls actionSuccess only when it is granted and external
 * storage is mounted. Every other outcome first calls actionFailure and then explains through a
 * toast or dialog. Errors in the permission stream are only logged.
 */
@SuppressLint("CheckResult", "RxLeakedSubscription")
inline fun Activity.requestStoragePermission(noinline actionFailure: () -> Unit = { }, crossinline actionSuccess: () -> Unit) {
    RxPermissions(this)
            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({
                if (it.granted) {
                    if (StorageHelper.isExternalStorageMounted()) {
                        actionSuccess()
                    } else {
                        actionFailure()
                        Toast.makeText(this, R.string.storage_is_not_available, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    actionFailure()

                    // When the permission is denied and no rationale is expected, the dialog's
                    // settings button is offered, because the system prompt is treated as no
                    // longer being shown.
                    if (it.shouldShowRequestPermissionRationale) {
                        showAlertDialog(R.string.app_name, R.string.permission_storage, android.R.string.yes)
                    } else {
                        showAlertDialog(R.string.app_name, R.string.permission_storage, R.string.settings, { _, _ ->
                            startActivity(Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // A package-scheme URI built from packageName makes the details
                                // screen open on this app.
                                data = Uri.fromParts("package", packageName, null)
                            })
                        }, R.string.cancel)
                    }
                }
            }, Timber::e)
}

/**
 * Resolves both string resources and delegates to the String overload, so the dialog is built in
 * one place.
 */
fun Activity.showAlertDialog(title: Int, message: Int, positiveRes: Int, positiveClick: ((DialogInterface, Int) -> Unit)? = null, negativeRes: Int? = null, negativeClick: ((DialogInterface, Int) -> Unit)? = null) {
    val titleText = getString(title)
    val messageText = getString(message)

    showAlertDialog(titleText, messageText, positiveRes, positiveClick, negativeRes, negativeClick)
}

fun Activity.showAlertDialog(title: String, message: String, positiveRes: Int, positiveClick: ((DialogInterface, Int) -> Unit)? = null, negativeRes: Int? = null, negativeClick: ((DialogInterface, Int) -> Unit)? = null) {
    AlertDialog.Builder(this).apply {
        setTitle(title)
        setMessage(message)

        setPositiveButton(positiveRes, positiveClick)

        // The negative button is added only when a label is given; a negativeClick without
        // negativeRes is ignored.
        negativeRes?.let {
            setNegativeButton(negativeRes, negativeClick)
        }

    }.show()
}

/**
 * Opens uri in another app with read access granted; a null uri does nothing. File-scheme URIs are
 * turned into content URIs through FileProvider under the given authority, since newer Android
 * versions reject sharing raw file URIs across apps.
 */
fun Context.sendIntentToOpenFile(uri: Uri?, mimeType: String? = null) {
    uri ?: return

    val intentUri = if (uri.scheme == "file") {
        FileProvider.getUriForFile(this, "com.bririnix.android.provider", File(uri.path))
    } else {
        uri
    }

    // Without an explicit type, the MIME type is looked up from the final URI.
    val intentMimeType = mimeType ?: MediaImporter.resolveMimeType(this, intentUri)

    Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(intentUri, intentMimeType)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Starting an activity from a context that is not an Activity requires a new task.
        if (this@sendIntentToOpenFile !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            clipData = ClipData.newRawUri("", intentUri)
        }

        // If no app handles the intent, an Activity context shows a dialog naming the MIME type,
        // and any other context does nothing.
        if (resolveActivity(packageManager) != null) {
            startActivity(this)
        } else if (this@sendIntentToOpenFile is Activity) {
            AlertDialog.Builder(this@sendIntentToOpenFile).apply {
                setTitle(R.string.app_name)
                setPositiveButton(android.R.string.ok, null)
                setMessage(getString(R.string.no_app_to_open_file, intentMimeType))
            }.show()
        }
    }
}


fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * ViewPropertyAnimator starts on its own, so setting the target alpha of 1 over 300 ms linear is
 * enough.
 */
fun View.fadeIn() {
    animate().apply {
        alpha(1f)
        duration = 300
        interpolator = LinearInterpolator()
    }
}

fun View.fadeOut() {
    animate().apply {
        alpha(0f)
        duration = 300
        interpolator = LinearInterpolator()
    }
}

/**
 * The image starts at alpha 0 so it can be revealed with fadeIn. FrameLayout params are set
 * whatever the parent's own type.
 */
fun ViewGroup.addImageView(@DrawableRes imageRes: Int): ImageView {
    val imageView = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        setImageResource(imageRes)
        alpha = 0f
        addView(this)
    }
    return imageView
}

/**
 * A null argument clears that side. Drawables load through AppCompatResources so vector resources
 * work, and they are sized by their intrinsic bounds.
 */
fun TextView.setDrawable(@DrawableRes start: Int? = null, @DrawableRes top: Int? = null, @DrawableRes end: Int? = null, @DrawableRes bottom: Int? = null) {
    setCompoundDrawablesWithIntrinsicBounds(
            start?.let { AppCompatResources.getDrawable(context, it) },
            top?.let { AppCompatResources.getDrawable(context, it) },
            end?.let { AppCompatResources.getDrawable(context, it) },
            bottom?.let { AppCompatResources.getDrawable(context, it) }
    )
}

/**
 * The span covers the whole current title, from 0 to its length.
 */
fun MenuItem.setTextColor(context: Context, @ColorRes colorRes: Int) {
    val spannableTitle = SpannableString(title)
    val color = ContextCompat.getColor(context, colorRes)
    spannableTitle.setSpan(ForegroundColorSpan(color), 0, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    title = spannableTitle
}

/**
 * Acts on the focused view; with nothing focused nothing happens.
 */
inline fun Activity.hideKeyboard() {
    currentFocus?.hideKeyboard()
}

inline fun Fragment.hideKeyboard() {
    activity?.currentFocus?.hideKeyboard()
}

inline fun Fragment.showKeyboard() {
    activity?.currentFocus?.showKeyboard()
}

inline fun Fragment.toast(resId: Int) {
    toast(getString(resId))
}

fun Fragment.toast(text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/**
 * Posted so the focus request and the keyboard run after pending layout work. The keyboard is
 * asked for only if requestFocus succeeds.
 */
fun View.showKeyboard() {
    post {
        if (requestFocus()) {
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * Walks the ContextWrapper chain through baseContext, because a view's context may wrap the
 * activity. Returns null when the chain ends before an AppCompatActivity is found.
 */
fun View.getActivity(): AppCompatActivity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.hideKeyboard() {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
        if (it.isActive) {
            it.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}

fun showLinkOptions(context: Context, url: String, onLinkClickListener: LinkSpan.OnLinkClickListener?) {
    var copyText = url
    val options = mutableListOf<Int>(R.string.copy)

    if (url.startsWith("bririnix://user/")) {
        copyText = "@" + url.removePrefix("bririnix://user/")
        options.add(R.string.open)
    } else {

        when {
            url.startsWith("tel:") -> {
                copyText = url.removePrefix("tel:")
                options.add(R.string.call)
            }
            url.startsWith("mailto:") -> {
                copyText = url.removePrefix("mailto:")
                options.add(R.string.open)
            }
            else -> options.add(R.string.open)
        }
    }

    AlertDialog.Builder(context).apply {
        setTitle(copyText)
        // The clicked index maps back into options, so labels and resource ids stay aligned. Copy
        // uses the trimmed copyText, while Open and Call pass the original url to the listener.
        setItems(options.map { context.getString(it) }.toTypedArray()) { dialog, which ->
            when (options[which]) {
                R.string.copy -> context.copyToClipBoard(copyText)
                R.string.open -> onLinkClickListener?.onLinkClick(url)
                R.string.call -> onLinkClickListener?.onLinkClick(url)
            }
            dialog.dismiss()
        }
    }.show()
}

// Invokes func when a touch is released over the right-hand 32dp area while a right drawable is shown.
fun EditText.setOnRightDrawableTouchListener(func: () -> Unit) {
    // dp32 is computed once, when the listener is installed.
    val dp32 = CommonUtils.dpToPx(32, context).toFloat()
    setOnTouchListener { _, event ->
        if (compoundDrawables[2] != null) {
            val location = IntArray(2)
            this.getLocationOnScreen(location)
            val dx = location[0]
            val dy = location[1]
            // The hit area is in screen coordinates to match rawX and rawY. For a view at x=100
            // that is 400px wide with dp32 at 64px, x from 436 up to but not including 500 counts.
            val rect = Rect(dx + width - dp32.toInt(), dy, dx + width, dy + height)
            val contains = rect.contains(event.rawX.roundToInt(), event.rawY.roundToInt())
            if (event.action == MotionEvent.ACTION_UP && contains) {
                func()
                return@setOnTouchListener true
            }
        }
        // Returning false leaves all other events, including the down event of a tap, to the
        // EditText's normal handling.
        false
    }
}

/**
 * When Build.MANUFACTURER matches, the hint color is set transparent and the hint is reassigned to
 * itself after the color change.
 */
fun fixMeizuHintColor(vararg editTexts: TextInputEditText) {
    if (Build.MANUFACTURER.toUpperCase(Locale.US).contains("MEIZU")) {
        editTexts.forEach {
            it.setHintTextColor(Color.TRANSPARENT)
            it.hint = it.hint
        }
    }
}

/**
 * A shared textChanges stream drives both the search callback and the clear icon. The callback
 * runs on the main thread 300 ms after typing stops, and only when the text differs from the last
 * emitted value. The icon updates on every change, including the initial value, so it matches the
 * starting text. Tapping it clears the text, which hides the icon and, if the previous query was
 * not empty, searches for an empty string.
 */
fun EditText.setupSearchEditText(searchCallback: (query: String) -> Unit): CompositeDisposable {
    val disposables = CompositeDisposable()
    setOnRightDrawableTouchListener {
        this.text?.clear()
    }

    // share() lets both subscriptions use a single text listener.
    textChanges()
            .map(CharSequence::toString)
            .share()
            .apply {
                // The initial text value is skipped so only user input triggers a search
                disposables += skip(1)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(searchCallback, Timber::e)

                disposables += subscribe({ setDrawable(end = if (it.isNotEmpty()) R.drawable.ic_cancel else null) }, Timber::e)

            }
    return disposables
}

/**
 * Tries successive parses and returns the first valid number in the requested format. It parses
 * first as international, then with the SIM country as region, then with each supported region in
 * turn, swallowing parse errors at each step. If none validates, only the digits remain, so "(555)
 * 12-ab" gives 55512.
 */
fun String.formatAsPhone(context: Context? = null, format: PhoneNumberFormat = PhoneNumberFormat.INTERNATIONAL): String {
    if (isEmpty()) {
        return ""
    }

    val phoneUtil = PhoneNumberUtil.getInstance()

    val regions = phoneUtil.supportedRegions
    val number = PhoneNumber()

    try {
        // With a null default region the parser needs a leading plus sign, so one is prepended
        // when absent.
        phoneUtil.parse("${if (!startsWith("+")) "+" else ""}$this", null, number)
        if (phoneUtil.isValidNumber(number)) {
            return phoneUtil.format(number, format)
        }
    } catch (e: Exception) {
    }

    val simCountryCode = if (context == null) null else PhoneNumberHelper.getSimCountryCode(context)

    if (simCountryCode != null) {
        try {
            phoneUtil.parse(this, simCountryCode, number)
            if (phoneUtil.isValidNumber(number)) {
                return phoneUtil.format(number, format)
            }
        } catch (e: Exception) {
        }
    }

    // The iteration order of supportedRegions decides which region wins when a number is valid in
    // several.
    regions.forEach { region ->
        try {
            phoneUtil.parse(this, region, number)
            if (phoneUtil.isValidNumber(number)) {
                return phoneUtil.format(number, format)
            }
        } catch (e: Exception) {
        }
    }

    return buildString {
        forEach { char ->
            if (char.isDigit()) {
                append(char)
            }
        }
    }

}

/**
 * Does nothing when the fragment has no context.
 */
inline fun Fragment.copyToClipBoard(text: String) {
    context?.copyToClipBoard(text)
}

/**
 * The clip label is the app name. The toast is shown after the attempt whether or not a
 * ClipboardManager was obtained.
 */
fun Context.copyToClipBoard(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(ClipData.newPlainText(this.getString(R.string.app_name), text))
    Toast.makeText(this, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
}
