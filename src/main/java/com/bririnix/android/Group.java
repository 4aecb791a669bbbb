/*
 * Holds a group's id, name, flags, optional image, member ids and two counters as an immutable
 * lite protobuf message. writeTo and getSerializedSize walk the fields in ascending field number
 * and skip defaults, and must stay in step because the size is cached. Member ids are written with
 * one tag each, yet parsing accepts both that form and the packed form. memberIds_ starts as a
 * shared empty list, is copied into a modifiable list before the first append, and is frozen by
 * MAKE_IMMUTABLE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class Group extends
        GeneratedMessageLite<Group, Group.Builder> implements
        ProtoMarkerD1 {
    /**
     * Both start non-null because serialization and merging call isEmpty and size on them without
     * checks.
     */
    private Group() {
        name_ = "";
        memberIds_ = emptyLongList();
    }
    private long groupId_;
    public long getGroupId() {
        return groupId_;
    }
    private String name_;
    public String getName() {
        return name_;
    }
    private long flags_;
    public long getFlags() {
        return flags_;
    }
    private Image image_;
    public boolean hasImage() {
        return image_ != null;
    }
    public Image getImage() {
        return image_ == null ? Image.getDefaultInstance() : image_;
    }
    private com.google.protobuf.Internal.LongList memberIds_;
    /**
     * Returns the internal list itself, with no copy; once frozen by MAKE_IMMUTABLE it cannot be
     * modified through this view.
     */
    public java.util.List<Long> getMemberIdsList() {
        return memberIds_;
    }
    private long lastActiveTime_;
    public long getLastActiveTime() {
        return lastActiveTime_;
    }
    private long unreadCount_;
    public long getUnreadCount() {
        return unreadCount_;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computes and caches the size before any bytes go out, so writing also fills the memoized
        // size.
        getSerializedSize();
        if (groupId_ != 0L) {
            output.writeInt64(1, groupId_);
        }
        if (!name_.isEmpty()) {
            output.writeString(2, getName());
        }
        if (flags_ != 0L) {
            output.writeInt64(3, flags_);
        }
        if (image_ != null) {
            output.writeMessage(4, getImage());
        }
        // Every member id gets its own tag, zero ids included; an empty list writes nothing, and
        // the packed form is never produced here.
        for (int i = 0; i < memberIds_.size(); i++) {
            output.writeInt64(5, memberIds_.getLong(i));
        }
        if (lastActiveTime_ != 0L) {
            output.writeInt64(6, lastActiveTime_);
        }
        if (unreadCount_ != 0L) {
            output.writeInt64(7, unreadCount_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; the cache is never reset here, so fields must not change
        // after the first call.
        if (size != -1) return size;

        size = 0;
        if (groupId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, groupId_);
        }
        if (!name_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getName());
        }
        if (flags_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, flags_);
        }
        if (image_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getImage());
        }
        {
            // The ids are unpacked, and field 5 with varint wire type gives tag 40, which fits in
            // one byte. Example: ids [1, 300] give data 1 + 2 = 3 plus 2 tag bytes, 5 in all.
            int dataSize = 0;
            for (int i = 0; i < memberIds_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(memberIds_.getLong(i));
            }
            size += dataSize;
            // one tag byte per member id
            size += 1 * getMemberIdsList().size();
        }
        if (lastActiveTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(6, lastActiveTime_);
        }
        if (unreadCount_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(7, unreadCount_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static com.google.protobuf.Parser<Group> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Group, Builder> implements
            ProtoMarkerD1 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Entry point used by the lite runtime for building, merging and parsing.
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Group();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the member list so neither a finished message nor the shared default can
                // be changed through getMemberIdsList.
                memberIds_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor =
                        (GeneratedMessageLite.Visitor) arg0;
                Group other = (Group) arg1;
                // On merge, a nonzero or nonempty scalar in other overwrites this one and a
                // default leaves it alone, while visitLongList appends other's ids after these:
                // [1, 2] merged with [3] gives [1, 2, 3].
                groupId_ = visitor.visitLong(groupId_ != 0L,
                        groupId_, other.groupId_ != 0L, other.groupId_);
                name_ = visitor.visitString(
                        !name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                flags_ = visitor.visitLong(flags_ != 0L,
                        flags_, other.flags_ != 0L, other.flags_);
                image_ = visitor.visitMessage(image_, other.image_);
                memberIds_= visitor.visitLongList(memberIds_, other.memberIds_);
                lastActiveTime_ = visitor.visitLong(lastActiveTime_ != 0L,
                        lastActiveTime_, other.lastActiveTime_ != 0L, other.lastActiveTime_);
                unreadCount_ = visitor.visitLong(unreadCount_ != 0L,
                        unreadCount_, other.unreadCount_ != 0L, other.unreadCount_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are field number shifted left three bits plus wire type: 8, 24, 48
                        // and 56 are varint fields 1, 3, 6 and 7; 18 and 34 are length-delimited
                        // fields 2 and 4; 40 and 42 are field 5 unpacked and packed.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                groupId_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            case 24: {
                                flags_ = input.readInt64();
                                break;
                            }
                            case 34: {
                                // merge into an already present image
                                Image.Builder subBuilder = null;
                                if (image_ != null) {
                                    subBuilder = (Image.Builder) image_.toBuilder();
                                }
                                image_ = input.readMessage(
                                        Image.parser(), extensionRegistry);
                                // A repeated field 4 is merged into the earlier image instead of
                                // replacing it, so fields in the later occurrence win and the
                                // others stay.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(image_);
                                    image_ = (Image) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 40: {
                                // The initial empty list and any frozen list cannot be appended
                                // to, so a modifiable copy is taken before the first add; later
                                // adds reuse that copy.
                                if (!memberIds_.isModifiable()) {
                                    memberIds_ =
                                            GeneratedMessageLite.mutableCopy(memberIds_);
                                }
                                memberIds_.addLong(input.readInt64());
                                break;
                            }
                            case 42: {
                                // packed encoding of the member ids
                                int length = input.pushLimit(input.readRawVarint32());
                                // The copy is skipped for a zero-length block, leaving an
                                // unmodifiable list untouched when nothing will be added.
                                if (!memberIds_.isModifiable()
                                        && input.getBytesUntilLimit() > 0) {
                                    memberIds_ =
                                            GeneratedMessageLite.mutableCopy(memberIds_);
                                }
                                // Values are read until the pushed limit is reached; for example,
                                // length 3 followed by bytes 01 02 03 appends ids 1, 2 and 3.
                                while (input.getBytesUntilLimit() > 0) {
                                    memberIds_.addLong(input.readInt64());
                                }
                                // Restoring the outer limit lets the loop go on to the fields
                                // after the packed block.
                                input.popLimit(length);
                                break;
                            }
                            case 48: {
                                lastActiveTime_ = input.readInt64();
                                break;
                            }
                            case 56: {
                                unreadCount_ = input.readInt64();
                                break;
                            }
                            default: {
                                // Unlisted tags are skipped and their contents dropped; an
                                // end-group tag makes skipField return false and ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse errors escape as a RuntimeException wrapping the protobuf
                        // exception, with this partly filled instance attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // When the read loop ends, MERGE_FROM_STREAM falls through to here and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field creates the parser once even when
                // threads race, and later calls skip the lock.
                if (PARSER == null) {    synchronized (Group.class) {
                    if (PARSER == null) {
                        PARSER =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<Group>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private int bitField0_;
    private static final Group DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Group();
        // Freezing the default also freezes its empty member list, so the shared instance stays
        // unchanged.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Group getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Group> PARSER;
}
