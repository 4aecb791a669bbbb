/*
 * Shows a preview of one picked file and hands that file back to the caller. createIntent packs a
 * title, a URI and a media type, and onCreate reads them back under the same keys. A URI that is
 * not a content URI is rewritten to a FileProvider content URI, and that rewritten URI is what
 * gets saved, restored and returned. The MIME type decides the view: JPEG and PNG load fully, GIF
 * loads as a preview, and any other type shows a fixed-height white file icon. Tapping select
 * returns the URI with read/write grants and closes the activity.
 */
package com.bririnix.android.view.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bririnix.android.App
import com.bririnix.android.R
import com.bririnix.android.data.FileBrief
import com.bririnix.android.other.FileIconResolver
import com.bririnix.android.photoview.PhotoView
import com.bririnix.android.view.image.ImageLoader
import java.io.File
import javax.inject.Inject

class FilePreviewActivity : AppCompatActivity() {

    @BindView(R.id.photo)
    lateinit var photo: PhotoView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var uri: Uri

    private lateinit var mediaType: String

    /**
     * Returns the URI and the media type it was given, with grant flags so the caller can read the
     * content URI.
     */
    @OnClick(R.id.toolbar_select)
    fun onClick() {
        val data = Intent()
        data.data = uri
        data.putExtra("MEDIA_TYPE", mediaType)
        this.setResult(Activity.RESULT_OK, data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        this.finish()
    }

    @BindView(R.id.file_name)
    lateinit var fileName: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).appComponent.inject(this)
        setContentView(R.layout.activity_file_preview)
        // Must run after setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this)
        photo.setDraggable(false)
        toolbar.title = intent.getCharSequenceExtra("EXTRA_TITLE")
        toolbar.setNavigationOnClickListener { onBackPressed() }
        uri = intent.getParcelableExtra("EXTRA_URI")

        // File URIs are shared through the app's provider instead
        if (uri.scheme != "content") {
            val path = uri.path
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths.
            uri = FileProvider.getUriForFile(this, "com.bririnix.android.provider", File(path))
        }

        mediaType = intent.getStringExtra("MEDIA_TYPE")

        // The resolver can return null for an unknown type, and null falls through to the icon
        // branch below.
        val mime = this.contentResolver.getType(uri)

        val cursor = this.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        // If the provider returns no cursor or no rows, the name stays null and the label shows no text.
        val oldFileName = cursor?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) else null
        }

        fileName.text = oldFileName

        when (mime) {
            "image/jpeg", "image/png" -> imageLoader.loadUri(uri, photo)
            "image/gif" -> imageLoader.loadUriPreview(uri, photo)
            else -> {
                // This cast requires photo's direct parent to be a CoordinatorLayout.
                val params = photo.layoutParams as CoordinatorLayout.LayoutParams
                params.height = this.resources.getDimensionPixelSize(R.dimen.image_attachments_height)
                photo.layoutParams = params
                // Two-step lookup: the MIME type maps to an index, and the index maps to a
                // drawable id.
                val indexId = FileBrief.getFileIconByMimeType(mime)
                val iconId = FileIconResolver.fileIconFor(indexId)
                photo.setZoomable(false)
                photo.setImageResource(iconId)
                // Tints the icon fully opaque white.
                photo.setColorFilter(Color.argb(255, 255, 255, 255))
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate, so the saved, already-converted URI replaces the one just read
        // from the intent.
        if (savedInstanceState != null) uri = savedInstanceState.getParcelable<Uri>("EXTRA_URI")!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("EXTRA_URI", uri)
    }

    companion object {
        /**
         * These keys must match the ones onCreate reads.
         */
        fun createIntent(context: Context, title: CharSequence, uri: Uri, mediaType: String): Intent {
            val intent = Intent(context, FilePreviewActivity::class.java)
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_URI", uri)
            intent.putExtra("MEDIA_TYPE", mediaType)
            return intent
        }
    }
}
