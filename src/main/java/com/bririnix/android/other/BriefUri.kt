package com.bririnix.android.other

/**
 * parseUri returns this type; sealed, so a when over it can be exhaustive.
 */
internal sealed class BriefUri
