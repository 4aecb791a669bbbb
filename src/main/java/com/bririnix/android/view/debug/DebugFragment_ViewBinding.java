/*
 * Binds DebugFragment's views from an inflated layout and sends clicks back to it. The constructor
 * looks up each view by id and stores the ones the fragment needs in its fields. It also attaches
 * click listeners to three buttons, and all three call the same onClick(View). The views that
 * carry listeners are kept here so unbind can detach them, and unbind may run only once.
 */
package com.bririnix.android.view.debug;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class DebugFragment_ViewBinding implements Unbinder {
    private DebugFragment target;
    private View viewCopySid;
    private View viewSendRealmFile;
    private View viewColdStart;

    public DebugFragment_ViewBinding(final DebugFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws an exception naming this description string if the id is absent,
        // so a layout missing any of these buttons cannot bind.
        view = Utils.findRequiredView(source, R.id.btn_copy_sid, "field 'sidText' and method 'onClick'");
        target.sidText = Utils.castView(view, R.id.btn_copy_sid, "field 'sidText'", TextView.class);
        viewCopySid = view;
        // The debounced listener ignores extra taps until it re-arms on the main thread, so a
        // quick double tap reaches onClick once. The shared onClick gets the tapped View as its
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btn_send_realm_file, "method 'onClick'");
        viewSendRealmFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cold_start, "method 'onClick'");
        viewColdStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DebugFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a second unbind hit the exception above instead of
            // touching views that are already nulled.
            this.target = null;
            target.sidText = null;
            target.toolbar = null;
            viewCopySid.setOnClickListener(null);
            viewCopySid = null;
            viewSendRealmFile.setOnClickListener(null);
            viewSendRealmFile = null;
            viewColdStart.setOnClickListener(null);
            viewColdStart = null;
        }
    }
}
