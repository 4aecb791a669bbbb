/*
 * Defines an event message holding one signed 64-bit count and implements the encoding, decoding,
 * merging and building the protobuf lite runtime asks for. The count travels as int64 field 1 and
 * is left out when zero. dynamicMethod creates instances and builders, merges from a stream or
 * another message, and hands out one shared parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskSubtasksAdded extends GeneratedMessageLite<EventActionTaskSubtasksAdded, EventActionTaskSubtasksAdded.Builder> implements EventActionTaskSubtasksAddedOrBuilder {
    private static final EventActionTaskSubtasksAdded defaultInstance = new EventActionTaskSubtasksAdded();
    /**
     * The field is signed, so negative counts are accepted and round-trip; a zero count cannot be
     * told apart from an absent field.
     */
    private long count;
    private static volatile Parser<EventActionTaskSubtasksAdded> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskSubtasksAdded, EventActionTaskSubtasksAdded.Builder> implements EventActionTaskSubtasksAddedOrBuilder {
        private Builder() {
            super(EventActionTaskSubtasksAdded.defaultInstance);
        }
    }

    static {
        // Freezes the shared default instance that builders and the parser start from before any
        // caller can reach it.
        defaultInstance.makeImmutable();
    }

    private EventActionTaskSubtasksAdded() {
    }

    public static EventActionTaskSubtasksAdded getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionTaskSubtasksAdded> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Omitting zero keeps a default message at zero bytes; getSerializedSize uses the same
        // test, so the sizes agree.
        if (this.count != 0) {
            output.writeInt64(1, this.count);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.count != 0) {
            // A count of 5 takes 2 bytes, the tag plus one varint byte; a count of 128 needs a
            // two-byte varint and takes 3.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.count);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public long getCount() {
        return this.count;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionTaskSubtasksAdded();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionTaskSubtasksAdded other = (EventActionTaskSubtasksAdded) arg1;
                // Each side counts as set when it is non-zero; the merge visitor then takes the
                // other message's count if it is set and keeps this one otherwise.
                this.count = visitor.visitLong(this.count != 0, this.count, other.count != 0, other.count);
                GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Field 1 with wire type 0 gives (1 << 3) | 0 = 8.
                            if (tag == 8) {
                                this.count = input.readInt64();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The error is rethrown unchecked with the half-filled message attached,
                        // which carries what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The parser is built lazily, once, under the class lock; the volatile field makes
                // the finished parser visible to all threads.
                if (PARSER == null) {
                    synchronized (EventActionTaskSubtasksAdded.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a stream merge or for GET_DEFAULT_INSTANCE.
        return defaultInstance;
    }
}
