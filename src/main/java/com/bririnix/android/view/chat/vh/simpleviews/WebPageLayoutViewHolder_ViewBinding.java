/*
 * Binds a web-page preview holder to its title and description texts and its small and big photo
 * views, and reads the big photo's pixel size. unbind clears the four views and the target, while
 * bigPhotoSize keeps the value it was given.
 */
package com.bririnix.android.view.chat.vh.simpleviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class WebPageLayoutViewHolder_ViewBinding implements Unbinder {
    private WebPageLayoutViewHolder target;

    public WebPageLayoutViewHolder_ViewBinding(WebPageLayoutViewHolder webPageLayoutViewHolder, View view) {
        this.target = webPageLayoutViewHolder;
        webPageLayoutViewHolder.titleView = Utils.findRequiredViewAsType(view, R.id.tv_webpage_title, "field 'titleView'", TextView.class);
        webPageLayoutViewHolder.descriptionView = Utils.findRequiredViewAsType(view, R.id.tv_webpage_description, "field 'descriptionView'", TextView.class);
        webPageLayoutViewHolder.smallPhoto = Utils.findRequiredViewAsType(view, R.id.iv_webpage_small_photo, "field 'smallPhoto'", ImageView.class);
        webPageLayoutViewHolder.bigPhoto = Utils.findRequiredViewAsType(view, R.id.iv_webpage_big_photo, "field 'bigPhoto'", ImageView.class);
        // Uses the same chat_image_size resource as ImageLayoutViewHolder, so the big preview
        // photo and a plain chat image get one size.
        webPageLayoutViewHolder.bigPhotoSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.chat_image_size);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WebPageLayoutViewHolder webPageLayoutViewHolder = this.target;
        if (webPageLayoutViewHolder == null) {
            // A second unbind lands here because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        webPageLayoutViewHolder.titleView = null;
        webPageLayoutViewHolder.descriptionView = null;
        webPageLayoutViewHolder.smallPhoto = null;
        webPageLayoutViewHolder.bigPhoto = null;
    }
}
