/*
 * An empty interface whose only contract comes from protobuf's MessageLiteOrBuilder.
 */
package com.bririnix.android;

public interface EventActionTaskUserLeftOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
