/*
 * Gives a sent event's id and sentAt time; peer is mutable and starts null.
 */
package com.bririnix.android.data

import java.util.Date

class UpdateEventSent (val id: Long, useq: Long, val sentAt: Date, var peer: Peer? = null): UpdateWithUseq(useq)
