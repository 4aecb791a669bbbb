/*
 * Source-only String constants used as the type prefixes of peer keys.
 */
package com.bririnix.android.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PeerType {
    String USER = "user";
    String GROUP = "group";
}
