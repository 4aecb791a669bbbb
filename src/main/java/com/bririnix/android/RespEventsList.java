/*
 * Carries four repeated message lists, events, users, groups and tags under fields 1 to 4, plus an
 * int64 timestamp under field 5, and converts them to and from the protobuf wire format with the
 * lite runtime. writeTo and getSerializedSize visit the fields in the same ascending order and
 * both leave out a zero timestamp, so the cached size stays equal to the bytes written. Decoding
 * goes through MERGE_FROM_STREAM, where each known tag routes to one list or the timestamp, and
 * merging goes through VISIT. A static block freezes the shared default instance at class load.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class RespEventsList
extends GeneratedMessageLite<RespEventsList, RespEventsList.Builder>
implements RespEventsListOrBuilder {
    private static final RespEventsList DEFAULT_INSTANCE = new RespEventsList();
    /**
     * Read and written only in VISIT, where the other message's bits are OR-ed in during a merge.
     */
    private int bitField;
    private com.google.protobuf.Internal.ProtobufList<Event> events_;
    private com.google.protobuf.Internal.ProtobufList<User> users_;
    private com.google.protobuf.Internal.ProtobufList<Group> groups_;
    private com.google.protobuf.Internal.ProtobufList<Tag> tags_;
    /**
     * Zero is treated as unset: it is neither written nor counted in the size, and VISIT reports
     * it as absent.
     */
    private long timestamp_;
    private static volatile Parser<RespEventsList> PARSER;

    private RespEventsList() {
        this.events_ = RespEventsList.emptyProtobufList();
        this.users_ = RespEventsList.emptyProtobufList();
        this.groups_ = RespEventsList.emptyProtobufList();
        this.tags_ = RespEventsList.emptyProtobufList();
    }

    public static Parser<RespEventsList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static RespEventsList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int i;
        // Fields are emitted in ascending field number, the same order in which getSerializedSize
        // sums them.
        for (i = 0; i < this.events_.size(); ++i) {
            output.writeMessage(1, this.events_.get(i));
        }
        for (i = 0; i < this.users_.size(); ++i) {
            output.writeMessage(2, this.users_.get(i));
        }
        for (i = 0; i < this.groups_.size(); ++i) {
            output.writeMessage(3, this.groups_.get(i));
        }
        i = 0;
        while (i < this.tags_.size()) {
            output.writeMessage(4, this.tags_.get(i));
            ++i;
        }
        // A zero timestamp writes nothing, so a decoded message with no field 5 reads back as 0,
        // the same value as one that carried 0.
        if (this.timestamp_ != 0) {
            output.writeInt64(5, this.timestamp_);
        }
    }

    @Override
    public int getSerializedSize() {
        int i;
        // -1 means the size has not been cached yet. Example: one event of 30 bytes costs 1 + 1 +
        // 30 = 32, and one user of 10 bytes costs 1 + 1 + 10 = 12, giving 44 before the timestamp.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (i = 0; i < this.events_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(1, this.events_.get(i));
        }
        for (i = 0; i < this.users_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(2, this.users_.get(i));
        }
        for (i = 0; i < this.groups_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(3, this.groups_.get(i));
        }
        i = 0;
        while (i < this.tags_.size()) {
            size += CodedOutputStream.computeMessageSize(4, this.tags_.get(i));
            ++i;
        }
        // The int64 is varint-encoded after a 1-byte tag. Example: a timestamp of 1 adds 2 bytes;
        // any negative timestamp uses the full 10-byte varint, adding 11.
        if (this.timestamp_ != 0) {
            size += CodedOutputStream.computeInt64Size(5, this.timestamp_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public List<Event> getEventsList() {
        return this.events_;
    }

    public List<Group> getGroupsList() {
        return this.groups_;
    }

    public List<Tag> getTagsList() {
        return this.tags_;
    }

    public List<User> getUsersList() {
        return this.users_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespEventsList();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                this.events_.makeImmutable();
                this.users_.makeImmutable();
                this.groups_.makeImmutable();
                this.tags_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor)arg0;
                RespEventsList other = (RespEventsList)arg1;
                // Each list pair and the timestamp pair are combined by whatever visitor is passed
                // in, and the results replace this message's values.
                this.events_ = visitor.visitList(this.events_, other.events_);
                this.users_ = visitor.visitList(this.users_, other.users_);
                this.groups_ = visitor.visitList(this.groups_, other.groups_);
                this.tags_ = visitor.visitList(this.tags_, other.tags_);
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0, this.timestamp_, other.timestamp_ != 0, other.timestamp_);
                // The bit flags are combined only when the visitor is the merge visitor.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;
                readLoop : while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2, computed as
                        // (field << 3) | 2; tag 40 is field 5 with wire type 0 (varint); tag 0
                        // ends the input.
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue readLoop;
                            }
                            case 10: {
                                // Each list may still be the shared empty list or a frozen one, so
                                // it is copied into a modifiable list before its first add; the
                                // same rule holds for the other three lists.
                                if (!this.events_.isModifiable()) {
                                    this.events_ = GeneratedMessageLite.mutableCopy(this.events_);
                                }
                                this.events_.add(input.readMessage(Event.parser(), extensionRegistry));
                                continue readLoop;
                            }
                            case 18: {
                                if (!this.users_.isModifiable()) {
                                    this.users_ = GeneratedMessageLite.mutableCopy(this.users_);
                                }
                                this.users_.add(input.readMessage(User.parser(), extensionRegistry));
                                continue readLoop;
                            }
                            case 26: {
                                if (!this.groups_.isModifiable()) {
                                    this.groups_ = GeneratedMessageLite.mutableCopy(this.groups_);
                                }
                                this.groups_.add(input.readMessage(Group.parser(), extensionRegistry));
                                continue readLoop;
                            }
                            case 34: {
                                if (!this.tags_.isModifiable()) {
                                    this.tags_ = GeneratedMessageLite.mutableCopy(this.tags_);
                                }
                                this.tags_.add(input.readMessage(Tag.parser(), extensionRegistry));
                                continue readLoop;
                            }
                            case 40: {
                                // A later field 5 overwrites an earlier one, so the last timestamp
                                // on the wire wins.
                                this.timestamp_ = input.readInt64();
                                continue readLoop;
                            }
                        }
                        // Unknown fields are skipped instead of failing the parse; a false result
                        // from skipField, given for an end-group tag, ends the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    catch (InvalidProtocolBufferException e) {
                        // The partially decoded message travels with the exception so a caller can
                        // see which fields were read before the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field creates the parser only once even
                // under concurrent first use.
                if (PARSER == null) {
                    synchronized (RespEventsList.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes all four lists of the default instance once the class is initialised, so the
        // shared object is not modified through its getters.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<RespEventsList, RespEventsList.Builder>
    implements RespEventsListOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
