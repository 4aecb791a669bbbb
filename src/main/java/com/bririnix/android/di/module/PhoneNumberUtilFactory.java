/*
 * Supplies libphonenumber's PhoneNumberUtil from ProvidersKt.providePhoneNumberUtil; because it
 * needs no inputs, create returns a single shared factory.
 */
package com.bririnix.android.di.module;

/**
 * Factory for ProvidersKt#providePhoneNumberUtil.
 */

public final class PhoneNumberUtilFactory implements dagger.internal.Factory<com.google.i18n.phonenumbers.PhoneNumberUtil> {
  private static final PhoneNumberUtilFactory INSTANCE = new PhoneNumberUtilFactory();

  @Override
  public com.google.i18n.phonenumbers.PhoneNumberUtil get() {
    return providePhoneNumberUtil();
  }

  public static com.google.i18n.phonenumbers.PhoneNumberUtil providePhoneNumberUtil() {
    // A null result from ProvidersKt is turned into a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.providePhoneNumberUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneNumberUtilFactory create() {
    return INSTANCE;
  }
}
