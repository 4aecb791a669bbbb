/*
 * Binds an ExtendedFab. It looks up a container, a TextView title and an ImageView icon under
 * source, then reads five padding dimensions from the source context's resources into fields on
 * the target. unbind clears only the three view fields. The padding values stay set, and there are
 * no listeners to remove.
 */
package com.bririnix.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class ExtendedFab_ViewBinding implements Unbinder {
	private ExtendedFab target;

	public ExtendedFab_ViewBinding(ExtendedFab target, View source) {
		this.target = target;

		target.container = Utils.findRequiredView(source, R.id.root_extended_fab, "field 'container'");
		target.title = Utils.findRequiredViewAsType(source, R.id.tv_extended_fab, "field 'title'", TextView.class);
		target.icon = Utils.findRequiredViewAsType(source, R.id.iv_extended_fab, "field 'icon'", ImageView.class);
		// The resources come from the source view's context, so the paddings follow that context's
		// configuration at bind time.
		Context context = source.getContext();
		Resources res = context.getResources();
		// getDimensionPixelSize converts the dimension to whole pixels for the current density,
		// rounding, and turns any nonzero size into at least 1 pixel.
		target.fabPaddingStart = res.getDimensionPixelSize(R.dimen.extended_fab_padding_start);
		target.fabPaddingTop = res.getDimensionPixelSize(R.dimen.extended_fab_padding_top);
		target.fabPaddingBottom = res.getDimensionPixelSize(R.dimen.extended_fab_padding_bottom);
		target.fabPaddingEndExpanded = res.getDimensionPixelSize(R.dimen.extended_fab_padding_end_expanded);
		target.fabPaddingEndCollapsed = res.getDimensionPixelSize(R.dimen.extended_fab_padding_end_collapsed);
	}

	@Override
	public void unbind() {
		ExtendedFab target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind call throw at the check above.
		this.target = null;

		target.container = null;
		target.title = null;
		target.icon = null;
	}
}
