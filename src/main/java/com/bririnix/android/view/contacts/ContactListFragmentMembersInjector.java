/*
 * Static setters that store a UserListPresenter, SpanApplier and BriefShareHelper directly into a
 * ContactListFragment's fields. Each call overwrites one field without a null check, and nothing
 * here requires the calls in any particular order.
 */
package com.bririnix.android.view.contacts;

import com.bririnix.android.presenter.UserListPresenter;
import com.bririnix.android.view.BriefShareHelper;
import com.bririnix.android.view.SpanApplier;

public final class ContactListFragmentMembersInjector {
  public static void injectUserListPresenter(ContactListFragment instance,
      UserListPresenter userListPresenter) {
    instance.presenter = userListPresenter;
  }

  public static void injectSpanApplier(ContactListFragment instance, SpanApplier spanApplier) {
    instance.textStyler = spanApplier;
  }

  public static void injectBriefShareHelper(ContactListFragment instance,
      BriefShareHelper briefShareHelper) {
    instance.inviteLinkSharer = briefShareHelper;
  }
}
