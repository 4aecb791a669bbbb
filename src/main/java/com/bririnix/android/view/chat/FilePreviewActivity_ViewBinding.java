/*
 * Fills FilePreviewActivity's toolbar, photo view and file-name text fields, and sends clicks on
 * the send FAB to the activity's no-argument onClick. Only the FAB gets a listener. It is kept in
 * viewSend so unbind can detach the listener after nulling the three fields. A missing id, or a
 * view of the wrong class, throws during construction.
 */
package com.bririnix.android.view.chat;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.photoview.PhotoView;

public final class FilePreviewActivity_ViewBinding implements Unbinder {
  private FilePreviewActivity target;

  private View viewSend;

  public FilePreviewActivity_ViewBinding(final FilePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_image_preview, "field 'toolbar'", Toolbar.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.image_preview_photo, "field 'photo'", PhotoView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.text_file_preview_filename, "field 'fileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_image_preview_send, "method 'onClick'");
    viewSend = view;
    // The listener debounces, so a second tap that arrives before the posted reset runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick receives no view, so the clicked view is discarded here. The handler cannot tell
        // click sources apart; it serves only this button.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilePreviewActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on a null viewSend.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.photo = null;
    target.fileName = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
