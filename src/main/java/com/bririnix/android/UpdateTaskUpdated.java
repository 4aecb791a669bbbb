/*
 * Holds one changed Task message as optional field 1 and reads and writes it in protobuf wire
 * format. A null task_ stands for absence: hasTask reports it, getTask returns Task's default
 * instance instead, and writeTo and getSerializedSize omit field 1. Builder is the only way to set
 * the task, and it clones the frozen DEFAULT_INSTANCE before calling the private setter.
 * dynamicMethod carries the framework hooks, and when parsing it merges each repeated field 1
 * record into the task read so far.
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
 * Update carrying a changed task (1).
 */
public final class UpdateTaskUpdated extends
        GeneratedMessageLite<UpdateTaskUpdated, UpdateTaskUpdated.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private UpdateTaskUpdated() {
    }

    /**
     * Null until set, and when null the encoded form contains no field 1.
     */
    private Task task_;

    public boolean hasTask() {
        return task_ != null;
    }

    public Task getTask() {
        // Never returns null, so an unset task and an empty one look the same here; only hasTask
        // tells them apart.
        return task_ == null ? Task.getDefaultInstance() : task_;
    }

    private void setTask(Task value) {
        // Null is rejected, so once set the field cannot be cleared this way.
        if (value == null) {
            throw new NullPointerException();
        }
        task_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Tests the raw field instead of getTask(), so a set but empty Task still produces a
        // zero-length field 1 record.
        if (task_ != null) {
            output.writeMessage(1, getTask());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means not yet computed; after the first call the cached total is returned directly.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (task_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getTask());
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
                return new UpdateTaskUpdated();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There is no list or other mutable state to freeze, so this is a no-op.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UpdateTaskUpdated other = (UpdateTaskUpdated) arg1;
                // The visitor receives both tasks, for example merging other's task into this one
                // when both are set.
                task_ = visitor.visitMessage(task_, other.task_);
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
                            // 10 is field 1 with wire type 2. If a task was already read, the new
                            // record is merged into it, so fields set only in the earlier record
                            // survive and fields set in both take the later value.
                            case 10: {
                                Task.TaskBuilder subBuilder = null;
                                if (task_ != null) {
                                    subBuilder = task_.toBuilder();
                                }
                                // The new record is parsed as its own message first, while
                                // subBuilder still holds the earlier task.
                                task_ = input.readMessage(Task.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(task_);
                                    task_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept; a false result from
                                // skipField, on an end-group tag, stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Errors are rethrown unchecked with this partly filled instance attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Reached directly and also by fall-through after stream parsing, which therefore
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile PARSER and the class lock together make sure only one parser is
                // ever created.
                if (PARSER == null) {
                    synchronized (UpdateTaskUpdated.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateTaskUpdated>(DEFAULT_INSTANCE);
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
            GeneratedMessageLite.Builder<UpdateTaskUpdated, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTask(Task value) {
            // Copies the instance before it changes, so the shared default and earlier builds stay
            // untouched.
            copyOnWrite();
            instance.setTask(value);
            return this;
        }
    }

    private static final UpdateTaskUpdated DEFAULT_INSTANCE;
    static {
        // Must be set up before any builder or parser use it as their prototype, which the static
        // initializer makes sure of.
        DEFAULT_INSTANCE = new UpdateTaskUpdated();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateTaskUpdated getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateTaskUpdated> PARSER;

    public static Parser<UpdateTaskUpdated> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
