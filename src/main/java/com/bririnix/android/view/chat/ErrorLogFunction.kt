/*
 * Logs each throwable by delegating this function type to Timber.e.
 */
package com.bririnix.android.view.chat

internal object ErrorLogFunction : (Throwable) -> Unit by timber.log.Timber::e
