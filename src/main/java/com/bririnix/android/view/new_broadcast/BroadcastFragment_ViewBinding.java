/*
 * Binds the broadcast screen. After the parent binding runs, it finds the toolbar, message list,
 * status text, input form, input panel, attachments list and divider. The send and attach buttons
 * both forward clicks to onViewClicked(View). Only the send button is stored on the fragment; the
 * attach button just gets a listener. unbind nulls the fragment fields, detaches both listeners
 * through the binding's own references, and then calls the parent's unbind.
 */
package com.bririnix.android.view.new_broadcast;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.BriefInputPanel;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class BroadcastFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
    private BroadcastFragment target;
    private View sendButtonView;
    private View attachButtonView;

    public BroadcastFragment_ViewBinding(BroadcastFragment target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.text_broadcast_status, "field 'status'", TextView.class);
        target.inputForm = Utils.findRequiredViewAsType(source, R.id.layout_chat_input_form, "field 'inputForm'", LinearLayout.class);
        // Cast to BriefInputPanel, so a layout with a different widget at this id fails here.
        target.input = Utils.findRequiredViewAsType(source, R.id.edittext_chat_input, "field 'input'", BriefInputPanel.class);
        View sendButtonChild = Utils.findRequiredView(source, R.id.button_chat_send, "field 'buttonSend' and method 'onViewClicked'");
        target.buttonSend = Utils.castView(sendButtonChild, R.id.button_chat_send, "field 'buttonSend'", ImageButton.class);
        sendButtonView = sendButtonChild;
        sendButtonChild.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed along so the shared handler can tell send from
                // attach.
                target.onViewClicked(v);
            }
        });
        target.recyclerViewAttachments = Utils.findRequiredViewAsType(source, R.id.rv_chat_attachments, "field 'recyclerViewAttachments'", RecyclerView.class);
        target.attachmentsDivider = Utils.findRequiredView(source, R.id.divider_attachments, "field 'attachmentsDivider'");
        // Only a method is bound here: the view is never cast or stored on the fragment, and only
        // this binding keeps a reference to it.
        View attachButtonChild = Utils.findRequiredView(source, R.id.button_chat_attach, "method 'onViewClicked'");
        attachButtonView = attachButtonChild;
        attachButtonChild.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BroadcastFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.status = null;
        target.inputForm = null;
        target.input = null;
        target.buttonSend = null;
        target.recyclerViewAttachments = null;
        target.attachmentsDivider = null;

        // Listeners must be removed through these references, because target.buttonSend has just
        // been nulled and the attach button never had a field.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
        attachButtonView.setOnClickListener(null);
        attachButtonView = null;
        // Parent cleanup goes last, after this subclass's own fields.
        super.unbind();
    }
}
