package com.bririnix.android.di.module;

/**
 * Factory for ProvidersKt#providePhoneNumberUtil.
 */

public final class PhoneNumberUtilFactory implements f.c.e_2<com.google.i18n.phonenumbers.i_2> {
  /**
   * Holds no state, so create() always returns this one instance.
   */
  private static final PhoneNumberUtilFactory INSTANCE = new PhoneNumberUtilFactory();

  @Override
  public com.google.i18n.phonenumbers.i_2 get() {
    return providePhoneNumberUtil();
  }

  /**
   * Has no inputs. Each call reaches ProvidersKt.providePhoneNumberUtil again, so any reuse is
   * decided there.
   */
  public static com.google.i18n.phonenumbers.i_2 providePhoneNumberUtil() {
    return f.c.h_2.a(ProvidersKt.providePhoneNumberUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneNumberUtilFactory create() {
    return INSTANCE;
  }
}
