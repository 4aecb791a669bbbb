/*
 * Sealed root of the update types, so when expressions over it can be exhaustive.
 */
package com.bririnix.android.data

sealed class Update
