/*
 * Connects a TagInfoFragment to its layout. Six fields are filled from view ids, and clicks on the
 * edit button go to the fragment's onClick along with the clicked view. Lookups run in order and
 * throw on the first missing or mistyped view, so fields bound earlier may already be set when
 * that happens. unbind clears all six fields and the listener, then lets the base binding clear
 * its own.
 */
package com.bririnix.android.view.tag_info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.InviteLinkView;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TagInfoFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private TagInfoFragment target;

  /**
   * Held only so unbind can remove the listener from the edit button.
   */
  private View editFabView;

  public TagInfoFragment_ViewBinding(final TagInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tagName = Utils.findRequiredViewAsType(source, R.id.et_tag_info_name, "field 'tagName'", EditText.class);
    target.teamTagIcon = Utils.findRequiredViewAsType(source, R.id.iv_tag_info_team_icon, "field 'teamTagIcon'", ImageView.class);
    target.inviteLinkView = Utils.findRequiredViewAsType(source, R.id.invite_link_tag_info, "field 'inviteLinkView'", InviteLinkView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    editFabView = Utils.findRequiredView(source, R.id.fab_tag_info_edit, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(editFabView, R.id.fab_tag_info_edit, "field 'fab'", FloatingActionButton.class);
    editFabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so onClick receives editFabView itself.
        target.onClick(clickedView);
      }
    });
    // This is bound after the listener is attached, so a missing progress bar throws with the
    // listener already on the edit button.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_tag_info, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TagInfoFragment target = this.target;
    // A second unbind reaches this throw, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tagName = null;
    target.teamTagIcon = null;
    target.inviteLinkView = null;
    target.fab = null;
    target.progressBar = null;

    editFabView.setOnClickListener(null);
    editFabView = null;

    super.unbind();
  }
}
