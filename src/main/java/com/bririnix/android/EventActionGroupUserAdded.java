/*
 * Carries one user id and moves it to and from the protocol buffer wire format. A zero id is the
 * default, so writeTo emits nothing for it and getSerializedSize reports 0; the size is cached
 * after its first computation. The protobuf lite runtime calls dynamicMethod to create instances
 * and builders, merge another message in, read the id from a stream and fetch one shared parser
 * built on the frozen default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionGroupUserAdded extends
        GeneratedMessageLite<EventActionGroupUserAdded, EventActionGroupUserAdded.Builder> implements
        EventActionGroupUserAddedOrBuilder {
    /**
     * Returned by getDefaultInstance and GET_DEFAULT_INSTANCE and used as the base for every
     * Builder and the parser, so it has to stay frozen.
     */
    private static final EventActionGroupUserAdded defaultInstance = new EventActionGroupUserAdded();
    /**
     * Assigned once inside GET_PARSER; volatile so a reader never sees a half-built parser.
     */
    private static volatile Parser<EventActionGroupUserAdded> PARSER;
    private long userId_;

    static {
        // Static initializers run in source order, so the instance already exists here and is made
        // immutable before anyone can obtain it.
        defaultInstance.makeImmutable();
    }

    private EventActionGroupUserAdded() {
    }

    public static EventActionGroupUserAdded getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionGroupUserAdded> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long userId = this.userId_;
        // Zero is skipped; an id of 300 becomes tag byte 8 followed by the two-byte varint, three
        // bytes in all.
        if (userId != 0) {
            output.writeInt64(1, userId);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; once set, the cached total is returned as is.
        if (size != -1) {
            return size;
        }
        long userId = this.userId_;
        size = 0;
        if (userId != 0) {
            // One tag byte plus the varint length: 300 gives 3, and any negative id takes 10
            // varint bytes, giving 11.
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
                return new EventActionGroupUserAdded();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionGroupUserAdded other = (EventActionGroupUserAdded) arg1;
                // Presence is judged by non-zero, so a zero id in other counts as absent and does
                // not replace this one.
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
                        // readTag returns 0 at end of input, which ends the loop; tag 8 is field 1
                        // as a varint, (1 << 3) | 0.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                // Unknown fields are discarded; skipField returns false on an
                                // end-group tag, which also stops reading.
                                if (!input.skipField(tag)) {
                                    break;
                                }
                            } else {
                                // Each occurrence of field 1 overwrites the last, so a repeated id
                                // keeps only its final value.
                                this.userId_ = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled instance is attached so the caller can see what was
                        // read before the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are recast as InvalidProtocolBufferException with the
                        // same message, so both reach the caller in one shape.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // The outer check avoids locking once the parser exists; the inner one prevents
                // two threads from each creating it.
                if (PARSER == null) {
                    synchronized (EventActionGroupUserAdded.class) {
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
     * Seeded with the default instance; the private constructor leaves NEW_BUILDER as the way to
     * get one.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<EventActionGroupUserAdded, Builder> implements EventActionGroupUserAddedOrBuilder {
        private Builder() {
            super(EventActionGroupUserAdded.defaultInstance);
        }
    }
}
