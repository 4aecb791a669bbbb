/*
 * Sealed base type for outcome states such as idle, loading, ready and failed.
 */
package com.bririnix.android.other

sealed class BriefOutcome
