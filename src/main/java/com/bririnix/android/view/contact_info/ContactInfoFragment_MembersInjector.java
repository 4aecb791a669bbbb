/*
 * Fills four fields of a ContactInfoFragment: injectMembers resolves the presenter, VCardConverter
 * and BriefUriParser providers at once and passes each result to a static setter, while the
 * analytics dependency is passed on as the Lazy itself. The static setters can also be called on
 * their own to set a single field.
 */
package com.bririnix.android.view.contact_info;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.other.BriefUriParser;
import com.bririnix.android.other.VCardConverter;
import com.bririnix.android.presenter.ContactInfoPresenter;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactInfoFragment_MembersInjector implements MembersInjector<ContactInfoFragment> {
  private final Provider<ContactInfoPresenter> presenterProvider;

  private final Provider<VCardConverter> settingsProvider;

  private final Lazy<AnalyticsWrapper> providerProvider;

  private final Provider<BriefUriParser> helperProvider;

  public ContactInfoFragment_MembersInjector(Provider<ContactInfoPresenter> presenterProvider,
      Provider<VCardConverter> settingsProvider, Lazy<AnalyticsWrapper> providerProvider,
      Provider<BriefUriParser> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
    this.providerProvider = providerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(ContactInfoFragment instance) {
    // Each get asks its provider for an instance at injection time; whether that instance is new
    // or shared depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectProvider(instance, providerProvider);
    injectHelper(instance, helperProvider.get());
}

  public static void injectPresenter(ContactInfoFragment instance,
      ContactInfoPresenter presenterProvider) {
    instance.presenter = presenterProvider;
  }

  public static void injectSettings(ContactInfoFragment instance,
      VCardConverter settingsProvider) {
    // The VCardConverter from settingsProvider is stored in the field named vCardParser.
    instance.vCardParser = settingsProvider;
  }

  public static void injectProvider(ContactInfoFragment instance,
      Lazy<AnalyticsWrapper> providerProvider) {
    // Stored unresolved, so the analytics wrapper is obtained only when the fragment first calls
    // get.
    instance.analyticsWrapper = providerProvider;
  }

  public static void injectHelper(ContactInfoFragment instance,
      BriefUriParser helperProvider) {
    instance.briefUriMatcher = helperProvider;
  }
}
