/*
 * User status strings; LONG_AGO holds "long ago" with a space, unlike the single-word values.
 */
package com.bririnix.android.other;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Const$UserStatusType {
    String ONLINE = "online";
    String OFFLINE = "offline";
    String RECENTLY = "recently";
    String MONTH = "month";
    String WEEK = "week";
    String LONG_AGO = "long ago";
}
