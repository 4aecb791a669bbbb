/*
 * Carries one user id and moves it to and from the protocol buffer wire format. writeTo and
 * getSerializedSize leave out an id of zero, its default, and the size is memoized after the first
 * call. The protobuf lite runtime uses dynamicMethod for everything else: new instances and
 * builders, merging, parsing the id from a stream and lazily creating a single parser based on the
 * frozen default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionGroupUserDeleted extends
        GeneratedMessageLite<EventActionGroupUserDeleted, EventActionGroupUserDeleted.Builder> implements
        EventActionGroupUserDeletedOrBuilder {
    /**
     * Shared by the static accessors, the parser and each Builder, so it must remain immutable
     * after the static block below.
     */
    private static final EventActionGroupUserDeleted defaultInstance = new EventActionGroupUserDeleted();
    /**
     * Filled in on the first GET_PARSER; volatile so a non-null value read without the lock points
     * at a fully built parser.
     */
    private static volatile Parser<EventActionGroupUserDeleted> PARSER;
    private long userId_;

    static {
        // Because static initializers execute in source order, the field above is already set, and
        // freezing it here happens before any caller can reach it.
        defaultInstance.makeImmutable();
    }

    private EventActionGroupUserDeleted() {
    }

    public static EventActionGroupUserDeleted getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionGroupUserDeleted> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long userId = this.userId_;
        // An id of zero is the default and writes nothing; 127 is written as tag byte 8 and a
        // single varint byte.
        if (userId != 0) {
            output.writeInt64(1, userId);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // A value other than -1 is the cached result of an earlier call and is returned directly.
        if (size != -1) {
            return size;
        }
        long userId = this.userId_;
        size = 0;
        if (userId != 0) {
            // Tag byte plus varint: 127 needs 2 bytes, 128 needs 3 because its varint spills into
            // a second byte, and a negative id needs 11.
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
                return new EventActionGroupUserDeleted();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionGroupUserDeleted other = (EventActionGroupUserDeleted) arg1;
                // Presence is taken as non-zero, so a zero id in other is treated as absent and
                // does not replace this one.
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
                        // A tag of 0 signals end of input; tag 8 is field 1 with the varint wire
                        // type, (1 << 3) | 0.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                // Any other field is skipped and dropped; skipField returns false
                                // on an end-group tag, ending the read.
                                if (!input.skipField(tag)) {
                                    break;
                                }
                            } else {
                                // If field 1 appears more than once, each read overwrites the
                                // previous one and the last wins.
                                this.userId_ = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Carries the partly filled instance inside the exception so what was read
                        // so far can be inspected.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Turns an I/O failure into InvalidProtocolBufferException with the same
                        // message, matching the case above.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Double-checked locking: the lock is taken only while the parser is still null,
                // and the second check stops a duplicate.
                if (PARSER == null) {
                    synchronized (EventActionGroupUserDeleted.class) {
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
     * Starts from the default instance; its constructor is private, so instances come through
     * NEW_BUILDER.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<EventActionGroupUserDeleted, Builder> implements
            EventActionGroupUserDeletedOrBuilder {
        private Builder() {
            super(EventActionGroupUserDeleted.defaultInstance);
        }
    }
}
