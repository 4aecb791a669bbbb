/*
 * Holds one 64-bit integer as a protobuf lite message and converts it to and from the wire format.
 * A value of 0 is treated as unset: writeTo and getSerializedSize leave it out, and a merge does
 * not let a 0 overwrite another value. Parsing reads field 1 as a varint, and the last occurrence
 * in the input wins. dynamicMethod is the dispatch point the protobuf runtime calls for instances,
 * builders, merging, parsing and the lazily built shared parser, all based on a default instance
 * frozen at class load.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionGroupJoinedByLink extends GeneratedMessageLite<EventActionGroupJoinedByLink, EventActionGroupJoinedByLink.Builder> implements EventActionGroupJoinedByLinkOrBuilder {
    private static final EventActionGroupJoinedByLink DEFAULT_INSTANCE;
    private static volatile Parser<EventActionGroupJoinedByLink> PARSER;
    /**
     * Field 1; 0 is the proto3 default and is never written to the wire.
     */
    private long value_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EventActionGroupJoinedByLink, Builder> implements EventActionGroupJoinedByLinkOrBuilder {
        private Builder() {
            // Each builder starts from the shared default instance, so its value begins at 0.
            super(EventActionGroupJoinedByLink.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new EventActionGroupJoinedByLink();
        // Frozen so the shared default handed out by getDefaultInstance and the parser stays
        // read-only.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventActionGroupJoinedByLink() {
    }

    public static EventActionGroupJoinedByLink getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventActionGroupJoinedByLink> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long value = this.value_;
        if (value != 0) {
            // int64 is encoded as a plain varint, so any negative value takes the full 10 bytes.
            output.writeInt64(1, value);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; any other value is the cached result.
        if (size != -1) {
            return size;
        }
        size = 0;
        long value = this.value_;
        if (value != 0) {
            // One tag byte plus the varint length: value 300 gives 1 + 2 = 3, value -1 gives 1 +
            // 10 = 11.
            size = 0 + CodedOutputStream.computeInt64Size(1, value);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public long getValue() {
        return this.value_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionGroupJoinedByLink();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                EventActionGroupJoinedByLink other = (EventActionGroupJoinedByLink) arg1;
                // Presence is inferred from non-zero, so a 0 in the other message counts as unset
                // and leaves this one's value in place during a merge.
                boolean hasValue = this.value_ != 0;
                long value = this.value_;
                boolean otherHasValue = other.value_ != 0;
                this.value_ = visitor.visitLong(hasValue, value, otherHasValue, other.value_);
                GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is (field 1 << 3) | wire type 0, the varint form of the value.
                            if (tag == 8) {
                                // A later occurrence overwrites an earlier one.
                                this.value_ = input.readInt64();
                                continue;
                            }
                            // Other fields are skipped and dropped; skipField returns false on an
                            // end-group tag, which stops the loop as tag 0 does.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message goes with the exception, wrapped unchecked since
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    // Double-checked locking on the volatile PARSER creates it at most once under
                    // concurrent first calls.
                    synchronized (EventActionGroupJoinedByLink.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // A finished stream merge and GET_DEFAULT_INSTANCE both return the default instance here.
        return DEFAULT_INSTANCE;
    }
}
