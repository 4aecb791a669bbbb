/*
 * Media type strings for image, contact, file and webpage; as interface constants they are
 * implicitly public static final.
 */
package com.bririnix.android.other;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Const$MediaType {
    String IMAGE = "image";
    String CONTACT = "contact";
    String FILE = "file";
    String WEBPAGE = "webpage";
}
