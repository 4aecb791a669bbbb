/*
 * Singleton idle outcome state; it carries no data.
 */
package com.bririnix.android.other

object IdleOutcome : BriefOutcome()
