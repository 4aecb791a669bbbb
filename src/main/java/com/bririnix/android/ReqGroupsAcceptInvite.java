/*
 * Carries a single text field, an invite code, as a protobuf lite message with a builder, a parser
 * built on first use, and size and write methods for the wire format. Builder setters copy the
 * instance before changing it and then call the private setter here. Parsing fills inviteCode_
 * through the MERGE_FROM_STREAM branch of dynamicMethod. The empty string is the unset value
 * throughout: it is skipped on write and counts as absent when merging.
 */
package com.bririnix.android;

public  final class ReqGroupsAcceptInvite extends
        com.google.protobuf.GeneratedMessageLite<
                ReqGroupsAcceptInvite, ReqGroupsAcceptInvite.Builder> implements
        ReqGroupsAcceptInviteOrBuilder {
    private ReqGroupsAcceptInvite() {
        // Starts at the empty string, so the isEmpty() checks in sizing, writing and VISIT never
        // meet null.
        inviteCode_ = "";
    }
    private java.lang.String inviteCode_;
    /**
     * Returns the stored string unchanged. On a default or unset message this is the empty string,
     * never null, because the setter refuses null.
     */
    public java.lang.String getInviteCode() {
        return inviteCode_;
    }

    /**
     * Rejects null with NullPointerException. An empty code is stored but then left out by
     * writeTo.
     */
    private void setInviteCode(java.lang.String value) {    if (value == null) {
        throw new NullPointerException();
    }
        inviteCode_ = value;
    }


    /**
     * Frozen prototype that both builders and the parser start from.
     */
    private static final ReqGroupsAcceptInvite DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqGroupsAcceptInvite();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqGroupsAcceptInvite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqGroupsAcceptInvite> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ReqGroupsAcceptInvite, Builder> implements
            ReqGroupsAcceptInviteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setInviteCode(
                java.lang.String value) {
            // copyOnWrite switches the builder to its own copy first, so DEFAULT_INSTANCE and
            // messages already built stay unchanged.
            copyOnWrite();
            ((ReqGroupsAcceptInvite) this.instance).setInviteCode(value);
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
                return new ReqGroupsAcceptInvite();
            }
            case IS_INITIALIZED: {
                // No field is required, so any instance counts as initialized and a non-null
                // object is returned without a check.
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
                ReqGroupsAcceptInvite other = (ReqGroupsAcceptInvite) arg1;
                // A code counts as set only when non-empty, so when merging, an empty code in
                // other keeps this one's code.
                inviteCode_ = visitor.visitString(!inviteCode_.isEmpty(), inviteCode_,
                        !other.inviteCode_.isEmpty(), other.inviteCode_);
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
                        // Tag 10 is field 1 with wire type 2 (1*8+2), a length-delimited string. A
                        // tag of 0 ends the input, and any other tag is skipped.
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
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, which the catch below wraps.
                                java.lang.String s = input.readStringRequireUtf8();

                                inviteCode_ = s;
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wraps the error in RuntimeException because dynamicMethod declares no
                        // checked exceptions, and attaches the partly parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM falls through into this case when its loop finishes.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Creates the parser lazily under the class lock. The second null check stops two
                // racing threads from each building one.
                if (PARSER == null) {    synchronized (ReqGroupsAcceptInvite.class) {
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


    private static volatile com.google.protobuf.Parser<ReqGroupsAcceptInvite> PARSER;

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; later calls reuse the stored result.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!inviteCode_.isEmpty()) {
            // Counts the tag, the length varint and the UTF-8 bytes, so a 6-character ASCII code
            // costs 1+1+6 = 8 bytes. Non-ASCII characters take more than one byte each.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getInviteCode());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Mirrors getSerializedSize: the code is written only when non-empty.
        if (!inviteCode_.isEmpty()) {
            output.writeString(1, getInviteCode());
        }
    }

}
