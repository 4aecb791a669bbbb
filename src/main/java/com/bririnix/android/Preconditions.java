/*
 * Static runtime checks: a null guard that hands back its argument, and a guard that throws when
 * called on the Android main thread.
 */
package com.bririnix.android;

import android.os.Looper;

public final class Preconditions {
    /**
     * Returns the same reference it was given, so the call can wrap an argument inline.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void assertBackgroundThread() {
        // Skips the check when neither the current thread nor the process has a looper.
        if (isRunningOnJvm()) return;

        Looper looper = Looper.myLooper();
        // Only the main thread's looper equals the main looper; threads with no looper or with
        // their own looper pass.
        if (looper == Looper.getMainLooper()) {
            throw new IllegalStateException(
                    "Expected to be called on the background thread but was " + Thread.currentThread().getName());
        }
    }

    private static boolean isRunningOnJvm() {
        return Looper.myLooper() == null && Looper.getMainLooper() == null;
    }
}
