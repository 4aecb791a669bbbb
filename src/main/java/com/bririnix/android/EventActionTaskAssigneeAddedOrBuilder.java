/*
 * Declares no members of its own and only extends protobuf lite's MessageLiteOrBuilder.
 */
package com.bririnix.android;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EventActionTaskAssigneeAddedOrBuilder
    extends MessageLiteOrBuilder {
}
