/*
 * Singleton loading outcome state; it carries no data.
 */
package com.bririnix.android.other

object LoadingOutcome : BriefOutcome()
