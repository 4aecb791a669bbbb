/*
 * Passes each throwable to Timber.e, the same way ErrorLogFunction does.
 */
package com.bririnix.android.view.chat

internal object ErrorLogger : (Throwable) -> Unit by timber.log.Timber::e
