/*
 * Describes a task move with three protobuf fields: a 64-bit task id as field 1, an optional
 * Position message as field 2 and a 64-bit index as field 3. The two numbers use zero as absent
 * and are left out of the output when 0, while the position is absent when null and then reads
 * back as Position's default instance. writeTo emits the fields in ascending field order, and
 * getSerializedSize sums the same three checks and caches the total. Builder copies the frozen
 * default before any setter runs. dynamicMethod's stream case decodes fields by tag, merges
 * repeated position records and lets later number records overwrite earlier ones.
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
 * Update for a moved task: taskId (1), position (2) and index (3).
 */
public final class UpdateTaskMoved extends
        GeneratedMessageLite<UpdateTaskMoved, UpdateTaskMoved.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private UpdateTaskMoved() {
    }

    /**
     * Zero means unset, so an id of 0 is never written.
     */
    private long taskId_;

    public long getTaskId() {
        return taskId_;
    }

    private void setTaskId(long value) {
        taskId_ = value;
    }

    /**
     * Null means no position. Unlike the two numbers, this field has an explicit presence test in
     * hasPosition.
     */
    private Position position_;

    public boolean hasPosition() {
        return position_ != null;
    }

    public Position getPosition() {
        // Never returns null; callers need hasPosition to tell an unset position from an empty
        // one.
        return position_ == null ? Position.getDefaultInstance() : position_;
    }

    private void setPosition(Position value) {
        // Null is rejected, so the position cannot be cleared through this setter.
        if (value == null) {
            throw new NullPointerException();
        }
        position_ = value;
    }

    /**
     * Follows the same zero-as-absent rule as taskId_, so an index of 0 is not written.
     */
    private long index_;

    public long getIndex() {
        return index_;
    }

    private void setIndex(long value) {
        index_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in the order 1, 2, 3, each only when set. With taskId 7, no position
        // and index 2, the output is the bytes 08 07 18 02.
        if (taskId_ != 0L) {
            output.writeInt64(1, taskId_);
        }
        if (position_ != null) {
            output.writeMessage(2, getPosition());
        }
        if (index_ != 0L) {
            output.writeInt64(3, index_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means the total has not been computed yet; after the first call the stored total is
        // returned unchanged.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (taskId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, taskId_);
        }
        if (position_ != null) {
            // Counts the tag, the length prefix and the nested message's own encoded size.
            size += CodedOutputStream.computeMessageSize(2, getPosition());
        }
        if (index_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, index_);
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
                return new UpdateTaskMoved();
            }
            case IS_INITIALIZED: {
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
                UpdateTaskMoved other = (UpdateTaskMoved) arg1;
                // The numbers count as present only when non-zero, so a merge takes other's value
                // only where it is non-zero. The position is handed to visitMessage, which merges
                // both positions when both are set.
                taskId_ = visitor.visitLong(taskId_ != 0L, taskId_,
                        other.taskId_ != 0L, other.taskId_);
                position_ = visitor.visitMessage(position_, other.position_);
                index_ = visitor.visitLong(index_ != 0L, index_,
                        other.index_ != 0L, other.index_);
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
                            // 8 is field 1 with varint wire type; a later occurrence overwrites an
                            // earlier one.
                            case 8:
                                taskId_ = input.readInt64();
                                break;
                            // 18 is field 2 with wire type 2, that is (2 << 3) | 2. A position
                            // read earlier is kept in a builder so the new record can be merged
                            // into it instead of replacing it.
                            case 18: {
                                Position.Builder subBuilder = null;
                                if (position_ != null) {
                                    subBuilder = position_.toBuilder();
                                }
                                // Reads the new position on its own first; the merge below then
                                // lays its set fields over the earlier ones.
                                position_ = input.readMessage(Position.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(position_);
                                    position_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            // 24 is field 3 with varint wire type, that is (3 << 3) | 0; the last
                            // value read wins.
                            case 24:
                                index_ = input.readInt64();
                                break;
                            default: {
                                // Unknown fields are dropped. An end-group tag makes skipField
                                // return false, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Failures leave as unchecked exceptions that carry the partly read instance.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Also reached by fall-through when the stream case completes, so parsing returns
            // DEFAULT_INSTANCE here.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER builds the parser once, and later
                // calls skip the lock.
                if (PARSER == null) {
                    synchronized (UpdateTaskMoved.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateTaskMoved>(DEFAULT_INSTANCE);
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
            GeneratedMessageLite.Builder<UpdateTaskMoved, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTaskId(long value) {
            // Each setter first clones the instance, so a builder started from the shared default
            // never changes it.
            copyOnWrite();
            instance.setTaskId(value);
            return this;
        }

        public Builder setPosition(Position value) {
            copyOnWrite();
            instance.setPosition(value);
            return this;
        }

        public Builder setIndex(long value) {
            copyOnWrite();
            instance.setIndex(value);
            return this;
        }
    }

    private static final UpdateTaskMoved DEFAULT_INSTANCE;
    static {
        // Runs at class load, before newBuilder or parser can use DEFAULT_INSTANCE as their
        // prototype.
        DEFAULT_INSTANCE = new UpdateTaskMoved();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateTaskMoved getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateTaskMoved> PARSER;

    public static Parser<UpdateTaskMoved> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
