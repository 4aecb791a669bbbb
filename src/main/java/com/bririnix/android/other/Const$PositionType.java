/*
 * Position strings: relative placement (after, before) and the two ends (top, bottom).
 */
package com.bririnix.android.other;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Const$PositionType {
    String AFTER = "after";
    String BEFORE = "before";
    String TOP = "top";
    String BOTTOM = "bottom";
}
