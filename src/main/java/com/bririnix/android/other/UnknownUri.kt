/*
 * Parse result for a link whose scheme, host or path shape is not recognized.
 */
package com.bririnix.android.other

internal object UnknownUri : BriefUri()
