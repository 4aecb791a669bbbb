/*
 * Gives a BlockedUsersFragment its BlockedUsersPresenter by writing the presenter field directly,
 * which works only while that field is visible from this package.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.presenter.BlockedUsersPresenter;

public final class BlockedUsersFragmentMembersInjector {
  public static void injectBlockedUsersPresenter(BlockedUsersFragment instance,
      BlockedUsersPresenter blockedUsersPresenter) {
    instance.presenter = blockedUsersPresenter;
  }
}
