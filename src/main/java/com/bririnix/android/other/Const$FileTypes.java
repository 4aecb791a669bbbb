/*
 * File type strings: binary, document, image and media. IMAGE has the same value as
 * Const$MediaType.IMAGE, so the two compare equal.
 */
package com.bririnix.android.other;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Const$FileTypes {
    String BINARY = "binary";
    String DOCUMENT = "document";
    String IMAGE = "image";
    String MEDIA = "media";
}
