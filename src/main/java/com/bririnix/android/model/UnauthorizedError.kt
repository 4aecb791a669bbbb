/*
 * Server failure for an expired sid, with a fixed message.
 */
package com.bririnix.android.model

class UnauthorizedError : BaseServerError("Unauthorized, your sid expired")
