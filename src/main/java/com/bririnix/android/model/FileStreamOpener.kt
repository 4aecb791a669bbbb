/*
 * Opens a FileInputStream on the given file only when call() runs, and a missing file throws
 * FileNotFoundException at that point; the caller must close the returned stream.
 */
package com.bririnix.android.model

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Callable

internal class FileStreamOpener(private val file: File) : Callable<FileInputStream> {
    override fun call(): FileInputStream = FileInputStream(file)
}
