/*
 * Carries one user id and moves it to and from the protocol buffer wire format. An id of zero
 * counts as unset, so it is neither written nor counted in the size, which is cached after the
 * first computation. The protobuf lite runtime goes through dynamicMethod to make instances and
 * builders, merge messages, read the id from a stream and get one lazily built parser tied to the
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

public final class EventActionGroupUserLeft extends
        GeneratedMessageLite<EventActionGroupUserLeft, EventActionGroupUserLeft.Builder> implements
        EventActionGroupUserLeftOrBuilder {
    /**
     * Returned by both default-instance paths and passed to every Builder and the parser, so it
     * must stay frozen once the static block runs.
     */
    private static final EventActionGroupUserLeft defaultInstance = new EventActionGroupUserLeft();
    /**
     * Created lazily under a class lock; volatile so threads reading it without the lock see a
     * complete parser.
     */
    private static volatile Parser<EventActionGroupUserLeft> PARSER;
    private long userId_;

    static {
        // Static initializers run in source order, so this freezes the instance just created above
        // before any other code can reach it.
        defaultInstance.makeImmutable();
    }

    private EventActionGroupUserLeft() {
    }

    public static EventActionGroupUserLeft getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionGroupUserLeft> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long userId = this.userId_;
        // Zero is the default and is omitted; an id of 1 is written as tag byte 8 then varint byte
        // 1.
        if (userId != 0) {
            output.writeInt64(1, userId);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; any other value is the cached total.
        if (size != -1) {
            return size;
        }
        long userId = this.userId_;
        size = 0;
        if (userId != 0) {
            // One tag byte plus the varint: 1 gives 2 bytes, and a negative id uses the full
            // 10-byte varint for 11.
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
                return new EventActionGroupUserLeft();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionGroupUserLeft other = (EventActionGroupUserLeft) arg1;
                // Non-zero stands for present, so a zero id in other counts as absent.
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
                        // readTag yields 0 at end of input, ending the loop; tag 8 is field 1 as a
                        // varint, (1 << 3) | 0.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                // Unknown fields are skipped and lost; a false result from
                                // skipField marks an end-group tag and stops the read.
                                if (!input.skipField(tag)) {
                                    break;
                                }
                            } else {
                                // A repeated field 1 replaces the earlier id, so only the last one
                                // survives.
                                this.userId_ = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read instance travels with the exception so callers can see
                        // what was parsed before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An I/O failure becomes InvalidProtocolBufferException with the same
                        // message, so both errors take the same form.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // The outer check keeps the common path lock-free; the inner check under the lock
                // stops two threads from creating two parsers.
                if (PARSER == null) {
                    synchronized (EventActionGroupUserLeft.class) {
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
     * Seeded with the default instance; since the constructor is private, builders are made
     * through the NEW_BUILDER case.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<EventActionGroupUserLeft, Builder> implements EventActionGroupUserLeftOrBuilder {
        private Builder() {
            super(EventActionGroupUserLeft.defaultInstance);
        }
    }
}
