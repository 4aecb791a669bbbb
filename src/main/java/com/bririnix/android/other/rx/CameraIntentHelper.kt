/*
 * Launches a camera app from a fragment to capture a photo or video into a newly created,
 * timestamped file in a "Brief" folder under the public Pictures or Movies directory. It returns
 * the Uri handed to the capturing app, or null when nothing was launched. captureImage and
 * captureVideo both go through launchCaptureIntent. That method checks the camera feature, checks
 * that some activity resolves the action, creates the target file through createFileForAction,
 * wraps it in a Uri for the API level and starts a chooser under the caller's request code.
 * scanMediaFile can afterwards announce the finished file to the media scanner.
 */
package com.bririnix.android.other.rx

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraIntentHelper {
    companion object {
        /**
         * Built once, on first use, without locking, and then shared by every call to
         * buildFileName; Locale.US keeps the digits ASCII whatever the device locale.
         */
        private val dateFormat: DateFormat by lazy(LazyThreadSafetyMode.NONE) {
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        }

        /**
         * Returns null when there is no camera, no app handles the action or the file could not be
         * created; otherwise returns the Uri the capturing app writes to.
         */
        fun captureImage(fragment: Fragment, requestCode: Int) =
                launchCaptureIntent(fragment, MediaStore.ACTION_IMAGE_CAPTURE, requestCode)

        fun captureVideo(fragment: Fragment, requestCode: Int) =
                launchCaptureIntent(fragment, MediaStore.ACTION_VIDEO_CAPTURE, requestCode)

        /**
         * Yields names such as IMG_yyyyMMdd_HHmmss.jpg at one-second resolution, so two calls
         * within the same second give the same name and the existing file is reused.
         */
        private fun buildFileName(prefix: String, extension: String): String =
                "${prefix}_${dateFormat.format(Date())}$extension"

        /**
         * A null uri sends nothing.
         */
        fun scanMediaFile(context: Context, uri: Uri?) {
            uri?.let { context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it)) }
        }

        /**
         * Can throw IOException from createNewFile, and returns null when the folder can neither
         * be created nor found.
         */
        fun createImageFile(): File? {
            val filename = buildFileName("IMG", ".jpg")
            return createFileInDirectory(Environment.DIRECTORY_PICTURES, filename)
        }

        /**
         * A null context counts as no camera; the toast is shown only when a context exists to
         * show it with.
         */
        private fun hasCamera(context: Context?): Boolean {
            return (context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA) == true)
                    .also { if (!it) context?.let { Toast.makeText(it, R.string.camera_unavailable, Toast.LENGTH_SHORT).show() } }
        }

        private fun launchCaptureIntent(fragment: Fragment, action: String, requestCode: Int): Uri? {
            if (!hasCamera(fragment.context)) {
                return null
            }

            val intent = Intent(action)
            // A null result means no installed app handles the action, so the method falls through
            // to return null without launching anything.
            if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                if (action == MediaStore.ACTION_VIDEO_CAPTURE) {
                    // For EXTRA_VIDEO_QUALITY, MediaStore defines 1 as high quality and 0 as low.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                }
                var photoFile: File? = null
                try {
                    // An IOException is only logged, which leaves photoFile null so nothing is
                    // launched.
                    photoFile = createFileForAction(action)
                } catch (e: IOException) {
                    Timber.e(e)
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {

                    val photoURI: Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoURI = FileProvider.getUriForFile(fragment.requireContext(), "com.bririnix.android.provider", photoFile)
                        // The capturing app reads and writes the file through the content URI
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    } else {
                        photoURI = Uri.fromFile(photoFile)
                    }

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                    // The result comes back to this fragment's onActivityResult with the same
                    // requestCode.
                    fragment.startActivityForResult(Intent.createChooser(intent, null), requestCode)

                    return photoURI
                }
            }
            return null
        }

        /**
         * Any other action yields null, which launchCaptureIntent treats as a failure to create
         * the file.
         */
        private fun createFileForAction(action: String) = when (action) {
            MediaStore.ACTION_IMAGE_CAPTURE -> createImageFile()
            MediaStore.ACTION_VIDEO_CAPTURE -> createVideoFile()
            else -> null
        }

        /**
         * mkdirs returns false when the folder already exists, hence the exists() check.
         * createNewFile's result is ignored, so an existing file with the same name is returned as
         * is.
         */
        private fun createFileInDirectory(type: String, filename: String): File? =
                File(Environment.getExternalStoragePublicDirectory(type), "Brief").let { directory ->
                    if (directory.mkdirs() || directory.exists()) File(directory, filename).apply { createNewFile() } else null
                }

        private fun createVideoFile(): File? {
            val filename = buildFileName("VID", ".mp4")
            return createFileInDirectory(Environment.DIRECTORY_MOVIES, filename)
        }
    }
}
