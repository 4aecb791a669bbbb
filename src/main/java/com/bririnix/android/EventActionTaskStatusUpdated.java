/*
 * Defines an event message holding one signed 64-bit status, with the hooks the protobuf lite
 * runtime calls to encode, decode, merge and build it. Encoding writes the status as int64 field 1
 * only when it is non-zero. dynamicMethod handles new instances, builders, merges and the shared
 * parser, and the builders and parser start from the frozen default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskStatusUpdated extends GeneratedMessageLite<EventActionTaskStatusUpdated, EventActionTaskStatusUpdated.Builder> implements EventActionTaskStatusUpdatedOrBuilder {
    private static final EventActionTaskStatusUpdated defaultInstance = new EventActionTaskStatusUpdated();
    private static volatile Parser<EventActionTaskStatusUpdated> PARSER;
    /**
     * Zero doubles as unset: it is never written, and a message lacking field 1 decodes to it.
     */
    private long status;

    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskStatusUpdated, EventActionTaskStatusUpdated.Builder> implements EventActionTaskStatusUpdatedOrBuilder {
        private Builder() {
            super(EventActionTaskStatusUpdated.defaultInstance);
        }
    }

    static {
        defaultInstance.makeImmutable();
    }

    private EventActionTaskStatusUpdated() {
    }

    public static EventActionTaskStatusUpdated getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionTaskStatusUpdated> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.status != 0) {
            output.writeInt64(1, this.status);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 in memoizedSerializedSize means the size is not yet computed; otherwise the cached
        // size is returned without re-encoding.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.status != 0) {
            // Status 300 costs 1 tag byte plus 2 varint bytes, 3 in all; a negative status is
            // sign-extended to a 10-byte varint, 11 in all.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.status);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public long getStatus() {
        return this.status;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Loop flag for MERGE_FROM_STREAM only; every other case returns or breaks without reading
        // it.
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionTaskStatusUpdated();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionTaskStatusUpdated other = (EventActionTaskStatusUpdated) arg1;
                // With the merge visitor, a non-zero status from the other message replaces this
                // one; a zero status there keeps the current value.
                this.status = visitor.visitLong(this.status != 0, this.status, other.status != 0, other.status);
                GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint, since (1 << 3) | 0 = 8; repeated
                            // occurrences overwrite, so the last one wins.
                            if (tag == 8) {
                                this.status = input.readInt64();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as a RuntimeException carrying the partly parsed message,
                        // since dynamicMethod declares no checked exceptions; plain I/O failures
                        // are wrapped first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // PARSER is volatile, so this double-checked lock creates the parser once and
                // later reads need no lock.
                if (PARSER == null) {
                    synchronized (EventActionTaskStatusUpdated.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Stream merges and GET_DEFAULT_INSTANCE end here; merged data stays in this object.
        return defaultInstance;
    }
}
