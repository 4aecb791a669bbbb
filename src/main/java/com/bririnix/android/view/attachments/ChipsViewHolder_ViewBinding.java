/*
 * Binds a ChipsViewHolder's chip group to the ChipGroup view found under the item view, and clears
 * that field in unbind, which may run only once per binding.
 */
package com.bririnix.android.view.attachments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.google.android.material.chip.ChipGroup;

public final class ChipsViewHolder_ViewBinding implements Unbinder {
  private ChipsViewHolder target;

  public ChipsViewHolder_ViewBinding(ChipsViewHolder target, View source) {
    this.target = target;

    target.chipCloud = Utils.findRequiredViewAsType(source, R.id.chipgroup_shared_files, "field 'chipCloud'", ChipGroup.class);
  }

  @Override
  public void unbind() {
    ChipsViewHolder target = this.target;
    // Because target was nulled on the first call, a second unbind lands here and throws, so the
    // holder's field is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipCloud = null;
  }
}
