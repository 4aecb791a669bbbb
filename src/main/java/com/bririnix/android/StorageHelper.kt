/*
 * Builds file paths under the public Downloads directory, splits file names into parts, deletes
 * stored files and reports free space. getBriefFile resolves Downloads/Brief/<fileId>, and
 * deleteBriefFile removes that file or folder through deleteRecursively. instance returns the
 * object itself.
 */
package com.bririnix.android

import android.os.Environment
import android.os.StatFs
import timber.log.Timber
import java.io.File

object StorageHelper {
    val instance: StorageHelper get() = this

    fun getDownloadsDirectory(): File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    fun isExternalStorageMounted() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * The part after the last dot, or empty: "a.tar.gz" gives "gz" and "README" gives "".
     */
    fun getFileExtension(fileName: String) = fileName.substringAfterLast('.', "")

    fun getFileName(filename: String): String = filename.substringAfterLast("/")

    fun removeDots(fileName: String) = getFileExtension(fileName)

    fun getFileBaseName(fileName: String): String {
        // "dir/a.tar.gz" gives "a.tar"; a name with no dot is kept whole.
        return fileName.substringAfterLast("/").substringBeforeLast('.')
    }

    fun getBriefFile(fileId: String) = File(getDownloadsDirectory().toString() + "/Brief/$fileId")

    private fun deleteRecursively(fileOrDirectory: File): Boolean {
        // Children are deleted first, since a directory must be empty before delete succeeds; the
        // first failure returns false and leaves the remaining entries in place.
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.list()) {
                if (!deleteRecursively(File(fileOrDirectory, child))) {
                    return false
                }
            }
        }
        return fileOrDirectory.delete()
    }

    /**
     * Free bytes are the block size times the available blocks, returned as a Float. On any
     * exception, the system root directory is measured instead.
     */
    fun getAvailableSpace(path: String? = getDownloadsDirectory().path): Float {
        return try {
            val stat = StatFs(path)
            val bytesAvailable: Long = stat.blockSizeLong * stat.availableBlocksLong
            bytesAvailable.toFloat()
        } catch (e: Exception) {
            Timber.e(e)
            val statFs = StatFs(Environment.getRootDirectory().absolutePath)
            val bytesAvailable: Long = statFs.blockSizeLong * statFs.availableBlocksLong
            bytesAvailable.toFloat()
        }
    }

    fun deleteBriefFile(fileId: String): Boolean {
        return deleteRecursively(StorageHelper.getBriefFile(fileId))
    }
}
