/*
 * Carries a protobuf lite message with two fields: a group id (field 1, int64) and a task sort
 * order (field 2, an enum kept as its raw number). Callers build it through the nested Builder,
 * which copies the message before each private setter runs, and read it through the getters.
 * writeTo and getSerializedSize emit only fields that differ from zero. dynamicMethod answers the
 * protobuf runtime's requests: new copies, merging another instance, parsing from a stream, and
 * the shared default instance and parser.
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
 * Update of the task sort order (2) of a group (1).
 */
public final class UpdateTasksSort extends
        GeneratedMessageLite<UpdateTasksSort, UpdateTasksSort.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private UpdateTasksSort() {
    }

    /**
     * Zero counts as unset. A zero value is neither written nor counted in the size, so after
     * parsing an explicit 0 cannot be told apart from an absent field.
     */
    private long groupId_;

    public long getGroupId() {
        return groupId_;
    }

    private void setGroupId(long value) {
        groupId_ = value;
    }

    /**
     * Holding the wire number instead of the enum constant lets a number unknown to TaskSortOrder
     * survive parsing and be written back unchanged by writeTo.
     */
    private int sort_;

    /**
     * A number without a matching TaskSortOrder constant reads back as UNRECOGNIZED.
     */
    public TaskSortOrder getSort() {
        TaskSortOrder result = TaskSortOrder.forNumber(sort_);
        return result == null ? TaskSortOrder.UNRECOGNIZED : result;
    }

    /**
     * Only the number is kept, so getSort maps it back through forNumber on every read.
     */
    private void setSort(TaskSortOrder value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sort_ = value.getNumber();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (groupId_ != 0L) {
            output.writeInt64(1, groupId_);
        }
        if (sort_ != 0) {
            output.writeEnum(2, sort_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // The cached size is -1 until the first computation and is reused afterwards. Example:
        // group id 5 and a sort numbered 2 give 2 bytes for field 1 (tag byte plus one-byte
        // varint) and 2 for field 2, total 4. A negative group id is encoded as a ten-byte varint,
        // so field 1 alone then takes 11.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (groupId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, groupId_);
        }
        if (sort_ != 0) {
            size += CodedOutputStream.computeEnumSize(2, sort_);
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
                return new UpdateTasksSort();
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
                UpdateTasksSort other = (UpdateTasksSort) arg1;
                // With a merging visitor, a field from other replaces this one only when other's
                // value is non-zero, so a merge never resets a field to zero.
                groupId_ = visitor.visitLong(groupId_ != 0L, groupId_,
                        other.groupId_ != 0L, other.groupId_);
                sort_ = visitor.visitInt(sort_ != 0, sort_,
                        other.sort_ != 0, other.sort_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        // A tag packs field number and wire type as number*8+type: 8 is field 1 as
                        // a varint, 16 is field 2 as a varint, and 0 marks the end of input.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                groupId_ = input.readInt64();
                                break;
                            case 16:
                                sort_ = input.readEnum();
                                break;
                            default: {
                                // Unknown tags, including a known field number with an unexpected
                                // wire type, are skipped. skipField returns false on an end-group
                                // tag, and that also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The error leaves with this partly filled message attached, wrapped unchecked
                    // because dynamicMethod declares no exceptions. A plain IOException is first
                    // turned into an InvalidProtocolBufferException that keeps its message text.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // The parsing case has no return of its own, so a finished parse falls through to here
            // and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking. The volatile field makes a parser published by one
                // thread visible to the others, and the lock ensures only one parser is created.
                if (PARSER == null) {
                    synchronized (UpdateTasksSort.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateTasksSort>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any operation kind not handled above is rejected.
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Each setter calls copyOnWrite before changing anything, so the instance being edited is a
     * private copy and messages built earlier stay unchanged.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<UpdateTasksSort, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setGroupId(long value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }

        public Builder setSort(TaskSortOrder value) {
            copyOnWrite();
            instance.setSort(value);
            return this;
        }
    }

    private static final UpdateTasksSort DEFAULT_INSTANCE;
    static {
        // The default instance is created and frozen once, at class load. Builders start from it,
        // the parser uses it as a template, and parsing returns it after finishing.
        DEFAULT_INSTANCE = new UpdateTasksSort();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateTasksSort getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateTasksSort> PARSER;

    public static Parser<UpdateTasksSort> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
