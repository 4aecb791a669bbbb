/*
 * Encodes a request holding only a 64-bit group id as a protobuf lite message. Builder copies its
 * instance and then sets the id through the private setter. parser() returns a parser, built once
 * on first use, that fills the field through the MERGE_FROM_STREAM branch of dynamicMethod.
 * getSerializedSize and writeTo share the rule that a zero id is left out, so a default message
 * encodes to no bytes at all.
 */
package com.bririnix.android;

public  final class ReqGroupsCreateInvite extends
        com.google.protobuf.GeneratedMessageLite<
                ReqGroupsCreateInvite, ReqGroupsCreateInvite.Builder> implements
        ReqGroupsCreateInviteOrBuilder {
    /**
     * Nothing to initialize: groupId_ starts at 0, the unset value.
     */
    private ReqGroupsCreateInvite() {
    }
    private long groupId_;
    /**
     * Accepts any long. Storing 0 makes the encoded message empty.
     */
    private void setGroupId(long value) {

        groupId_ = value;
    }

    /**
     * Made immutable during class loading, before any builder copies from it or the parser is
     * built on it.
     */
    private static final ReqGroupsCreateInvite DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqGroupsCreateInvite();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqGroupsCreateInvite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqGroupsCreateInvite> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ReqGroupsCreateInvite, Builder> implements
            ReqGroupsCreateInviteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setGroupId(long value) {
            // copyOnWrite first gives the builder its own instance, so the shared prototype is
            // never written.
            copyOnWrite();
            ((ReqGroupsCreateInvite) this.instance).setGroupId(value);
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
                return new ReqGroupsCreateInvite();
            }
            case IS_INITIALIZED: {
                // With no required field, any instance is initialized, which the non-null result
                // signals.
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
                ReqGroupsCreateInvite other = (ReqGroupsCreateInvite) arg1;
                // The id counts as present only when non-zero, so merging an other message whose
                // id is 0 keeps this one's id.
                groupId_ = visitor.visitLong(groupId_ != 0L, groupId_,
                        other.groupId_ != 0L, other.groupId_);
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
                        // Only tag 8, field 1 as a varint, is read. A tag of 0 ends the input, and
                        // every other tag is skipped and its data discarded.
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

                                groupId_ = input.readInt64();
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Errors leave as RuntimeException wrapping the parse exception and the
                        // partly read message, since checked exceptions cannot escape
                        // dynamicMethod.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Reached also by falling through from MERGE_FROM_STREAM after its loop ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Built lazily under the class lock. The second null check keeps racing threads
                // from creating two parsers.
                if (PARSER == null) {    synchronized (ReqGroupsCreateInvite.class) {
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


    private static volatile com.google.protobuf.Parser<ReqGroupsCreateInvite> PARSER;

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means not yet computed; the stored size is returned on later calls.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (groupId_ != 0L) {
            // For example, id 5 costs 2 bytes, 1 tag byte and 1 value byte. Id 200 costs 3, since
            // 200 needs two 7-bit groups.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, groupId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Follows the same zero rule as getSerializedSize, so the written length matches it.
        if (groupId_ != 0L) {
            output.writeInt64(1, groupId_);
        }
    }

}
