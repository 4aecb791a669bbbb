/*
 * Sealed root for server errors, so a when can cover every subclass.
 */
package com.bririnix.android.model

sealed class BaseServerError(error: String) : Exception(error)
