/*
 * Restricts values annotated with MediaState to the six Media state constants, checked at source
 * level only.
 */
package com.bririnix.android.data

import androidx.annotation.LongDef

@LongDef(
    Media.EMPTY,
    Media.DOWNLOADING,
    Media.UPLOADING,
    Media.FULL,
    Media.DOWNLOAD_ERROR,
    Media.UPLOAD_ERROR
)
@Retention(AnnotationRetention.SOURCE)
annotation class MediaState
