/*
 * Data-less parse result for the action link with the invite-to-team path.
 */
package com.bririnix.android.other

internal object TeamInviteUri : BriefUri()
