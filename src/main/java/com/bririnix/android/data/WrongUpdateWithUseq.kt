package com.bririnix.android.data

/**
 * Keeps the given useq; like WrongUpdate, it carries nothing else.
 */
class WrongUpdateWithUseq(useq: Long) : UpdateWithUseq(useq)
