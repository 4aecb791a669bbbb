/*
 * Declares no members; only the MessageLiteOrBuilder methods are available through it.
 */
package com.bririnix.android;

public interface PhoneOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
