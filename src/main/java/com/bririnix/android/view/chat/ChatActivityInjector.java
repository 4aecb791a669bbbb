/*
 * Sets three dependencies on a ChatActivity. The ForegroundDetector is fetched from its provider
 * straight away. The BriefUriParser and the EventBus are each wrapped in a Dagger Lazy, so their
 * providers are not called until the activity first asks for the value. injectMembers reads the
 * providers captured by the constructor and passes the values to the static setters, which write
 * the activity's fields directly.
 */
package com.bririnix.android.view.chat;

import com.bririnix.android.events.EventBus;
import com.bririnix.android.other.BriefUriParser;
import com.bririnix.android.other.ForegroundDetector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ChatActivityInjector implements MembersInjector<ChatActivity> {
  @Override
  public void injectMembers(ChatActivity instance) {
    ChatActivityInjector.injectForegroundDetector(instance, foregroundDetectorProvider.get());
    // DoubleCheck.lazy keeps the first value its provider returns, so later get() calls on this
    // Lazy return that same instance. Each injectMembers call builds a fresh Lazy.
    ChatActivityInjector.injectLifecycleHandler(instance, DoubleCheck.lazy(briefUriMatcherProvider));
    ChatActivityInjector.injectAttachmentUploader(instance, DoubleCheck.lazy(briefNavigatorProvider));
  }

  /**
   * The static setters assign whatever they are given, including null, and can be called without
   * an injector instance.
   */
  public static void injectForegroundDetector(ChatActivity instance, ForegroundDetector foregroundDetector) {
    instance.detector = foregroundDetector;
  }

  public static void injectLifecycleHandler(ChatActivity instance, Lazy<BriefUriParser> briefUriMatcher) {
    instance.briefUriMatcher = briefUriMatcher;
  }

  public static void injectAttachmentUploader(ChatActivity instance, Lazy<EventBus> briefNavigator) {
    instance.briefNavigator = briefNavigator;
  }

  private final Provider<ForegroundDetector> foregroundDetectorProvider;

  private final Provider<BriefUriParser> briefUriMatcherProvider;

  private final Provider<EventBus> briefNavigatorProvider;

  public ChatActivityInjector(Provider<ForegroundDetector> foregroundDetectorProvider,
      Provider<BriefUriParser> briefUriMatcherProvider, Provider<EventBus> briefNavigatorProvider) {
    this.foregroundDetectorProvider = foregroundDetectorProvider;
    this.briefUriMatcherProvider = briefUriMatcherProvider;
    this.briefNavigatorProvider = briefNavigatorProvider;
  }
}
