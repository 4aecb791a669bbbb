/*
 * Creates ChatRendererDelegate instances from seven providers. The constructor and create only
 * store the providers. get() asks each one for its value and passes the seven values by position
 * into a new delegate, so each call produces a new object. The delegate's dependencies, including
 * the network-state processor, are whatever the providers return at the moment get() is called.
 */
package com.bririnix.android.view.chat;

import android.net.NetworkInfo;

import javax.inject.Provider;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.chat.model.ChatPresenter;
import com.bririnix.android.other.BriefUriParser;
import com.bririnix.android.view.SpanApplier;
import com.bririnix.android.view.image.ImageLoader;

public final class ChatRendererDelegateFactory implements dagger.internal.Factory<ChatRendererDelegate> {
    /**
     * Supplies the ImageLoader, which get() passes as the second constructor argument.
     */
    private final Provider<ImageLoader> chatEventSourceProvider;
    /**
     * Supplies a FlowableProcessor of NetworkInfo.State, passed third. If the provider returns a
     * shared instance, the delegate works on that same processor rather than on a copy.
     */
    private final Provider<io.reactivex.processors.FlowableProcessor<NetworkInfo.State>> networkStateProvider;
    /**
     * The FileProgressTracker, SpanApplier and AnalyticsWrapper providers feed the fourth, fifth
     * and sixth constructor arguments, in that order. The BriefUriParser provider feeds the
     * seventh.
     */
    private final Provider<FileProgressTracker> chatItemProvider;
    private final Provider<SpanApplier> viewStateProvider;
    private final Provider<AnalyticsWrapper> dataSourceProvider;
    private final Provider<BriefUriParser> settingsProvider;
    private final Provider<ChatPresenter> sessionProvider;

    /**
     * All seven parameter types differ, so swapping two arguments fails to compile instead of
     * wiring the wrong dependency. The order here must still match create and get().
     */
    public ChatRendererDelegateFactory(Provider<ChatPresenter> sessionProvider,
                                       Provider<ImageLoader> chatEventSourceProvider,
                                       Provider<io.reactivex.processors.FlowableProcessor<NetworkInfo.State>> networkStateProvider,
                                       Provider<FileProgressTracker> chatItemProvider,
                                       Provider<SpanApplier> viewStateProvider,
                                       Provider<AnalyticsWrapper> dataSourceProvider,
                                       Provider<BriefUriParser> settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.chatEventSourceProvider = chatEventSourceProvider;
        this.networkStateProvider = networkStateProvider;
        this.chatItemProvider = chatItemProvider;
        this.viewStateProvider = viewStateProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ChatRendererDelegateFactory create(Provider<ChatPresenter> sessionProvider,
                                                     Provider<ImageLoader> chatEventSourceProvider,
                                                     Provider<io.reactivex.processors.FlowableProcessor<NetworkInfo.State>> networkStateProvider,
                                                     Provider<FileProgressTracker> chatItemProvider,
                                                     Provider<SpanApplier> viewStateProvider,
                                                     Provider<AnalyticsWrapper> dataSourceProvider,
                                                     Provider<BriefUriParser> settingsProvider) {
        return new ChatRendererDelegateFactory(sessionProvider, chatEventSourceProvider, networkStateProvider,
                chatItemProvider, viewStateProvider, dataSourceProvider, settingsProvider);
    }

    @Override
    public ChatRendererDelegate get() {
        // Every call resolves all seven providers again. An exception from any get() stops the
        // call before the ChatRendererDelegate constructor runs.
        return new ChatRendererDelegate(sessionProvider.get(),
                chatEventSourceProvider.get(),
                networkStateProvider.get(),
                chatItemProvider.get(),
                viewStateProvider.get(),
                dataSourceProvider.get(),
                settingsProvider.get());
    }
}
