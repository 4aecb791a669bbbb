/*
 * Carries one 64-bit task identifier as protobuf field 1 and encodes and decodes it. Zero doubles
 * as unset: writeTo and getSerializedSize skip the field when taskId_ is 0, and decoding leaves 0
 * when the field is missing, so an id of 0 cannot be told apart from no id. Builder sets the value
 * through the private setter after copying the shared frozen default. dynamicMethod provides the
 * framework hooks, including stream parsing.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Update naming a deleted task by taskId (1).
 */
public final class UpdateTaskDeleted extends
        GeneratedMessageLite<UpdateTaskDeleted, UpdateTaskDeleted.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private UpdateTaskDeleted() {
    }

    /**
     * Defaults to 0, and nothing besides the non-zero test marks it as present.
     */
    private long taskId_;

    public long getTaskId() {
        return taskId_;
    }

    private void setTaskId(long value) {
        taskId_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // For example, taskId 5 encodes as two bytes, the tag 0x08 followed by the varint 5. A
        // negative id takes a ten-byte varint, because int64 is not zigzag-encoded.
        if (taskId_ != 0L) {
            output.writeInt64(1, taskId_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // computeInt64Size counts the tag byte and the varint, giving 2 for an id of 5 and 11 for
        // an id of -1.
        if (taskId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, taskId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateTaskDeleted();
            }
            case IS_INITIALIZED: {
                // No field is checked here, so every instance counts as initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UpdateTaskDeleted other = (UpdateTaskDeleted) arg1;
                // The presence flags are the non-zero tests, so a merging visitor takes other's id
                // only when that id is not 0.
                taskId_ = visitor.visitLong(taskId_ != 0L, taskId_,
                        other.taskId_ != 0L, other.taskId_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 8 is field 1 with varint wire type. A second occurrence overwrites
                            // the first, so the last value in the stream wins.
                            case 8:
                                taskId_ = input.readInt64();
                                break;
                            default: {
                                // Unknown fields are skipped and discarded; skipField returns
                                // false on an end-group tag, which stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Errors are rethrown unchecked with the partly read instance attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Reached directly and also by fall-through after the stream case, which therefore
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking with the volatile PARSER makes sure the parser is built
                // only once.
                if (PARSER == null) {
                    synchronized (UpdateTaskDeleted.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateTaskDeleted>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<UpdateTaskDeleted, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTaskId(long value) {
            // Copies the instance before the setter, so the shared default is never changed.
            copyOnWrite();
            instance.setTaskId(value);
            return this;
        }
    }

    private static final UpdateTaskDeleted DEFAULT_INSTANCE;
    static {
        // Built and frozen at class load, before builders or the parser use it as their prototype.
        DEFAULT_INSTANCE = new UpdateTaskDeleted();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateTaskDeleted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateTaskDeleted> PARSER;

    public static Parser<UpdateTaskDeleted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
