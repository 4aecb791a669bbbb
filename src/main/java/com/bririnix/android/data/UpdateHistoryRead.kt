/*
 * Records a reader id and offset for a peer, which may be null.
 */
package com.bririnix.android.data

 class UpdateHistoryRead(val peer: Peer?, val readerId: Long, val offset: Long, useq: Long): UpdateWithUseq(useq)
