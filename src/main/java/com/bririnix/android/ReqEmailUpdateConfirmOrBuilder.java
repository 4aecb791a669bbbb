/*
 * Adds no members; its whole contract is protobuf's MessageLiteOrBuilder interface.
 */
package com.bririnix.android;

public interface ReqEmailUpdateConfirmOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
