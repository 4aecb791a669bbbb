/*
 * Data-less parse result for the action link with the sayhi path.
 */
package com.bririnix.android.other

internal object SayHiUri : BriefUri()
