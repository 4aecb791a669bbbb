/*
 * Binds an image holder's single image view and reads its display size from resources. unbind
 * clears only the view reference.
 */
package com.bririnix.android.view.chat.vh.simpleviews;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class ImageLayoutViewHolder_ViewBinding implements Unbinder {
    private ImageLayoutViewHolder target;

    public ImageLayoutViewHolder_ViewBinding(ImageLayoutViewHolder imageLayoutViewHolder, View view) {
        this.target = imageLayoutViewHolder;
        imageLayoutViewHolder.image = Utils.findRequiredViewAsType(view, R.id.image_chat_image, "field 'image'", ImageView.class);
        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density at bind time. Because the field is a primitive, unbind leaves it as is.
        imageLayoutViewHolder.imageSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.chat_image_size);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ImageLayoutViewHolder imageLayoutViewHolder = this.target;
        if (imageLayoutViewHolder == null) {
            // Reached on a second unbind of the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        imageLayoutViewHolder.image = null;
    }
}
