/*
 * Adds nothing to MessageLiteOrBuilder, so it exposes only the inherited methods.
 */
package com.bririnix.android;

public interface ReqGroupsUpdateImageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
