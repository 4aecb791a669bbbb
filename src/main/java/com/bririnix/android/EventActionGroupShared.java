/*
 * Carries a group id and a shared flag and moves them to and from the protocol buffer wire format.
 * writeTo and getSerializedSize skip any field still at its default, zero or false, and cache the
 * size once computed. The protobuf lite runtime reaches everything else through dynamicMethod:
 * creating instances and builders, merging two messages, reading fields from a stream and handing
 * out one parser built on the frozen default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionGroupShared extends
        GeneratedMessageLite<EventActionGroupShared, EventActionGroupShared.Builder> implements
        EventActionGroupSharedOrBuilder {
    /**
     * Shared by getDefaultInstance, GET_DEFAULT_INSTANCE, the parser and every Builder, so it has
     * to stay unchanged once frozen.
     */
    private static final EventActionGroupShared defaultInstance = new EventActionGroupShared();
    /**
     * Built lazily in GET_PARSER; volatile so a thread that reads a non-null value also sees the
     * fully constructed parser.
     */
    private static volatile Parser<EventActionGroupShared> PARSER;
    private long groupId_;
    private boolean shared_;

    static {
        // Static initializers run in source order, so this freezes the instance right after the
        // field above creates it and before any caller can reach it.
        defaultInstance.makeImmutable();
    }

    private EventActionGroupShared() {
    }

    public static EventActionGroupShared getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionGroupShared> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long groupId = this.groupId_;
        // Zero is the default and is left out; an id of 5 is written as tag byte 8 then varint 5.
        if (groupId != 0) {
            output.writeInt64(1, groupId);
        }
        boolean shared = this.shared_;
        if (shared) {
            output.writeBool(2, shared);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; later calls return the cached total without reading
        // the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        long groupId = this.groupId_;
        size = 0;
        if (groupId != 0) {
            // One tag byte plus the varint: 5 gives 2 bytes, while a negative id needs the full
            // 10-byte varint, giving 11.
            size = 0 + CodedOutputStream.computeInt64Size(1, groupId);
        }
        boolean shared = this.shared_;
        if (shared) {
            // A true flag adds 2 bytes, so id 5 with shared true totals 4, the same count writeTo
            // emits.
            size += CodedOutputStream.computeBoolSize(2, shared);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionGroupShared();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionGroupShared other = (EventActionGroupShared) arg1;
                // Presence is judged by non-zero, so a zero id in other counts as absent.
                boolean hasGroupId = this.groupId_ != 0;
                long groupId = this.groupId_;
                boolean otherHasGroupId = other.groupId_ != 0;
                long otherGroupId = other.groupId_;
                this.groupId_ = visitor.visitLong(hasGroupId, groupId, otherHasGroupId, otherGroupId);
                // The flag is passed as its own presence bit, so false counts as absent and a
                // merge can turn the flag on but not off.
                this.shared_ = visitor.visitBoolean(this.shared_, this.shared_, other.shared_, other.shared_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input; tag 8 is field 1 as a varint, (1 <<
                        // 3) | 0, and tag 16 is field 2, (2 << 3) | 0.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                // A repeated field overwrites the earlier value, so the last
                                // occurrence wins.
                                this.groupId_ = input.readInt64();
                            } else if (tag != 16) {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which stops reading.
                                if (!input.skipField(tag)) {
                                    break;
                                }
                            } else {
                                this.shared_ = input.readBool();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled instance so callers can see what was read
                        // before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // The outer check avoids the lock once the parser exists; the inner one stops two
                // racing threads from each building one.
                if (PARSER == null) {
                    synchronized (EventActionGroupShared.class) {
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
     * Seeded with the default instance; the private constructor means new builders come from the
     * NEW_BUILDER case.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<EventActionGroupShared, Builder> implements
            EventActionGroupSharedOrBuilder {
        private Builder() {
            super(EventActionGroupShared.defaultInstance);
        }
    }
}
