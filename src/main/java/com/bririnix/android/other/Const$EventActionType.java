/*
 * Single event action type string; SOURCE retention drops the annotation after compiling, while
 * the constant stays.
 */
package com.bririnix.android.other;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Const$EventActionType {
    String ACTION_EVENT_TYPING = "ActionEventTyping";
}
