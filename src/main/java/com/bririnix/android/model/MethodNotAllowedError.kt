/*
 * Server 405 failure with a fixed message and no extra data.
 */
package com.bririnix.android.model

class MethodNotAllowedError : BaseServerError("405 Method Not Allowed")
