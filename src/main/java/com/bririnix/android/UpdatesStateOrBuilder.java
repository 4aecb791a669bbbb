/*
 * Empty protobuf lite interface extending MessageLiteOrBuilder with no accessors of its own.
 */
package com.bririnix.android;

public interface UpdatesStateOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
