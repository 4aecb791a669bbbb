/*
 * Declares no members; only the MessageLiteOrBuilder methods are available through it.
 */
package com.bririnix.android;

public interface ContactInvitedOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
