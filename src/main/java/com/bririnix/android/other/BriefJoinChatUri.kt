/*
 * Parse result that carries the hash taken from an invite or joinchat link.
 */
package com.bririnix.android.other

internal data class BriefJoinChatUri(val hash: String) : BriefUri()
