package com.bririnix.android.data

/**
 * Keeps the given useq but, like WrongUpdate, passes null.
 */
class WrongUpdateWithUseq(useq: Long) : UpdateWithUseq(useq, null)
