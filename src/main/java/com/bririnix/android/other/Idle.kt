/*
 * Declares Idle as a single internal object of type BriefUri.
 */
package com.bririnix.android.other

internal object Idle : BriefUri()
