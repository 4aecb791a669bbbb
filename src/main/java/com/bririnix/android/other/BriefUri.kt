/*
 * Sealed base type of the results that BriefUriParser returns for a link.
 */
package com.bririnix.android.other

sealed class BriefUri
