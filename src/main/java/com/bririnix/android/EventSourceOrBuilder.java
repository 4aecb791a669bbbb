/*
 * Only extends MessageLiteOrBuilder, so it offers getDefaultInstanceForType and isInitialized.
 */
package com.bririnix.android;

public interface EventSourceOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
