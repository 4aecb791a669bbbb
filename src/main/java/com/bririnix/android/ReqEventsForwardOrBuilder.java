/*
 * Adds no members; its whole contract is protobuf's MessageLiteOrBuilder interface.
 */
package com.bririnix.android;

public interface ReqEventsForwardOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
