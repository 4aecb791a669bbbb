/*
 * Encodes a group-creation request as a protobuf lite message: a repeated list of 64-bit member
 * ids, a group name string and a 64-bit expire time. Builder calls copy the instance and then use
 * the private mutators here, which copy the member list before adding, because the initial list
 * and a frozen list cannot be modified. Parsing accepts member ids both one per tag and packed
 * into one length-delimited run, while writeTo always emits one tag per id. getSerializedSize
 * counts the ids in that same one-tag-per-id form. MAKE_IMMUTABLE freezes the list once a message
 * is built.
 */
package com.bririnix.android;

public  final class ReqGroupsCreate extends
        com.google.protobuf.GeneratedMessageLite<
                ReqGroupsCreate, ReqGroupsCreate.Builder> implements
        ReqGroupsCreateOrBuilder {
    private ReqGroupsCreate() {
        // Starts with the library's shared empty list, which is unmodifiable, so every add path
        // copies it first.
        memberIds_ = com.google.protobuf.GeneratedMessageLite.emptyLongList();
        groupName_ = "";
    }
    private int bitField;
    private com.google.protobuf.Internal.LongList memberIds_;

    /**
     * Copies only when needed: a list already made mutable by an earlier add is reused, so
     * successive adds on one instance share one copy.
     */
    private void ensureMemberIdsIsMutable() {
        if (!memberIds_.isModifiable()) {
            memberIds_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(memberIds_);
        }
    }

    /**
     * Returns the backing list itself, not a copy. After MAKE_IMMUTABLE the list refuses changes.
     */
    public java.util.List<java.lang.Long>
    getMemberIdsList() {
        return memberIds_;
    }


    /**
     * Appends in iteration order. Duplicate ids are kept, since nothing here checks for them.
     */
    private void addAllMemberIds(
            java.lang.Iterable<? extends java.lang.Long> values) {
        ensureMemberIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, memberIds_);
    }

    private java.lang.String groupName_;
    public java.lang.String getGroupName() {
        return groupName_;
    }

    /**
     * Rejects null with NullPointerException. An empty name is stored but not written.
     */
    private void setGroupName(java.lang.String value) {    if (value == null) {
        throw new NullPointerException();
    }
        groupName_ = value;
    }

    private long expireTime_;

    /**
     * Zero is the unset value: it is neither written nor counted as present on merge.
     */
    private void setExpireTime(long value) {

        expireTime_ = value;
    }

    private static final ReqGroupsCreate DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqGroupsCreate();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqGroupsCreate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<ReqGroupsCreate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ReqGroupsCreate, Builder> implements
            ReqGroupsCreateOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder addAllMemberIds(
                java.lang.Iterable<? extends java.lang.Long> values) {
            copyOnWrite();
            ((ReqGroupsCreate) this.instance).addAllMemberIds(values);
            return this;
        }


        public Builder setGroupName(
                java.lang.String value) {
            copyOnWrite();
            ((ReqGroupsCreate) this.instance).setGroupName(value);
            return this;
        }


        public Builder setExpireTime(
                long value) {
            copyOnWrite();
            ((ReqGroupsCreate) this.instance).setExpireTime(value);
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqGroupsCreate();
            }
            case IS_INITIALIZED: {
                // No field is required, so every instance is reported initialized through a
                // non-null result.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the member list as well, since the message's own immutability does not
                // reach into a mutable list it holds.
                memberIds_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                ReqGroupsCreate other = (ReqGroupsCreate) arg1;
                // Neither list replaces the other; under a merge the visitor joins them, so ids
                // from both messages end up in one list.
                memberIds_= visitor.visitLongList(memberIds_, other.memberIds_);
                groupName_ = visitor.visitString(!groupName_.isEmpty(), groupName_,
                        !other.groupName_.isEmpty(), other.groupName_);
                expireTime_ = visitor.visitLong(expireTime_ != 0L, expireTime_,
                        other.expireTime_ != 0L, other.expireTime_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField = bitField | other.bitField;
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
                        // Tag 8 is one unpacked id (field 1, varint) and 10 is a packed run of ids
                        // (field 1, length-delimited). Tag 18 is the name (2*8+2) and 24 is the
                        // expire time (3*8+0).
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
                            case 8: {
                                if (!memberIds_.isModifiable()) {
                                    memberIds_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(memberIds_);
                                }
                                // Each unpacked id is appended, so repeated tags build up the list
                                // in input order.
                                memberIds_.addLong(input.readInt64());
                                break;
                            }
                            case 10: {
                                // packed encoding of field 1
                                int length = input.pushLimit(input.readRawVarint32());
                                // pushLimit above restricts reads to the length prefix: bytes 0A
                                // 03 01 AC 02 give tag 10, length 3, then ids 1 and 300. The list
                                // is copied only when the run holds bytes, so an empty run leaves
                                // the shared empty list in place.
                                if (!memberIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    memberIds_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(memberIds_);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    memberIds_.addLong(input.readInt64());
                                }
                                // popLimit restores the enclosing limit so the outer loop carries
                                // on after the run.
                                input.popLimit(length);
                                break;
                            }
                            case 18: {
                                // Bytes that are not valid UTF-8 make this throw
                                // InvalidProtocolBufferException, which the catch below wraps.
                                java.lang.String s = input.readStringRequireUtf8();

                                groupName_ = s;
                                break;
                            }
                            case 24: {

                                expireTime_ = input.readInt64();
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped in RuntimeException because dynamicMethod cannot throw checked
                        // exceptions; the partly filled message goes with it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM falls through into this case once its loop ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking builds the parser once. The volatile field publishes it
                // fully built to other threads.
                if (PARSER == null) {    synchronized (ReqGroupsCreate.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    private static volatile com.google.protobuf.Parser<ReqGroupsCreate> PARSER;

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means not yet computed, and the cached size is reused after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            // Sums each id's varint size without tags; one tag byte per id is added below,
            // matching writeTo's unpacked form. For ids 1 and 300 that is 1+2 = 3 data bytes plus
            // 2 tag bytes, 5 in all.
            int dataSize = 0;
            for (int i = 0; i < memberIds_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt64SizeNoTag(memberIds_.getLong(i));
            }
            size += dataSize;
            // One byte per tag is enough because field 1's tag, 8, fits in a single varint byte.
            size += 1 * getMemberIdsList().size();
        }
        if (!groupName_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getGroupName());
        }
        if (expireTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(3, expireTime_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Computes and caches the size before writing, so the memoized value is ready for later
        // size queries.
        getSerializedSize();
        // Writes each id with its own tag rather than packed, even if the ids arrived packed. An
        // empty list writes nothing.
        for (int i = 0; i < memberIds_.size(); i++) {
            output.writeInt64(1, memberIds_.getLong(i));
        }
        if (!groupName_.isEmpty()) {
            output.writeString(2, getGroupName());
        }
        if (expireTime_ != 0L) {
            output.writeInt64(3, expireTime_);
        }
    }

}
