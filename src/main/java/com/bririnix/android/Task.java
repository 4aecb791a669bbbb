/*
 * Holds one task as an immutable protobuf-lite message and converts it to and from the wire
 * format. getSerializedSize adds up the encoded length of every field that differs from its
 * default and memoizes the total. writeTo refreshes that total, then emits the same fields in
 * ascending field number. dynamicMethod is the single entry point the protobuf runtime calls to
 * create instances and builders, merge two messages, parse a stream, and return the shared frozen
 * default instance and the lazily built parser. Because of this, writeTo, getSerializedSize, VISIT
 * and MERGE_FROM_STREAM each list the same fields and need to stay in step.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.util.List;

public final class Task extends
        com.google.protobuf.GeneratedMessageLite<
                Task, Task.TaskBuilder> implements TaskOrBuilder {
    /**
     * Strings start empty and lists start as the shared empty lists instead of null, so
     * serialization can call isEmpty and size without null checks. Scalars start at zero, which is
     * also their unset value.
     */
    private Task() {
        title_ = "";
        description_ = "";
        labelIds_ = emptyLongList();
        files_ = emptyProtobufList();
        notes_ = "";
    }

    /**
     * Only the merge step in VISIT touches this, by ORing in the other message's bits.
     */
    private int bitField0_;
    private long taskId_;

    public long getTaskId() {
        return taskId_;
    }

    /**
     * Raw enum number, kept even when TaskState has no constant for it, so writeTo can emit the
     * number exactly as it was parsed.
     */
    private int state_;

    /**
     * If forNumber returns null for the stored number (for example 99 with no matching constant),
     * this returns UNRECOGNIZED while state_ still holds 99.
     */
    public TaskState getState() {
        TaskState forNumber = TaskState.forNumber(this.state_);
        return forNumber == null ? TaskState.UNRECOGNIZED : forNumber;
    }

    private String title_;

    public String getTitle() {
        return this.title_;
    }

    private long createdAt_;

    public long getCreatedAt() {
        return createdAt_;
    }

    /**
     * Null means unset, and getPeer then returns the default Peer instead of null. hasPeer is the
     * only way to tell an unset peer from an empty one.
     */
    private Peer peer_;

    public boolean hasPeer() {
        return peer_ != null;
    }

    public Peer getPeer() {
        return peer_ == null ? Peer.getDefaultInstance() : peer_;
    }

    private String description_;

    public String getDescription() {
        return this.description_;
    }

    /**
     * Repeated field 7. It may be the frozen shared empty list, so parsing copies it before adding
     * to it.
     */
    private com.google.protobuf.Internal.
            LongList labelIds_;

    /**
     * Returns the field itself, not a copy. Once the message is frozen, the list rejects changes.
     */
    public List<Long>
    getLabelIdsList() {
        return this.labelIds_;
    }

    /**
     * Null means unset, as with peer_, and the getter substitutes the default checklist.
     */
    private TaskChecklist checklist_;

    public boolean hasChecklist() {
        return checklist_ != null;
    }

    public TaskChecklist getChecklist() {
        return checklist_ == null ? TaskChecklist.getDefaultInstance() : checklist_;
    }

    private long startAt_;

    public long getStartAt() {
        return startAt_;
    }

    /**
     * Field 11. Field number 10 is neither read nor written anywhere in this class.
     */
    private long reminderAt_;

    public long getReminderAt() {
        return reminderAt_;
    }

    private long endAt_;

    public long getEndAt() {
        return endAt_;
    }

    private long updatedAt_;

    public long getUpdatedAt() {
        return updatedAt_;
    }

    /**
     * Repeated message field 14. Entries are written in list order, each under its own tag.
     */
    private com.google.protobuf.Internal.
            ProtobufList<EventFileUnion> files_;

    public List<EventFileUnion>
    getFilesList() {
        return this.files_;
    }

    /**
     * Null means unset. Field 15 holds the standard Timestamp message.
     */
    private Timestamp dueDate_;

    public boolean hasDueDate() {
        return dueDate_ != null;
    }

    public Timestamp getDueDate() {
        return dueDate_ == null ? Timestamp.getDefaultInstance() : dueDate_;
    }

    private String notes_;

    public String getNotes() {
        return this.notes_;
    }

    /**
     * Writes a field only when it differs from its default (zero, empty string or null message).
     * Label ids go out one tag per element rather than packed, although the parser accepts both
     * forms.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Caches the sizes of nested messages before writing.
        getSerializedSize();
        if (taskId_ != 0L) {
            output.writeInt64(1, taskId_);
        }
        // Compared against TaskStateUnknown's number, so that state is left out of the output like
        // any other default.
        if (state_ != TaskState.TaskStateUnknown.getNumber()) {
            output.writeEnum(2, state_);
        }
        if (!title_.isEmpty()) {
            output.writeString(3, getTitle());
        }
        if (createdAt_ != 0L) {
            output.writeInt64(4, createdAt_);
        }
        if (peer_ != null) {
            output.writeMessage(5, getPeer());
        }
        if (!description_.isEmpty()) {
            output.writeString(6, getDescription());
        }
        // An empty list writes nothing; a list of three ids writes three separate field-7 entries.
        for (int i = 0; i < labelIds_.size(); i++) {
            output.writeInt64(7, labelIds_.getLong(i));
        }
        if (checklist_ != null) {
            output.writeMessage(8, getChecklist());
        }
        if (startAt_ != 0L) {
            output.writeInt64(9, startAt_);
        }
        if (reminderAt_ != 0L) {
            output.writeInt64(11, reminderAt_);
        }
        if (endAt_ != 0L) {
            output.writeInt64(12, endAt_);
        }
        if (updatedAt_ != 0L) {
            output.writeInt64(13, updatedAt_);
        }
        for (int i = 0; i < files_.size(); i++) {
            output.writeMessage(14, files_.get(i));
        }
        if (dueDate_ != null) {
            output.writeMessage(15, getDueDate());
        }
        if (!notes_.isEmpty()) {
            output.writeString(16, getNotes());
        }
    }

    /**
     * Returns the memoized byte count when one exists (-1 means not yet computed). Otherwise it
     * sums the same fields, under the same skip rules, as writeTo. The memo is never cleared here,
     * so it holds only while the fields stay as they were when first measured.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (taskId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, taskId_);
        }
        if (state_ != TaskState.TaskStateUnknown.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, state_);
        }
        if (!title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getTitle());
        }
        if (createdAt_ != 0L) {
            size += CodedOutputStream.computeInt64Size(4, createdAt_);
        }
        if (peer_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getPeer());
        }
        if (!description_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getDescription());
        }
        // Label ids are first sized without tags. For ids [5, 300], 5 takes one varint byte and
        // 300 takes two, so dataSize is 3, and the line below adds 3 plus 2 tag bytes, 5 in total.
        // The tag byte count is 1 because tag 56 is below 128 and fits in one varint byte.
        int dataSize = 0;
        for (int i = 0; i < labelIds_.size(); i++) {
            dataSize += CodedOutputStream.computeInt64SizeNoTag(labelIds_.getLong(i));
        }
        // One tag byte per element.
        size += dataSize + getLabelIdsList().size() * 1;
        if (checklist_ != null) {
            size += CodedOutputStream.computeMessageSize(8, getChecklist());
        }
        if (startAt_ != 0L) {
            size += CodedOutputStream.computeInt64Size(9, startAt_);
        }
        if (reminderAt_ != 0L) {
            size += CodedOutputStream.computeInt64Size(11, reminderAt_);
        }
        if (endAt_ != 0L) {
            size += CodedOutputStream.computeInt64Size(12, endAt_);
        }
        if (updatedAt_ != 0L) {
            size += CodedOutputStream.computeInt64Size(13, updatedAt_);
        }
        // Each file entry adds its tag, a length prefix and its own serialized size.
        for (int i = 0; i < files_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(14, files_.get(i));
        }
        if (dueDate_ != null) {
            size += CodedOutputStream.computeMessageSize(15, getDueDate());
        }
        // Field 16's tag is 130, which needs two varint bytes; computeStringSize counts them.
        if (!notes_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(16, getNotes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Adds no setters of its own, only the inherited copy-on-write builder machinery, so task
     * values arrive through parsing or merging.
     */
    public static final class TaskBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Task, TaskBuilder>
    implements TaskOrBuilder {

        /**
         * Private, so builders come only from NEW_BUILDER. Each one starts from the frozen default
         * instance.
         */
        private TaskBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * Dispatches the protobuf runtime's requests by MethodToInvoke. A request that no case returns
     * from ends in UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Task();
            }
            // Returns the default instance whatever the fields hold, and the runtime reads that
            // non-null result as initialized.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Only the two lists need freezing. Strings are immutable, and nested messages are
            // replaced rather than changed in place.
            case MAKE_IMMUTABLE: {
                this.labelIds_.makeImmutable();
                this.files_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new TaskBuilder();
            }
            // Combines this message with other field by field. Each scalar and string call passes
            // whether each side holds a non-default value, so zero and empty count as unset.
            // Nested messages and lists go through their own visitor calls.
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                Task other = (Task) arg1;
                taskId_ = visitor.visitLong(taskId_ != 0, taskId_,
                                            other.taskId_ != 0, other.taskId_);
                state_ = visitor.visitInt(state_ != 0, state_,
                                            other.state_ != 0, other.state_);
                title_ = visitor.visitString(!title_.isEmpty(), title_,
                                            !other.title_.isEmpty(), other.title_);
                createdAt_ = visitor.visitLong(createdAt_ != 0, createdAt_,
                                            other.createdAt_ != 0, other.createdAt_);
                peer_ = visitor.visitMessage(peer_, other.peer_);
                description_ = visitor.visitString(!description_.isEmpty(), description_,
                                            !other.description_.isEmpty(), other.description_);
                labelIds_ = visitor.visitLongList(labelIds_, other.labelIds_);
                checklist_ = visitor.visitMessage(checklist_, other.checklist_);
                startAt_ = visitor.visitLong(startAt_ != 0, startAt_,
                                            other.startAt_ != 0, other.startAt_);
                reminderAt_ = visitor.visitLong(reminderAt_ != 0, reminderAt_,
                                            other.reminderAt_ != 0, other.reminderAt_);
                endAt_ = visitor.visitLong(endAt_ != 0, endAt_,
                                            other.endAt_ != 0, other.endAt_);
                updatedAt_ = visitor.visitLong(updatedAt_ != 0, updatedAt_,
                                            other.updatedAt_ != 0, other.updatedAt_);
                files_ = visitor.visitList(files_, other.files_);
                dueDate_ = visitor.visitMessage(dueDate_, other.dueDate_);
                notes_ = visitor.visitString(!notes_.isEmpty(), notes_,
                                            !other.notes_.isEmpty(), other.notes_);
                // Only a merge carries over the other message's presence bits; any other visitor
                // leaves bitField0_ unchanged.
                if (visitor ==
                        com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Reads tags until tag 0 (end of input) or until skipField rejects an end-group tag. A
            // tag is (field number << 3) | wire type, so 8 is field 1 as a varint and 26 is field
            // 3 as a length-delimited string. When a field repeats, scalars and strings keep the
            // last value, messages merge, and lists append.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {

                                taskId_ = input.readInt64();
                                break;
                            }
                            case 16: {

                                state_ = input.readEnum();
                                break;
                            }
                            case 26: {
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException.
                                String s = input.readStringRequireUtf8();

                                title_ = s;
                                break;
                            }
                            case 32: {

                                createdAt_ = input.readInt64();
                                break;
                            }
                            // A second field-5 entry merges into the peer already read instead of
                            // replacing it. The old value becomes a builder, the new one is merged
                            // on top, and buildPartial keeps the result without an initialization
                            // check.
                            case 42: {
                                Peer.Builder subBuilder = null;
                                if (peer_ != null) {
                                    subBuilder = peer_.toBuilder();
                                }
                                peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(peer_);
                                    peer_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 50: {
                                String s = input.readStringRequireUtf8();

                                description_ = s;
                                break;
                            }
                            // Tag 56 is field 7 sent one id at a time. The list is copied first
                            // because it may still be the frozen shared empty list.
                            case 56: {
                                if (!labelIds_.isModifiable()) {
                                    labelIds_ = mutableCopy(labelIds_);
                                }
                                labelIds_.addLong(input.readInt64());
                                break;
                            }
                            // Tag 58 is field 7 as one length-delimited block. pushLimit bounds
                            // reading to that byte count, every varint inside becomes an id, and
                            // popLimit restores the outer limit.
                            case 58: {
                                // Packed encoding of the label ids.
                                int length = input.pushLimit(input.readRawVarint32());
                                // The copy is skipped for a zero-length block, so an empty packed
                                // field leaves the shared list untouched and adds nothing.
                                if (!labelIds_.isModifiable()
                                    && input.getBytesUntilLimit() > 0) {
                                    labelIds_ = mutableCopy(labelIds_);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    labelIds_.addLong(input.readInt64());
                                }
                                input.popLimit(length);
                                break;
                            }
                            case 66: {
                                TaskChecklist.TaskChecklistBuilder subBuilder = null;
                                if (checklist_ != null) {
                                    subBuilder = checklist_.toBuilder();
                                }
                                checklist_ = input.readMessage(TaskChecklist.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(checklist_);
                                    checklist_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 72: {

                                startAt_ = input.readInt64();
                                break;
                            }
                            // Tag 88 is field 11. Data for field 10 has no case, so it falls to
                            // the default branch and is skipped.
                            case 88: {

                                reminderAt_ = input.readInt64();
                                break;
                            }
                            case 96: {

                                endAt_ = input.readInt64();
                                break;
                            }
                            case 104: {

                                updatedAt_ = input.readInt64();
                                break;
                            }
                            // Each tag-114 entry (field 14) parses one EventFileUnion and appends
                            // it. Unlike the single message fields, repeats are never merged.
                            case 114: {
                                if (!files_.isModifiable()) {
                                    files_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(files_);
                                }
                                files_.add(
                                                                input.readMessage(EventFileUnion.parser(), extensionRegistry));
                                break;
                            }
                            // Same merge-on-repeat handling as peer_, applied to the Timestamp in
                            // field 15.
                            case 122: {
                                Timestamp.Builder subBuilder = null;
                                if (dueDate_ != null) {
                                    subBuilder = dueDate_.toBuilder();
                                }
                                dueDate_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(dueDate_);
                                    dueDate_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 130 is field 16 with the length-delimited wire type: (16 << 3) | 2.
                            case 130: {
                                String s = input.readStringRequireUtf8();

                                notes_ = s;
                                break;
                            }
                            // Unknown fields are dropped, not kept. skipField returns false on an
                            // end-group tag, which also ends the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the exception and rethrows it
                    // unchecked, because dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures are wrapped as InvalidProtocolBufferException, so callers
                    // unwrap one exception type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }

            // A finished stream parse falls through to here, so MERGE_FROM_STREAM also returns the
            // default instance. The parsed values live in this instance, not in the return value.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Builds the parser once, using double-checked locking on the class. PARSER is
            // volatile, so a thread that skips the lock still sees the fully assigned parser.
            case GET_PARSER: {
                if (PARSER == null) {    synchronized (Task.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * Shared empty message that TaskBuilder starts from and that parser() asks for its parser.
     */
    private static final Task DEFAULT_INSTANCE;
    static {
        Task defaultInstance = new Task();
        DEFAULT_INSTANCE = defaultInstance;
        // Frozen once here, so its lists reject changes, and any parse or build starting from it
        // copies them first.
        defaultInstance.makeImmutable();
    }

    public static Task getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Task> PARSER;

    /**
     * Goes through the default instance, which reaches GET_PARSER in dynamicMethod.
     */
    public static com.google.protobuf.Parser<Task> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
