/*
 * Lets a soft keyboard commit GIF images: each new input connection advertises the GIF MIME type
 * and is wrapped so that committed content reaches a listener. Inside the block passed to
 * showAlertDialog, the listener takes read permission when the keyboard grants it. It then
 * resolves the content URI to a .gif file and hands that file to the presenter as a message.
 */
package com.bririnix.android.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.bririnix.android.R
import com.bririnix.android.chat.model.ChatPresenter
import com.bririnix.android.other.rx.UriResolver
import com.bririnix.android.other.rx.getActivity
import com.bririnix.android.other.rx.showAlertDialog
import timber.log.Timber

class BriefInputPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

  /**
   * Receives the resolved GIF file; while this is null, resolved content is dropped.
   */
  var presenter: ChatPresenter? = null

  val inputText: CharSequence get() {
    return text ?: ""
  }

  override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection {
    val ic = super.onCreateInputConnection(editorInfo)
    EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/gif"))
    val callback = object : InputConnectionCompat.OnCommitContentListener {
      override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val activity = getActivity()
        activity?.showAlertDialog {
          // Request read access to the content URI when the keyboard grants it.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
              inputContentInfo.requestPermission()
            } catch (e: Exception) {
              return@showAlertDialog
            }
          }

          val uri = inputContentInfo.contentUri
          // The name is the last path segment of the fileName query parameter, so "a/b/cat" gives
          // "cat.gif". Without that parameter, the current nanoTime digits are used.
          val fileName = uri.getQueryParameter("fileName")?.substringAfterLast('/')
              ?: System.nanoTime().toString()
          UriResolver.resolveUri(context, uri, "$fileName.gif")
              .doFinally { inputContentInfo.releasePermission() }
              .subscribe({ presenter?.sendMessage(file = it) }, Timber::e)
        }
        // Reports the content as handled even when no activity is found.
        return true
      }
    }

    return InputConnectionCompat.createWrapper(ic, editorInfo, callback)
  }
}
