package com.bririnix.android;

import com.bririnix.android.other.rx.DefaultInitializer;
import com.bririnix.android.other.rx.Initializer;

public final class AppConstants {
    /**
     * Both values are created once, when AppConstants is first loaded.
     */
    public final static Initializer converter = new DefaultInitializer();

    public final static Boolean enabledByDefault = true;
}
