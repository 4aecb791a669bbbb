/*
 * Server 500 failure whose message also carries the given url.
 */
package com.bririnix.android.model

class InternalServerError(url: String) : BaseServerError("500 Internal Server Error $url")
