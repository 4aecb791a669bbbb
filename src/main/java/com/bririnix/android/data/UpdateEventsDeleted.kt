/*
 * Lists deleted event ids that share a single useq value.
 */
package com.bririnix.android.data

 class UpdateEventsDeleted (val ids: List<Long>, useq: Long): UpdateWithUseq(useq)
