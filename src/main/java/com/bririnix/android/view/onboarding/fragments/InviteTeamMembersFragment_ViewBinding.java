/*
 * Wires the next and go-brief buttons of an InviteTeamMembersFragment to its onClick(View) without
 * storing either view as a fragment field. unbind detaches both listeners, and a second call
 * throws.
 */
package com.bririnix.android.view.onboarding.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class InviteTeamMembersFragment_ViewBinding implements Unbinder {
  private InviteTeamMembersFragment target;

  private View viewNext;

  /**
   * Held only so that unbind can remove the listener; the fragment never receives this view as a
   * field.
   */
  private View viewBririNix;

  public InviteTeamMembersFragment_ViewBinding(final InviteTeamMembersFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_invite_team_members_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same handler, which must branch on the clicked View.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_team_members_go_brief, "method 'onClick'");
    viewBririNix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // There are no fragment fields to clear, so the target is nulled in place without a local
    // copy.
    target = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBririNix.setOnClickListener(null);
    viewBririNix = null;
  }
}
