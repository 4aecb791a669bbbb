/*
 * Defines an immutable protobuf-lite message whose only content is an int64, inviteId_, stored as
 * field 1. A caller sets the value on the nested Builder, builds the message and serializes it
 * with writeTo. getSerializedSize reports the byte count and caches it. Incoming bytes are turned
 * into a message by the parser, which drives the tag loop in dynamicMethod's MERGE_FROM_STREAM
 * case. That case fills a new instance created from the shared frozen default. The same switch
 * also answers the runtime's merge, parser and instance requests.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqGroupsRevokeInvite extends GeneratedMessageLite<ReqGroupsRevokeInvite, ReqGroupsRevokeInvite.Builder>
        implements ReqGroupsRevokeInviteOrBuilder {
    /**
     * Frozen template shared by all callers. Its inviteId_ stays 0 and it never changes after the
     * static block.
     */
    private static final ReqGroupsRevokeInvite defaultInstance = new ReqGroupsRevokeInvite();
    /**
     * Holds the only payload value. Zero doubles as "not set" because proto3 scalars carry no
     * presence bit.
     */
    private long inviteId_;
    /**
     * Null until the first GET_PARSER request, then shared by every later call to parser().
     */
    private static volatile Parser<ReqGroupsRevokeInvite> PARSER;

    private ReqGroupsRevokeInvite() {
    }

    /**
     * Only the Builder calls this, and only after copyOnWrite has given it an instance of its own.
     */
    private void setInviteId(long value) {
        this.inviteId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A zero inviteId_ is not written, so the default message encodes to an empty byte string.
        if (this.inviteId_ != 0) {
            output.writeInt64(1, this.inviteId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached size is returned unchanged; every caller after the first gets the stored value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.inviteId_ != 0) {
            // For inviteId_ 127 the varint fits one byte, giving 1 + 1 = 2 bytes. At 128 it needs
            // two, giving 3.
            size = CodedOutputStream.computeInt64Size(1, this.inviteId_) + 0;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<ReqGroupsRevokeInvite> parser() {
        return defaultInstance.getParserForType();
    }

    public static ReqGroupsRevokeInvite getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case IS_INITIALIZED:
                // Non-null signals "initialized"; the message has no required fields that could
                // fail the check.
                return defaultInstance;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqGroupsRevokeInvite other = (ReqGroupsRevokeInvite) arg1;
                boolean equals = this.inviteId_ != 0;
                long j = this.inviteId_;
                boolean equals2 = other.inviteId_ != 0;
                // When merging, a non-zero inviteId_ on the other message replaces this one, and a
                // zero leaves this one unchanged.
                this.inviteId_ = visitor.visitLong(equals, j, equals2, other.inviteId_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    return this;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // readTag yields 0 once the input ends. Tag 8 means field 1 encoded as a
                        // varint, and a second occurrence overwrites the first.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // field 1, varint
                            this.inviteId_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            // skipField answers false for an end-group tag, so the loop ends.
                            // Other unknown tags are passed over and dropped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The RuntimeException wrapper lets the checked parse error escape
                        // dynamicMethod, with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O errors are re-expressed as InvalidProtocolBufferException, so
                        // callers handle one failure type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage())
                                .setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqGroupsRevokeInvite.class) {
                        if (PARSER == null) {
                            // Built from the default instance, so every parse starts from an empty
                            // message.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new ReqGroupsRevokeInvite();
            case MAKE_IMMUTABLE:
                // Returns null because a single primitive field has nothing to freeze.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Freezes the default once the class loads, before any builder or parser can reach it.
        defaultInstance.makeImmutable();
    }
    
    public static final class Builder extends GeneratedMessageLite.Builder<ReqGroupsRevokeInvite, ReqGroupsRevokeInvite.Builder>
            implements ReqGroupsRevokeInviteOrBuilder {
        private Builder() {
            super(ReqGroupsRevokeInvite.defaultInstance);
        }

        public Builder setInviteId(long value) {
            // Copies the instance if build has already handed it out, so changing the builder
            // never alters a built message.
            copyOnWrite();
            ((ReqGroupsRevokeInvite) this.instance).setInviteId(value);
            return this;
        }
    }

}
