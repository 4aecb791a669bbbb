/*
 * Produces JPEG thumbnails in app-private storage from images, videos and PDFs given by content
 * URIs, and reads image dimensions without decoding pixels. Images go through loadScaledBitmap: a
 * bounds-only decode, then calculateTargetSize and calculateInSampleSize to pick a power-of-two
 * subsample, then a full decode, EXIF rotation and, if the result is still too large, an exact
 * rescale. Videos take a frame from MediaMetadataRetriever, and PDFs render their first page onto
 * a white bitmap. Each save method writes with openFileOutput and returns the written file, or
 * null when no bitmap could be made.
 */
package com.bririnix.android.other.rx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File

class ImageThumbnailer(private val context: Context) {
    fun saveImageThumbnail(fileName: String, uri: Uri, maxWidth: Int = THUMBNAIL_MAX_SIZE, maxHeight: Int = THUMBNAIL_MAX_SIZE): File? {
        val imageBitmap = loadScaledBitmap(uri, maxWidth, maxHeight) ?: return null
        // The leading slash is stripped because openFileOutput takes a bare file name, and the
        // same stripped name is used to look the file up again; quality is 75 here but 100 for
        // video and PDF thumbnails.
        context.openFileOutput(fileName.removePrefix("/"), Context.MODE_PRIVATE).use {
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 75, it)
        }
        return context.getFileStreamPath(fileName.removePrefix("/"))
    }

    fun saveVideoThumbnail(fileName: String, uri: Uri, maxWidth: Int, maxHeight: Int): File? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        val videoBitmap = try {
            mediaMetadataRetriever.setDataSource(context, uri)
            // A negative time lets the retriever return a representative frame of its own choosing
            // rather than one at a fixed position.
            mediaMetadataRetriever.getFrameAtTime(-1L)
        }
        catch (e: RuntimeException) {
            null
        }
        finally {
            try {
                mediaMetadataRetriever.release()
            }
            catch (e: RuntimeException) {
                // a failing release does not affect the extracted frame
            }
        }
        if (videoBitmap == null) return null

        // extractThumbnail scales and center-crops to exactly maxWidth by maxHeight, and
        // OPTIONS_RECYCLE_INPUT lets it recycle the full frame once the crop exists.
        val thumbnailBitmap: Bitmap? =
            ThumbnailUtils.extractThumbnail(videoBitmap, maxWidth, maxHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        // The name is passed as given here, so it must not contain a path separator.
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            thumbnailBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return context.getFileStreamPath(fileName)
    }

    /**
     * Decodes only the header; both sides must be at least IMAGE_MIN_SIZE, and a failed decode
     * leaves the sizes at -1, so the check is false.
     */
    fun isLargeEnough(context: Context, uri: Uri): Boolean {
        val options = BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
        }
        context.contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, options)
        }
        return options.outWidth >= IMAGE_MIN_SIZE && options.outHeight >= IMAGE_MIN_SIZE
    }

    /**
     * Returns width then height from a bounds-only decode of a file path; -1 values mean the file
     * could not be decoded.
     */
    fun readImageSize(pathName: String): Pair<Int, Int> {
        val options = BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(pathName, options)
        return Pair(options.outWidth, options.outHeight)
    }

    fun savePdfThumbnail(fileName: String, uri: Uri, maxWidth: Int, maxHeight: Int): File? {
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
        val pageBitmap = parcelFileDescriptor?.use {
            PdfRenderer(it).use { pdfRenderer ->
                if (pdfRenderer.pageCount == 0) {
                    return null
                }
                pdfRenderer.openPage(0)?.use { currentPage ->
                    val width = calculateTargetSize(maxWidth, maxHeight, currentPage.width, currentPage.height)
                    val height = calculateTargetSize(maxHeight, maxWidth, currentPage.height, currentPage.width)
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { pageBitmap ->
                        pageBitmap.eraseColor(Color.WHITE)
                        currentPage.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        } ?: return null

        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            pageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return context.getFileStreamPath(fileName)
    }

    private fun loadScaledBitmap(uri: Uri, maxWidth: Int, maxHeight: Int): Bitmap? {
        val options = BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
        }
        // This first pass reads only the bounds, so the target and sample sizes are chosen before
        // any pixels are allocated.
        context.contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, options)
        }
        val requestedWidth = calculateTargetSize(maxWidth, maxHeight, options.outWidth, options.outHeight)
        val requestedHeight = calculateTargetSize(maxHeight, maxWidth, options.outHeight, options.outWidth)
        // For example, a 4000 by 3000 image with 1280 bounds targets 1280 by 960; both truncated
        // ratios are 3, so inSampleSize 2 decodes it at 2000 by 1500.
        options.inSampleSize = calculateInSampleSize(options, requestedWidth, requestedHeight)
        options.inJustDecodeBounds = false
        // The stream is opened again because the bounds pass consumed the first one.
        return context.contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, options)
        }?.let {
            // applyExifRotation opens the URI a third time, and a null stream there makes the
            // whole result null; when a side still exceeds its target, the targets are recomputed
            // from the rotated size, so 2000 by 1500 becomes 1280 by 960.
            applyExifRotation(uri, it)?.let { rotatedBitmap ->
                if (rotatedBitmap.width > requestedWidth || rotatedBitmap.height > requestedHeight) {
                    val scaledWidth = calculateTargetSize(maxWidth, maxHeight, rotatedBitmap.width, rotatedBitmap.height)
                    val scaledHeight = calculateTargetSize(maxHeight, maxWidth, rotatedBitmap.height, rotatedBitmap.width)
                    Bitmap.createScaledBitmap(rotatedBitmap, scaledWidth, scaledHeight, true)
                }
                else rotatedBitmap
            }
        }
    }

    // Largest power of two that does not exceed the downscale ratio
    private fun calculateInSampleSize(options: BitmapFactory.Options, requestedWidth: Int, requestedHeight: Int): Int {
        // Integer division truncates each ratio before the minimum is taken, so a ratio of 3.9
        // counts as 3 and yields 2, and a ratio below 2 keeps 1.
        val exactInSampleSize = Math.min(
            (options.outWidth / requestedWidth).toDouble(),
            (options.outHeight / requestedHeight).toDouble()
        )
        var inSampleSize = 1f
        while (2f * inSampleSize <= exactInSampleSize) {
            inSampleSize *= 2f
        }
        return inSampleSize.toInt()
    }

    // Fits the size into the requested bounds keeping the aspect ratio; a bound of 0 leaves that side unconstrained
    private fun calculateTargetSize(
        requestedSize: Int,
        maxSize: Int,
        actualSize: Int,
        orthogonalActualSize: Int
    ): Int {
        return when {
            requestedSize == 0 && maxSize == 0 -> actualSize
            // With only a height bound, the width follows the ratio: bounds 0 and 500 on a 1000 by
            // 2000 image give a width of 250.
            requestedSize == 0 -> (actualSize * (maxSize.toDouble() / orthogonalActualSize)).toInt()
            maxSize == 0 -> requestedSize
            // If fitting this side to its bound would push the other side past its bound, this
            // side shrinks so the other side meets its bound while keeping the ratio.
            requestedSize * (orthogonalActualSize.toDouble() / actualSize) > maxSize -> (maxSize.toDouble() / (orthogonalActualSize.toDouble() / actualSize)).toInt()
            else -> requestedSize
        }
    }

    private fun applyExifRotation(uri: Uri, bitmap: Bitmap): Bitmap? {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        return inputStream.use {
            val exifInterface = ExifInterface(inputStream)
            // Only the three pure rotations are handled; flipped or transposed orientations and a
            // missing tag leave the bitmap unchanged.
            when (val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90,
                ExifInterface.ORIENTATION_ROTATE_180,
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    val matrix = getRotationMatrix(orientation)
                    // Filtering smooths the resampling, and for 90 and 270 degrees the result has
                    // its width and height swapped.
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                else -> bitmap
            }
        }
    }

    private fun getRotationMatrix(exifOrientation: Int): Matrix {
        val rotationMatrix = Matrix()
        val degrees = exifToDegrees(exifOrientation)
        rotationMatrix.postRotate(degrees)
        return rotationMatrix
    }

    /**
     * Falls back to 0 for any other value, though getRotationMatrix is only reached with the three
     * rotations.
     */
    private fun exifToDegrees(exifOrientation: Int): Float {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    }

    companion object {
        private const val THUMBNAIL_MAX_SIZE = 1280
        /**
         * 160 pixels, so an image must be at least an eighth of the default thumbnail bound on
         * both sides to count as large enough.
         */
        private const val IMAGE_MIN_SIZE = THUMBNAIL_MAX_SIZE / 8
    }
}
