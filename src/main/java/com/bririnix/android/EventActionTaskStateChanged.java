/*
 * Defines an event message holding one task-state enum number, with the hooks the protobuf lite
 * runtime calls to encode, decode, merge and build it. writeTo and getSerializedSize size and
 * write field 1, and dynamicMethod serves every other runtime request. The builders and the parser
 * it hands out are built on the default instance frozen in the static block.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskStateChanged extends GeneratedMessageLite<EventActionTaskStateChanged, EventActionTaskStateChanged.Builder> implements EventActionTaskStateChangedOrBuilder {
    private static final EventActionTaskStateChanged defaultInstance = new EventActionTaskStateChanged();
    private static volatile Parser<EventActionTaskStateChanged> PARSER;
    /**
     * Raw enum number from the wire, kept as an int so that a number TaskState does not list is
     * still written back out unchanged.
     */
    private int taskState;

    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskStateChanged, EventActionTaskStateChanged.Builder> implements EventActionTaskStateChangedOrBuilder {
        private Builder() {
            super(EventActionTaskStateChanged.defaultInstance);
        }
    }

    static {
        defaultInstance.makeImmutable();
    }

    private EventActionTaskStateChanged() {
    }

    public static EventActionTaskStateChanged getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionTaskStateChanged> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is left out when it equals TaskStateUnknown's number; getSerializedSize applies
        // the same test, so its cached size matches what is written.
        if (this.taskState != TaskState.TaskStateUnknown.getNumber()) {
            output.writeEnum(1, this.taskState);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.taskState != TaskState.TaskStateUnknown.getNumber()) {
            // A state numbered 2 costs one tag byte plus one varint byte, so 2.
            size = 0 + CodedOutputStream.computeEnumSize(1, this.taskState);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public TaskState getTaskState() {
        TaskState result = TaskState.forNumber(this.taskState);
        // forNumber gives null for numbers TaskState does not know, so those surface as
        // UNRECOGNIZED and this getter never returns null.
        return result == null ? TaskState.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionTaskStateChanged();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionTaskStateChanged other = (EventActionTaskStateChanged) arg1;
                // The merge visitor keeps this value unless the other message's number is
                // non-zero, so merging in a zero state leaves the current one in place.
                this.taskState = visitor.visitInt(this.taskState != 0, this.taskState, other.taskState != 0, other.taskState);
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
                            // Tag 8 is field 1 with wire type 0, since (1 << 3) | 0 = 8; a later
                            // field 1 overwrites an earlier one.
                            if (tag == 8) {
                                this.taskState = input.readEnum();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions carrying the partly parsed
                        // message; other I/O errors are first wrapped as
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER builds one parser from the default
                // instance, and later calls skip the lock.
                if (PARSER == null) {
                    synchronized (EventActionTaskStateChanged.class) {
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
