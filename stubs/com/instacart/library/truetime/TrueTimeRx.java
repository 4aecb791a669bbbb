// Stand-in for TrueTimeRx (com.instacart.library.truetime, the RxJava 2 flavour), which the registry
// does not serve: the builder the code configures, whose initializeRx makes TrueTime's SNTP request
// when subscribed, retrying up to the retry count, and emits the time learnt.
package com.instacart.library.truetime;

import android.content.Context;
import android.util.Log;

import java.util.Date;

import io.reactivex.Flowable;

public class TrueTimeRx extends TrueTime {
    private int retryCount;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public TrueTimeRx withConnectionTimeout(int timeoutInMillis) {
        connectionTimeoutMs = timeoutInMillis;
        return this;
    }

    public TrueTimeRx withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public TrueTimeRx withSharedPreferencesCache(Context context) {
        useCache(context);
        return this;
    }

    public TrueTimeRx withLoggingEnabled(boolean isLoggingEnabled) {
        loggingEnabled = isLoggingEnabled;
        return this;
    }

    public Flowable<Date> initializeRx(String ntpHost) {
        return Flowable.fromCallable(() -> requestTime(ntpHost))
                .doOnError(e -> {
                    if (loggingEnabled) {
                        Log.w(TAG, "SNTP request to " + ntpHost + " failed", e);
                    }
                })
                .retry(retryCount);
    }
}
