/*
 * Wraps an edited event, passing its useq on to UpdateWithUseq.
 */
package com.bririnix.android.data

 class UpdateEventEdited(val event: Event, useq: Long): UpdateWithUseq(useq)
