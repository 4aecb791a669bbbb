/*
 * Adds no members to protobuf's MessageLiteOrBuilder; implementers need only its methods.
 */
package com.bririnix.android;

public interface ProtoMarkerB5 extends com.google.protobuf.MessageLiteOrBuilder {
}
