/*
 * Gives a phone string its own type, so it cannot be confused with Email.
 */
package com.bririnix.android.data.auth

@JvmInline
value class Phone(val phone: String)
