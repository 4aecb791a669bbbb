/*
 * Supplies a T through get2; out T lets a Provider2<Sub> stand in for a Provider2<Super>.
 */
package com.bririnix.android.di

interface Provider2<out T> {
	fun get2(): T
}
