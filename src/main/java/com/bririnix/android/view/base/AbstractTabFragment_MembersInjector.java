/*
 * Static setters that store two Flowable processors, one of view events and one of network states,
 * into an AbstractTabFragment's fields. Each method declares its own type parameter, since a
 * static member cannot use the class's T.
 */
package com.bririnix.android.view.base;

import android.net.NetworkInfo;

import io.reactivex.processors.FlowableProcessor;

public final class AbstractTabFragment_MembersInjector<T extends MessageView> {

    public static <T extends MessageView> void injectDataStream(AbstractTabFragment<T> instance,
                                                                FlowableProcessor<ViewEvent> appStateProcessor) {
        instance.appStateProcessor = appStateProcessor;
    }

    public static <T extends MessageView> void injectNetworkStateStream(AbstractTabFragment<T> instance,
                                                                        FlowableProcessor<NetworkInfo.State> connectivityStateProcessor) {
        instance.connectivityStateProcessor = connectivityStateProcessor;
    }
}
