/*
 * Encodes a request of two 64-bit ids, a group id and a user id, as a protobuf lite message.
 * Values enter only through Builder, which copies its instance before each change, and leave
 * through writeTo, with getSerializedSize giving the matching byte count. Incoming bytes are read
 * by the MERGE_FROM_STREAM branch of dynamicMethod through the parser built on first use. Zero is
 * the unset value for both ids, so it is neither written nor treated as present when merging.
 */
package com.bririnix.android;

public  final class ReqGroupsAddUser extends
        com.google.protobuf.GeneratedMessageLite<
                ReqGroupsAddUser, ReqGroupsAddUser.Builder> implements
        ReqGroupsAddUserOrBuilder {
    /**
     * Nothing needs initializing: both longs start at 0, the unset value.
     */
    private ReqGroupsAddUser() {
    }
    private long groupId_;
    /**
     * Accepts any long, negatives included. A value of 0 drops the field from the encoded form.
     */
    private void setGroupId(long value) {

        groupId_ = value;
    }

    private long userId_;
    private void setUserId(long value) {

        userId_ = value;
    }

    /**
     * Shared prototype, made immutable in the static block before the class finishes loading.
     */
    private static final ReqGroupsAddUser DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqGroupsAddUser();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqGroupsAddUser getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqGroupsAddUser> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ReqGroupsAddUser, Builder> implements
            ReqGroupsAddUserOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setGroupId(long value) {
            // copyOnWrite gives the builder its own instance first, so the prototype and messages
            // already built are not changed.
            copyOnWrite();
            ((ReqGroupsAddUser) this.instance).setGroupId(value);
            return this;
        }

        public Builder setUserId(long value) {
            copyOnWrite();
            ((ReqGroupsAddUser) this.instance).setUserId(value);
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
                return new ReqGroupsAddUser();
            }
            case IS_INITIALIZED: {
                // No field is required, so a non-null object is returned and every instance counts
                // as initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                ReqGroupsAddUser other = (ReqGroupsAddUser) arg1;
                // Each id is merged on its own, with non-zero meaning present, so a merge can take
                // groupId_ from one message and userId_ from the other.
                groupId_ = visitor.visitLong(groupId_ != 0L, groupId_,
                        other.groupId_ != 0L, other.groupId_);
                userId_ = visitor.visitLong(userId_ != 0L, userId_,
                        other.userId_ != 0L, other.userId_);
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
                        // Tag 8 is field 1 as a varint (1*8+0) and 16 is field 2 (2*8+0). A
                        // repeated tag overwrites the field, so the last value in the input wins.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are skipped and their data discarded. skipField
                                // returning false, on an end-group tag, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                groupId_ = input.readInt64();
                                break;
                            }
                            case 16: {

                                userId_ = input.readInt64();
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse failures become RuntimeException carrying the half-filled message,
                        // since dynamicMethod cannot throw checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached by falling through from MERGE_FROM_STREAM after its loop exits.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The parser is built once under the class lock. The volatile field makes the
                // finished object visible to other threads.
                if (PARSER == null) {    synchronized (ReqGroupsAddUser.class) {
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


    private static volatile com.google.protobuf.Parser<ReqGroupsAddUser> PARSER;

    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed, and the stored result is reused afterwards.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (groupId_ != 0L) {
            // A varint stores 7 bits per byte: a groupId_ of 100 costs 1 tag byte plus 1 value
            // byte, 2 in all. A value of 1000 costs 1+2 = 3, and any negative id costs 1+10 = 11.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, groupId_);
        }
        if (userId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, userId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Uses the same field order and zero skips as getSerializedSize, so the two agree on
        // length.
        if (groupId_ != 0L) {
            output.writeInt64(1, groupId_);
        }
        if (userId_ != 0L) {
            output.writeInt64(2, userId_);
        }
    }

}
