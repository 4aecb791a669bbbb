/*
 * Static setters that write a CreateGroupPresenter, ImageLoader, SpanApplier and BriefShareHelper
 * into a CreateGroupFragment's fields. Each method assigns one field directly without a null
 * check, so a later call simply replaces the earlier value.
 */
package com.bririnix.android.view.create_group;

import com.bririnix.android.presenter.CreateGroupPresenter;
import com.bririnix.android.view.BriefShareHelper;
import com.bririnix.android.view.SpanApplier;
import com.bririnix.android.view.image.ImageLoader;

public final class CreateGroupFragmentMembersInjector {
  public static void injectCreateGroupPresenter(CreateGroupFragment instance,
      CreateGroupPresenter userSession) {
    instance.presenter = userSession;
  }

  public static void injectImageLoader(CreateGroupFragment instance, ImageLoader contactStore) {
    instance.imageLoader = contactStore;
  }

  public static void injectSpanApplier(CreateGroupFragment instance, SpanApplier textStyler) {
    instance.textStyler = textStyler;
  }

  public static void injectBriefShareHelper(CreateGroupFragment instance,
      BriefShareHelper inviteLinkSharer) {
    instance.inviteLinkSharer = inviteLinkSharer;
  }
}
