/*
 * Sequence-number-only update that adds nothing beyond the useq it passes to UpdateWithUseq.
 */
package com.bririnix.android.data

class UpdateUseq(useq: Long) : UpdateWithUseq(useq)
