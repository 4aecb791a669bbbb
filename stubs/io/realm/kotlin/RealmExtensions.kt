// In-memory stand-in of Realm's API for running on the JVM: the Kotlin extensions the code imports
// from io.realm.kotlin (where, oneOf).
package io.realm.kotlin

import io.realm.Case
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

fun <T : RealmModel> RealmQuery<T>.oneOf(
    propertyName: String,
    value: Array<out String?>,
    casing: Case = Case.SENSITIVE
): RealmQuery<T> = this.`in`(propertyName, value, casing)

fun <T : RealmModel> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Long?>): RealmQuery<T> =
    this.`in`(propertyName, value)

fun <T : RealmModel> RealmQuery<T>.oneOf(propertyName: String, value: Array<out Int?>): RealmQuery<T> =
    this.`in`(propertyName, value)
