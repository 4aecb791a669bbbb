/*
 * Singleton outcome state for failure; it carries no data.
 */
package com.bririnix.android.other

object FailedOutcome : BriefOutcome()
