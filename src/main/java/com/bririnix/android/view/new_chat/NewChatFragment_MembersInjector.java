package com.bririnix.android.view.new_chat;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.UserSearchPresenter;
import com.bririnix.android.view.BriefShareHelper;
import com.bririnix.android.view.SpanApplier;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Writes straight into NewChatFragment's fields, so those fields cannot be private. Nothing here
 * checks for null: a null argument is stored as null.
 */
public final class NewChatFragment_MembersInjector implements MembersInjector<NewChatFragment> {
  public static void injectPresenter(NewChatFragment instance, UserSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTextStyler(NewChatFragment instance, SpanApplier textStyler) {
    instance.textStyler = textStyler;
  }

  public static void injectInviteLinkSharer(NewChatFragment instance, BriefShareHelper inviteLinkSharer) {
    instance.inviteLinkSharer = inviteLinkSharer;
  }

  /**
   * Held as dagger.Lazy, so the wrapper is not built until its first get().
   */
  public static void injectAnalyticsWrapper(NewChatFragment instance,
      Lazy<AnalyticsWrapper> analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
