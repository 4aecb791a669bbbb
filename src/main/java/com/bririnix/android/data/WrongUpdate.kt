package com.bririnix.android.data

/**
 * One shared instance, built with a null argument.
 */
object WrongUpdate : Update(null)
