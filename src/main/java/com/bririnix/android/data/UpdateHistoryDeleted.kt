/*
 * Gives a nullable peer, an offset and useq; time is mutable and defaults to -1.
 */
package com.bririnix.android.data

 class UpdateHistoryDeleted(val peer: Peer?, val offset: Long, useq: Long, var time: Long = -1): UpdateWithUseq(useq)
