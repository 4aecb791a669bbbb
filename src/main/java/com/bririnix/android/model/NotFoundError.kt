/*
 * Server 404 failure with a fixed message and no extra data.
 */
package com.bririnix.android.model

class NotFoundError : BaseServerError("404 Not Found")
