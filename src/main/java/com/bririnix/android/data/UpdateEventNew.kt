/*
 * Wraps a new event, passing its useq on to UpdateWithUseq.
 */
package com.bririnix.android.data

class UpdateEventNew(val event: Event, useq: Long): UpdateWithUseq(useq)
