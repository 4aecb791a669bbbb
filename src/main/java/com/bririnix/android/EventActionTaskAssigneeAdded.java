/*
 * Carries one user id and moves it to and from the protocol buffer wire format. A zero id is the
 * default and is skipped by both writeTo and getSerializedSize, and the size is cached once
 * computed. The protobuf lite runtime relies on dynamicMethod for new instances and builders,
 * merging another message, reading the id from a stream and returning a single parser that is
 * built on first request from the frozen default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskAssigneeAdded extends
        GeneratedMessageLite<EventActionTaskAssigneeAdded, EventActionTaskAssigneeAdded.Builder> implements
        EventActionTaskAssigneeAddedOrBuilder {
    /**
     * Used by the static accessors, the parser and each Builder, so it has to remain unchanged
     * after being frozen below.
     */
    private static final EventActionTaskAssigneeAdded defaultInstance = new EventActionTaskAssigneeAdded();
    /**
     * Set once in GET_PARSER; volatile so an unlocked read of a non-null value sees the parser
     * fully built.
     */
    private static volatile Parser<EventActionTaskAssigneeAdded> PARSER;
    private long userId_;

    static {
        // Static initializers execute in source order, so the instance created above is frozen
        // here before any caller can obtain it.
        defaultInstance.makeImmutable();
    }

    private EventActionTaskAssigneeAdded() {
    }

    public static EventActionTaskAssigneeAdded getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionTaskAssigneeAdded> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long userId = this.userId_;
        // A zero id is left out; 16384 is written as tag byte 8 and a three-byte varint.
        if (userId != 0) {
            output.writeInt64(1, userId);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Anything but -1 is the size from an earlier call and is returned without recomputing.
        if (size != -1) {
            return size;
        }
        long userId = this.userId_;
        size = 0;
        if (userId != 0) {
            // One tag byte plus the varint: 16384 needs 3 varint bytes for 4 in all, and a
            // negative id needs 10 for 11.
            size = 0 + CodedOutputStream.computeInt64Size(1, userId);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public long getUserId() {
        return this.userId_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionTaskAssigneeAdded();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionTaskAssigneeAdded other = (EventActionTaskAssigneeAdded) arg1;
                // An id counts as present only when non-zero, so a zero id in other is treated as
                // absent.
                boolean hasUserId = this.userId_ != 0;
                long userId = this.userId_;
                boolean otherHasUserId = other.userId_ != 0;
                long otherUserId = other.userId_;
                this.userId_ = visitor.visitLong(hasUserId, userId, otherHasUserId, otherUserId);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 means the input is exhausted; tag 8 is field 1 as a varint,
                        // (1 << 3) | 0.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                // Other fields are skipped and not retained; skipField returns
                                // false on an end-group tag, which stops the loop.
                                if (!input.skipField(tag)) {
                                    break;
                                }
                            } else {
                                // A second field 1 overwrites the first, so the last id read is
                                // kept.
                                this.userId_ = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Includes the partly filled instance so callers can see how far parsing
                        // got.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors are wrapped as InvalidProtocolBufferException with the same
                        // message, giving both failure kinds one shape.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // The first null test avoids locking after creation; the second, under the lock,
                // keeps racing threads from building two parsers.
                if (PARSER == null) {
                    synchronized (EventActionTaskAssigneeAdded.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Starts from the default instance; the private constructor means builders come from the
     * NEW_BUILDER case.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskAssigneeAdded, Builder> implements
            EventActionTaskAssigneeAddedOrBuilder {
        private Builder() {
            super(EventActionTaskAssigneeAdded.defaultInstance);
        }
    }
}
