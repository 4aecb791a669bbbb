/*
 * Connects a quote holder to its text labels, its photo, file and contact sections, a URL button
 * container and an image. It also reads a pixel size for the quoted image. The constructor stores
 * each view found under the root onto the holder, and unbind nulls the nine view fields and the
 * target but leaves imageSize untouched. The quote reads a different size resource from the plain
 * image holder, so the two sizes can differ.
 */
package com.bririnix.android.view.chat.vh.simpleviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class QuoteViewHolder_ViewBinding implements Unbinder {
    private QuoteViewHolder target;

    public QuoteViewHolder_ViewBinding(QuoteViewHolder quoteViewHolder, View view) {
        this.target = quoteViewHolder;
        quoteViewHolder.messageTextReply = Utils.findRequiredViewAsType(view, R.id.tv_quote_event_text_reply, "field 'messageTextReply'", TextView.class);
        quoteViewHolder.senderNameText = Utils.findRequiredViewAsType(view, R.id.tv_quote_peer_name, "field 'senderNameText'", TextView.class);
        quoteViewHolder.descriptionText = Utils.findRequiredViewAsType(view, R.id.tv_quote_description, "field 'descriptionText'", TextView.class);
        quoteViewHolder.messageTimeText = Utils.findRequiredViewAsType(view, R.id.tv_quote_event_time, "field 'messageTimeText'", TextView.class);
        // messagePhoto, the file layout and the contact layout are kept as plain Views with no
        // type check. Only generic View methods, such as visibility changes, apply to them without
        // a cast.
        quoteViewHolder.messagePhoto = Utils.findRequiredView(view, R.id.iv_quote_image, "field 'messagePhoto'");
        quoteViewHolder.messageFileLayout = Utils.findRequiredView(view, R.id.layout_quote_file, "field 'messageFileLayout'");
        quoteViewHolder.messageContactLayout = Utils.findRequiredView(view, R.id.layout_quote_vcard, "field 'messageContactLayout'");
        // urlButtonsLayout is typed as ViewGroup, so the holder can add or remove child views in
        // it.
        quoteViewHolder.urlButtonsLayout = Utils.findRequiredViewAsType(view, R.id.layout_quote_run_url_buttons, "field 'urlButtonsLayout'", ViewGroup.class);
        quoteViewHolder.image = Utils.findRequiredViewAsType(view, R.id.image_quote_image, "field 'image'", ImageView.class);
        quoteViewHolder.imageSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.chat_replied_image_size);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        QuoteViewHolder quoteViewHolder = this.target;
        if (quoteViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        quoteViewHolder.messageTextReply = null;
        quoteViewHolder.senderNameText = null;
        quoteViewHolder.descriptionText = null;
        quoteViewHolder.messageTimeText = null;
        quoteViewHolder.messagePhoto = null;
        quoteViewHolder.messageFileLayout = null;
        quoteViewHolder.messageContactLayout = null;
        quoteViewHolder.urlButtonsLayout = null;
        quoteViewHolder.image = null;
    }
}
