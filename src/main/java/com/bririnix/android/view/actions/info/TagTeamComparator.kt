/*
 * Sorts team Tags first by comparing isTeam with the arguments swapped.
 */
package com.bririnix.android.view.actions.info

import com.bririnix.android.data.Tag

class TagTeamComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues((b as Tag).isTeam, (a as Tag).isTeam)
}
