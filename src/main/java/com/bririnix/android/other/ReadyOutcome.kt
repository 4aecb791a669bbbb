/*
 * Singleton ready outcome state; it carries no data.
 */
package com.bririnix.android.other

object ReadyOutcome : BriefOutcome()
