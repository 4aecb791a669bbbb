/*
 * Function object that maps a Tag to its name.
 */
package com.bririnix.android.view.actions.info

import com.bririnix.android.data.Tag

internal object TagNameExtractor : (Tag) -> String {
  override fun invoke(tag: Tag): String {
    return tag.name
  }
}
