/*
 * Role strings for members: "admin" or "member".
 */
package com.bririnix.android.other;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Const$RoleType {
    String ADMIN = "admin";
    String MEMBER = "member";
}
