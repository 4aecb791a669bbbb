/*
 * Holds a single 64-bit id and converts it to and from the protobuf binary format. A shared
 * immutable default instance seeds builders and the parser, which is made on first use. writeTo
 * and getSerializedSize both leave the field out when it is zero. dynamicMethod answers the
 * library's requests for new instances, builders, merges, stream parsing and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTeamsRevokeInboxEmail extends GeneratedMessageLite<ReqTeamsRevokeInboxEmail, ReqTeamsRevokeInboxEmail.Builder> implements ReqTeamsRevokeInboxEmailOrBuilder {
    /**
     * Shared prototype: Builder starts from it, the parser is built from it, and it stands for the
     * all-zero message. Static initializers run in textual order, so this field is set before the
     * static block below freezes it.
     */
    private static final ReqTeamsRevokeInboxEmail DEFAULT_INSTANCE = new ReqTeamsRevokeInboxEmail();
    /**
     * Volatile so the double-checked creation in GET_PARSER hands other threads a fully built
     * parser.
     */
    private static volatile Parser<ReqTeamsRevokeInboxEmail> PARSER = null;
    /**
     * Field number 1 on the wire; zero counts as unset, so it is neither written nor counted in
     * the size.
     */
    private long inboxEmailId_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ReqTeamsRevokeInboxEmail, Builder> implements ReqTeamsRevokeInboxEmailOrBuilder {
        private Builder() {
            super(ReqTeamsRevokeInboxEmail.DEFAULT_INSTANCE);
        }
    }

    private ReqTeamsRevokeInboxEmail() {
    }

    static {
        // Freezing it keeps callers from changing the one default that every builder and the
        // parser start from.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqTeamsRevokeInboxEmail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqTeamsRevokeInboxEmail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Leaving out zero gives a default message an empty encoding; a reader treats the missing
        // field as zero, so the value still round-trips.
        if (this.inboxEmailId_ != 0) {
            output.writeInt64(1, this.inboxEmailId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the first call stores the result and later calls reuse
        // it. Example: an id of 300 costs one tag byte plus a two-byte varint, 3 bytes; a negative
        // id takes a ten-byte varint, 11 bytes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.inboxEmailId_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.inboxEmailId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean done = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTeamsRevokeInboxEmail();
            case IS_INITIALIZED:
                // The library reads any non-null reply as initialized; with no required fields,
                // this message always counts as initialized.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqTeamsRevokeInboxEmail other = (ReqTeamsRevokeInboxEmail) arg1;
                // When merging, a non-zero id in other replaces this one, and a zero id in other
                // leaves this one unchanged.
                this.inboxEmailId_ = visitor.visitLong(this.inboxEmailId_ != 0, this.inboxEmailId_, other.inboxEmailId_ != 0, other.inboxEmailId_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 8 is field 1 with wire type 0 (varint): (1 << 3) | 0. If the field
                            // appears more than once, the last value wins.
                            if (tag == 8) {
                                this.inboxEmailId_ = input.readInt64();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // Reached at tag 0 (end of input) or when skipField returns false on an
                        // end-group tag; unknown fields before that are skipped and dropped, not
                        // kept.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled instance is attached so the caller can see what was
                        // read before the failure; a plain IOException is first turned into an
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed values live in this instance; the returned default is not the result.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqTeamsRevokeInboxEmail.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
