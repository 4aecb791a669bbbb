/*
 * Declares an empty object that has no members and holds no state.
 */
package com.bririnix.android

object SingletonHolder
