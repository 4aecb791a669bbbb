/*
 * Carries no members of its own beyond protobuf's MessageLiteOrBuilder methods.
 */
package com.bririnix.android;

public interface EventActionTaskFileAttachedOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
