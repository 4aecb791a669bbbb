/*
 * Webpage status strings: pending, empty or done; DONE equals Const$ActionState.DONE by value.
 */
package com.bririnix.android.other;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Const$WebpageStatusType {
    String PENDING = "pending";
    String EMPTY = "empty";
    String DONE = "done";
}
