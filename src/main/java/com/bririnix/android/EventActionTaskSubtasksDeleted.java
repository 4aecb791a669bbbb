/*
 * Defines an event message holding one signed 64-bit count, giving the protobuf lite runtime what
 * it needs to serialize, parse, merge and build it. getSerializedSize and writeTo agree on leaving
 * a zero count out of field 1. dynamicMethod dispatches the runtime's other requests, and the
 * builder and parser it returns both start from the default instance frozen at class load.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskSubtasksDeleted extends GeneratedMessageLite<EventActionTaskSubtasksDeleted, EventActionTaskSubtasksDeleted.Builder> implements EventActionTaskSubtasksDeletedOrBuilder {
    private static final EventActionTaskSubtasksDeleted defaultInstance = new EventActionTaskSubtasksDeleted();
    /**
     * Proto default of zero; a decode without field 1 leaves this value in place.
     */
    private long count;
    private static volatile Parser<EventActionTaskSubtasksDeleted> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskSubtasksDeleted, EventActionTaskSubtasksDeleted.Builder> implements EventActionTaskSubtasksDeletedOrBuilder {
        private Builder() {
            super(EventActionTaskSubtasksDeleted.defaultInstance);
        }
    }

    static {
        defaultInstance.makeImmutable();
    }

    private EventActionTaskSubtasksDeleted() {
    }

    public static EventActionTaskSubtasksDeleted getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionTaskSubtasksDeleted> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A zero count writes nothing, so the default message and one built with count 0 both
        // encode as empty bytes.
        if (this.count != 0) {
            output.writeInt64(1, this.count);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Size is computed once: -1 marks it unknown, and the stored value is reused by later
        // calls, such as those made while writing.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.count != 0) {
            // computeInt64Size adds the 1-byte tag to the varint length: a count of 1 gives 2
            // bytes, 300 gives 3, and any negative count gives 11.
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
                return new EventActionTaskSubtasksDeleted();
            // Returning the default instance, not null, reports the message as initialized; there
            // are no required fields to check.
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionTaskSubtasksDeleted other = (EventActionTaskSubtasksDeleted) arg1;
                // Merging keeps this count when the other message's count is zero and takes the
                // other's count when it is non-zero.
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
                            // 8 is the tag for field 1 with the varint wire type; each occurrence
                            // overwrites the previous count.
                            if (tag == 8) {
                                this.count = input.readInt64();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures become unchecked exceptions that carry this partly filled
                        // message; raw I/O errors are wrapped first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // One parser per class, created lazily with double-checked locking on the volatile
                // field.
                if (PARSER == null) {
                    synchronized (EventActionTaskSubtasksDeleted.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }
}
