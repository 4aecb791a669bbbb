package com.bririnix.android.data

/**
 * One shared instance.
 */
object WrongUpdate : Update()
