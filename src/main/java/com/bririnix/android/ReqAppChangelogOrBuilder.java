/*
 * Declares no members; only the MessageLiteOrBuilder methods are available through it.
 */
package com.bririnix.android;

public interface ReqAppChangelogOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
