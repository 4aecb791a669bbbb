/*
 * Every function here forwards to another helper of the same or a close name, either taking the
 * receiver as its first parameter or giving an extension a second name, and adds no steps of its
 * own. Callers can therefore use whichever form fits them and get the same effect.
 */
package com.bririnix.android.other.rx

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import io.reactivex.Completable

/*
 * The helpers of AndroidExtensionsKt.kt and SubscriptionExtensionsKt.kt under the names and in the
 * forms their callers use, most with the receiver as the first argument.
 */

fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun hideKeyboard(view: View) = view.hideKeyboard()

/**
 * The call has no argument, so it binds to the View extension on this view and not to the
 * one-argument hideKeyboard(view) above.
 */
fun View.hideKeyboardForView() = hideKeyboard()

fun View.showKeyboardForView() = showKeyboard()

/**
 * Both this function and the extension above compile to a static showKeyboardForView(View) in the
 * same class, so the JVM name must differ.
 */
@JvmName("showKeyboardForViewOf")
fun showKeyboardForView(view: View) = view.showKeyboard()

fun getActivity(view: View) = view.getActivity()

fun setDrawable(textView: TextView, @DrawableRes start: Int?) = textView.setDrawable(start)

/**
 * With the TextView as implicit receiver, the one-argument call picks the extension and not the
 * two-argument top-level setDrawable.
 */
fun TextView.setDrawables(@DrawableRes start: Int?) = setDrawable(start)

fun setupSearchEditText(editText: EditText, searchCallback: (query: String) -> Unit) = editText.setupSearchEditText(searchCallback)

fun copyToClipBoard(context: Context, text: String) = context.copyToClipBoard(text)

fun copyToClipBoard(fragment: Fragment, text: String) = fragment.copyToClipBoard(text)

fun toast(fragment: Fragment, resId: Int) = fragment.toast(resId)

fun toastText(fragment: Fragment, text: String) = fragment.toast(text)

fun fadeIn(view: View) = view.fadeIn()

fun fadeOut(view: View) = view.fadeOut()

fun addImageView(viewGroup: ViewGroup, @DrawableRes imageRes: Int) = viewGroup.addImageView(imageRes)

/**
 * mimeType defaults to null in Kotlin only; Java callers must pass all three arguments.
 */
fun sendIntentToOpenFile(context: Context, uri: Uri?, mimeType: String? = null) = context.sendIntentToOpenFile(uri, mimeType)

fun isPermissionGranted(context: Context, permission: String) = context.isPermissionGranted(permission)

/**
 * this is passed explicitly to the three-argument showLinkOptions, so the call cannot resolve back
 * to this two-argument extension.
 */
fun Context.showLinkOptions(url: String, onLinkClickListener: LinkSpan.OnLinkClickListener?) = showLinkOptions(this, url, onLinkClickListener)

/**
 * Runs onTakePicture once the storage permission is granted, as requestStoragePermission does.
 */
fun Activity.showAlertDialog(onTakePicture: () -> Unit) = requestStoragePermission(actionSuccess = onTakePicture)

fun subscribeOnIoForErrors(completable: Completable) = completable.subscribeOnIoForErrors()

fun CharSequence.utf8Length(): Int = Utf8.utf8Length(this)
