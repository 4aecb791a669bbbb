package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class RespTasksList extends GeneratedMessageLite<RespTasksList, RespTasksList.Builder>
        implements RespTasksListOrBuilder {
    private static final RespTasksList defaultInstance;
    private static volatile Parser<RespTasksList> PARSER;
    /**
     * Starts as the library's shared empty list and is swapped for a mutable copy only when
     * parsing adds to it.
     */
    private Internal.ProtobufList<Task> tasks_;
    private Internal.ProtobufList<Tag> tags_;
    private long startTime_;
    private long endTime_;
    /**
     * Raw enum number, kept even when TaskSortOrder has no constant for it, so an unknown value is
     * written back out unchanged.
     */
    private int sort_;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<RespTasksList, Builder> implements RespTasksListOrBuilder {
        private Builder() {
            super(defaultInstance);
        }
    }

    static {
        defaultInstance = new RespTasksList();
        defaultInstance.makeImmutable();
    }

    private RespTasksList() {
        // Both lists are set here so they are never null; writeTo, getSerializedSize and
        // MAKE_IMMUTABLE call methods on them without null checks.
        tasks_ = emptyProtobufList();
        tags_ = emptyProtobufList();
    }

    public static RespTasksList getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespTasksList> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each element becomes its own field-1 record, in list order; an empty list writes
        // nothing.
        for (int i_ = 0; i_ < tasks_.size(); i_++) {
            output.writeMessage(1, tasks_.get(i_));
        }
        for (int i_ = 0; i_ < tags_.size(); i_++) {
            output.writeMessage(2, tags_.get(i_));
        }
        // Zero is not sent; a reader that sees no field 3 leaves startTime_ at 0, so the value
        // still comes out the same.
        if (startTime_ != 0L) {
            output.writeInt64(3, startTime_);
        }
        if (endTime_ != 0L) {
            output.writeInt64(4, endTime_);
        }
        // The enum is left out when it equals TaskSortUnknown's number, which is treated as the
        // default.
        if (sort_ != TaskSortOrder.TaskSortUnknown.getNumber()) {
            output.writeEnum(5, sort_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i_ = 0; i_ < tasks_.size(); i_++) {
            size += CodedOutputStream
                    .computeMessageSize(1, tasks_.get(i_));
        }
        for (int i_ = 0; i_ < tags_.size(); i_++) {
            size += CodedOutputStream
                    .computeMessageSize(2, tags_.get(i_));
        }
        if (startTime_ != 0L) {
            // Example: startTime_ = 1000 needs a 2-byte varint plus 1 tag byte, 3 bytes; any
            // negative value takes 10 varint bytes plus the tag, 11.
            size += CodedOutputStream
                    .computeInt64Size(3, startTime_);
        }
        if (endTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, endTime_);
        }
        if (sort_ != TaskSortOrder.TaskSortUnknown.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(5, sort_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public List<Task> getTasksList() {
        // Returns the backing list itself, which cannot be modified once MAKE_IMMUTABLE has run.
        return tasks_;
    }

    public List<Tag> getTagsList() {
        return tags_;
    }


    public TaskSortOrder getSort() {
        // forNumber gives null for a number with no constant; that case is reported as
        // UNRECOGNIZED while sort_ keeps the raw number.
        TaskSortOrder result = TaskSortOrder.forNumber(sort_);
        return result == null ? TaskSortOrder.UNRECOGNIZED : result;
    }

    private int bitField0_;

@Override
protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
        case IS_INITIALIZED:
            return defaultInstance;
        case VISIT: {
            Visitor visitor = (Visitor) arg0;
            RespTasksList other = (RespTasksList) arg1;
            // On a merge the other message's elements are appended after these.
            tasks_ = visitor.visitList(tasks_, other.tasks_);
            tags_ = visitor.visitList(tags_, other.tags_);
            // A scalar counts as set only when nonzero, so in a merge a zero in other never
            // replaces a value here, while a nonzero one does.
            startTime_ = visitor.visitLong(startTime_ != 0L, startTime_,
                    other.startTime_ != 0L, other.startTime_);
            endTime_ = visitor.visitLong(endTime_ != 0L, endTime_,
                    other.endTime_ != 0L, other.endTime_);
            sort_ = visitor.visitInt(sort_ != 0, sort_,
                    other.sort_ != 0, other.sort_);
            if (visitor == MergeFromVisitor.INSTANCE) {
                bitField0_ |= other.bitField0_;
            }
            return this;
        }
        case NEW_MUTABLE_INSTANCE: {
           return new RespTasksList();
        }
        case MAKE_IMMUTABLE: {
            // Freezes both lists when building or parsing ends, so a finished message cannot gain
            // or lose elements.
            tasks_.makeImmutable();
            tags_.makeImmutable();
            return null;
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
            return defaultInstance;
        }

        case GET_PARSER: {
            if (PARSER == null) {
                synchronized (RespTasksList.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<RespTasksList>(defaultInstance);
                    }
                }
            }
            return PARSER;
        }
        case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The first element read for a list triggers a copy of the immutable empty
                        // list; later elements reuse that copy.
                        if (!tasks_.isModifiable()) {
                            tasks_ = mutableCopy(tasks_);
                        }
                        tasks_.add(
                                input.readMessage(Task.parser(), extensionRegistry));
                        break;
                    }
                    case 18: {
                        if (!tags_.isModifiable()) {
                            tags_ = mutableCopy(tags_);
                        }
                        tags_.add(
                                input.readMessage(Tag.parser(), extensionRegistry));
                        break;
                    }
                    case 24: {

                        // Tag 24 is field 3 with varint wire type; a later occurrence simply
                        // overwrites an earlier one.
                        startTime_ = input.readInt64();
                        break;
                    }
                    case 32: {

                        endTime_ = input.readInt64();
                        break;
                    }
                    case 40: {
                        // No range check: any number, known or not, is stored as read.
                        int rawValue = input.readEnum();

                        sort_ = rawValue;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse failures leave wrapped in a
            // RuntimeException, with the partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
        }
        return defaultInstance;
      }
    }
    throw new UnsupportedOperationException();
  }

}
