/*
 * String constants for an action state; the annotation itself is discarded after compiling.
 */
package com.bririnix.android.other;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Const$ActionState {
    String ACTIVE = "active";
    String DONE = "done";
}
