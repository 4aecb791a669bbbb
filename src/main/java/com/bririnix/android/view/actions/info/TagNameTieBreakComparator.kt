/*
 * Wraps a comparator and breaks its ties by Tag name; both items must be Tag instances for the
 * casts to succeed.
 */
package com.bririnix.android.view.actions.info

import com.bririnix.android.data.Tag

class TagNameTieBreakComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val value = comparator.compare(a, b)
    return if (value == 0) compareValues((a as Tag).name, (b as Tag).name) else value
  }
}
