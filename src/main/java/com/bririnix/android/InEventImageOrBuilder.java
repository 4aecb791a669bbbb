/*
 * Declares no members; only the MessageLiteOrBuilder methods are available through it.
 */
package com.bririnix.android;

public interface InEventImageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
