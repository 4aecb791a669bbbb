/*
 * Builds an EmailVerifyPresenter from a ChatRepository and an AnalyticsWrapper, each pulled from
 * its Provider when get() runs; create() is a static wrapper around the constructor.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportDataFactory implements Factory<EmailVerifyPresenter> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<AnalyticsWrapper> reportProvider;

  public ReportDataFactory(Provider<ChatRepository> modelProvider,
      Provider<AnalyticsWrapper> reportProvider) {
    this.modelProvider = modelProvider;
    this.reportProvider = reportProvider;
  }

  @Override
  public EmailVerifyPresenter get() {
    // Unlike ChatPresenterFactory, this resolves the AnalyticsWrapper eagerly instead of wrapping
    // it in DoubleCheck.lazy, so it is obtained as soon as the presenter is built.
    return new EmailVerifyPresenter(modelProvider.get(), reportProvider.get());
  }

  public static ReportDataFactory create(Provider<ChatRepository> modelProvider,
      Provider<AnalyticsWrapper> reportProvider) {
    return new ReportDataFactory(modelProvider, reportProvider);
  }
}
