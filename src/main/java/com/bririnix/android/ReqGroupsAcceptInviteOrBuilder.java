/*
 * Adds nothing beyond MessageLiteOrBuilder, the protobuf lite read-only message view.
 */
package com.bririnix.android;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ReqGroupsAcceptInviteOrBuilder
    extends MessageLiteOrBuilder {
}
