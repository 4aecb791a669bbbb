/*
 * Holds the data for creating a task as a protocol buffer lite message: source id, peer, title,
 * repeated user ids, start and end times, description and checklist, in fields 1 to 8. A Builder
 * fills a private copy of the instance through the private setters. getSerializedSize and writeTo
 * then walk the fields in the same order, skipping zero numbers, empty strings and unset messages,
 * and they write each user id as its own tag-4 entry. dynamicMethod parses the input back, accepts
 * user ids both one per tag and packed, and merges repeated message fields. A single frozen
 * DEFAULT_INSTANCE seeds builders and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class ReqTasksCreate extends GeneratedMessageLite<ReqTasksCreate, ReqTasksCreate.Builder> implements ReqTasksCreateOrBuilder {
    private static final ReqTasksCreate DEFAULT_INSTANCE = new ReqTasksCreate();
    private static volatile Parser<ReqTasksCreate> PARSER;
    /**
     * Combined by OR with the other message's bits when merging through the merge visitor.
     */
    private int bitField0_;
    private TaskChecklist checklist_;
    private long endTime_;
    private Peer peer_;
    private long sourceId_;
    private long startTime_;
    /**
     * Strings start empty rather than null, and emptiness is the unset test used for sizing,
     * writing and visiting.
     */
    private String title_ = "";
    /**
     * Starts as the shared immutable empty list. It is replaced by a mutable copy before the first
     * addition, either in ensureUserIdsIsMutable or in the parse loop.
     */
    private Internal.LongList userIds_ = GeneratedMessageLite.emptyLongList();
    private String description_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ReqTasksCreate, Builder> implements ReqTasksCreateOrBuilder {
        public Builder setSourceId(long value) {
            // copyOnWrite gives the builder its own instance before the private setter runs, so
            // messages already built stay unchanged.
            copyOnWrite();
            ((ReqTasksCreate) this.instance).setSourceId(value);
            return this;
        }

        public Builder setEndTime(long value) {
            copyOnWrite();
            ((ReqTasksCreate) this.instance).setEndTime(value);
            return this;
        }

        private Builder() {
            super(ReqTasksCreate.DEFAULT_INSTANCE);
        }

        public Builder setPeer(Peer value) {
            copyOnWrite();
            ((ReqTasksCreate) this.instance).setPeer(value);
            return this;
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            ((ReqTasksCreate) this.instance).setTitle(value);
            return this;
        }

        public Builder addAllUserIds(Iterable<? extends Long> values) {
            // Appends rather than replaces, so calling it twice keeps the ids from both calls.
            copyOnWrite();
            ((ReqTasksCreate) this.instance).addAllUserIds(values);
            return this;
        }
    }

    private ReqTasksCreate() {}

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.sourceId_ != 0) {
            // For example, sourceId_ 1 gives 1 tag byte + 1 value byte = 2 bytes.
            size2 = 0 + CodedOutputStream.computeInt64Size(1, this.sourceId_);
        }
        if (this.peer_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getPeer());
        }
        if (!this.title_.isEmpty()) {
            // computeStringSize counts UTF-8 bytes plus a length prefix, not chars. For example,
            // "Hi" costs 1 tag + 1 length + 2 = 4 bytes.
            size2 += CodedOutputStream.computeStringSize(3, getTitle());
        }
        int dataSize = 0;
        // Ids are written unpacked, so the body is the varints alone and each element adds one tag
        // byte, because tag 32 fits in one byte. For example, ids [5, 300] give 1 + 2 = 3 data
        // bytes plus 2 tag bytes, 5 in all. An empty list adds 0.
        for (int i = 0; i < this.userIds_.size(); i++) {
            dataSize += CodedOutputStream.computeInt64SizeNoTag(this.userIds_.getLong(i));
        }
        size2 = (size2 + dataSize) + (getUserIdsList().size() * 1);
        if (this.startTime_ != 0) {
            size2 += CodedOutputStream.computeInt64Size(5, this.startTime_);
        }
        if (this.endTime_ != 0) {
            size2 += CodedOutputStream.computeInt64Size(6, this.endTime_);
        }
        if (!this.description_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(7, getDescription());
        }
        if (this.checklist_ != null) {
            size2 += CodedOutputStream.computeMessageSize(8, getChecklist());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public TaskChecklist getChecklist() {
        return this.checklist_ == null ? TaskChecklist.getDefaultInstance() : this.checklist_;
    }

    public String getDescription() {
        return this.description_;
    }

    public Peer getPeer() {
        return this.peer_ == null ? Peer.getDefaultInstance() : this.peer_;
    }

    public List<Long> getUserIdsList() {
        // Returns the backing list itself, so it reflects later additions made through the
        // builder's instance.
        return this.userIds_;
    }

    public String getTitle() {
        return this.title_;
    }

    private void setEndTime(long value) {
        this.endTime_ = value;
    }

    private void setSourceId(long value) {
        this.sourceId_ = value;
    }

    private void setPeer(Peer value) {
        // Null is rejected with NullPointerException rather than being taken as clearing the
        // field.
        if (value == null) {
            throw new NullPointerException();
        }
        this.peer_ = value;
    }

    private void setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
    }

    private void ensureUserIdsIsMutable() {
        // The list may be the shared empty list or one frozen by MAKE_IMMUTABLE, so it is copied
        // before any change. A list that is already mutable is reused as is.
        if (!this.userIds_.isModifiable()) {
            this.userIds_ = GeneratedMessageLite.mutableCopy(this.userIds_);
        }
    }

    private void addAllUserIds(Iterable<? extends Long> values) {
        ensureUserIdsIsMutable();
        AbstractMessageLite.addAll(values, this.userIds_);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the memoized size before the fields are written.
        getSerializedSize();
        if (this.sourceId_ != 0) {
            output.writeInt64(1, this.sourceId_);
        }
        if (this.peer_ != null) {
            output.writeMessage(2, getPeer());
        }
        if (!this.title_.isEmpty()) {
            output.writeString(3, getTitle());
        }
        // Writes one tag-4 entry per id in list order, matching the one tag byte per element
        // counted in getSerializedSize.
        for (int i = 0; i < this.userIds_.size(); i++) {
            output.writeInt64(4, this.userIds_.getLong(i));
        }
        if (this.startTime_ != 0) {
            output.writeInt64(5, this.startTime_);
        }
        if (this.endTime_ != 0) {
            output.writeInt64(6, this.endTime_);
        }
        if (!this.description_.isEmpty()) {
            output.writeString(7, getDescription());
        }
        if (this.checklist_ != null) {
            output.writeMessage(8, getChecklist());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTasksCreate();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the id list so that a built message or the default cannot have ids added
                // to it afterwards.
                this.userIds_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ReqTasksCreate other = (ReqTasksCreate) arg1;
                this.sourceId_ = visitor.visitLong(this.sourceId_ != 0, this.sourceId_, other.sourceId_ != 0, other.sourceId_);
                this.peer_ = visitor.visitMessage(this.peer_, other.peer_);
                // For strings, the set flag is non-emptiness, just as zero is the unset value for
                // the longs.
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                // With the merge visitor, the other message's ids are appended after this one's
                // rather than replacing them.
                this.userIds_ = visitor.visitLongList(this.userIds_, other.userIds_);
                this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                this.checklist_ = visitor.visitMessage(this.checklist_, other.checklist_);
                // The bit field is merged only for the merge visitor. Other visitors leave it as
                // it is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tags are field << 3 | wire type: 8, 40 and 48 are varints for fields
                            // 1, 5 and 6; 18, 26, 58 and 66 are length-delimited fields 2, 3, 7
                            // and 8; 32 is one varint id and 34 is a packed run of ids, both for
                            // field 4.
                            if (tag == 8) {
                                this.sourceId_ = input.readInt64();
                                continue;
                            } else if (tag != 18) {
                                if (tag == 26) {
                                    // readStringRequireUtf8 throws InvalidProtocolBufferException
                                    // on malformed UTF-8, which the catch below rewraps.
                                    this.title_ = input.readStringRequireUtf8();
                                    continue;
                                } else if (tag == 32) {
                                    // A single unpacked id. The frozen or shared list is copied
                                    // before the first add.
                                    if (!this.userIds_.isModifiable()) {
                                        this.userIds_ = GeneratedMessageLite.mutableCopy(this.userIds_);
                                    }
                                    this.userIds_.addLong(input.readInt64());
                                    continue;
                                } else if (tag == 34) {
                                    // packed encoding: read values until the length limit is reached
                                    tag = input.pushLimit(input.readRawVarint32());
                                    // Copies only when the list is frozen and the block is not
                                    // empty, so a zero-length packed block leaves the shared list
                                    // untouched.
                                    if (!(this.userIds_.isModifiable() || input.getBytesUntilLimit() <= 0)) {
                                        this.userIds_ = GeneratedMessageLite.mutableCopy(this.userIds_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.userIds_.addLong(input.readInt64());
                                    }
                                    input.popLimit(tag);
                                    continue;
                                } else if (tag == 40) {
                                    this.startTime_ = input.readInt64();
                                    continue;
                                } else if (tag == 48) {
                                    this.endTime_ = input.readInt64();
                                    continue;
                                } else if (tag == 58) {
                                    this.description_ = input.readStringRequireUtf8();
                                    continue;
                                } else if (tag != 66) {
                                    // Unknown fields are skipped. An end-group tag makes skipField
                                    // return false, which ends the loop.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                } else {
                                    // When the checklist occurs more than once, the new value is
                                    // merged over the earlier one instead of replacing it.
                                    GeneratedMessageLite.Builder builder = null;
                                    if (this.checklist_ != null) {
                                        builder = this.checklist_.toBuilder();
                                    }
                                    this.checklist_ = input.readMessage(TaskChecklist.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.checklist_);
                                        this.checklist_ = (TaskChecklist) builder.buildPartial();
                                    }
                                    continue;
                                }
                            } else {
                                // Tag 18 is the peer. As with the checklist, a repeated occurrence
                                // is merged into the earlier value.
                                GeneratedMessageLite.Builder builder2 = null;
                                if (this.peer_ != null) {
                                    builder2 = this.peer_.toBuilder();
                                }
                                this.peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                                if (builder2 != null) {
                                    builder2.mergeFrom(this.peer_);
                                    this.peer_ = (Peer) builder2.buildPartial();
                                }
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked with the partly filled message
                        // attached. IO errors are first wrapped as InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER, so only one parser is ever
                // stored.
                if (PARSER == null) {
                    synchronized (ReqTasksCreate.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // A finished stream merge has already filled this instance; both it and
        // GET_DEFAULT_INSTANCE end here.
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the default, including its empty id list, so that builders seeded from it copy
        // before writing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Parser<ReqTasksCreate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ReqTasksCreate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The builder starts from the default, with all eight fields unset.
        return DEFAULT_INSTANCE.toBuilder();
    }
}
