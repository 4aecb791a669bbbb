/*
 * Gives an email string its own type, kept unboxed at runtime where possible.
 */
package com.bririnix.android.data.auth

@JvmInline
value class Email(val email: String)
