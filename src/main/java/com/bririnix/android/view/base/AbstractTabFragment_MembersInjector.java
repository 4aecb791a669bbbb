package com.bririnix.android.view.base;

import android.net.NetworkInfo;

/**
 * Static setters for the two streams of an AbstractTabFragment; the method names differ from the
 * fields they set.
 */
public final class AbstractTabFragment_MembersInjector<T extends MessageView> implements f.b<AbstractTabFragment<T>> {

    public static <T extends MessageView> void injectDataStream(AbstractTabFragment<T> instance,
                                                                g.b.m0.b<ViewEvent> appStateProcessor) {
        instance.appStateProcessor = appStateProcessor;
    }

    /**
     * Typed to NetworkInfo.State.
     */
    public static <T extends MessageView> void injectNetworkStateStream(AbstractTabFragment<T> instance,
                                                                        g.b.m0.b<NetworkInfo.State> connectivityStateProcessor) {
        instance.connectivityStateProcessor = connectivityStateProcessor;
    }
}
