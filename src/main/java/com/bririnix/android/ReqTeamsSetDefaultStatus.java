/*
 * Carries two 64-bit ids, a team id on field 1 and a status id on field 2, and converts them to
 * and from the protobuf binary format. The shared immutable default instance seeds builders and
 * the parser, which is created on first use. writeTo and getSerializedSize walk the fields in the
 * same order and both skip zeros, so the size matches the bytes written. dynamicMethod handles
 * instance creation, merging, stream parsing and parser lookup.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTeamsSetDefaultStatus extends GeneratedMessageLite<ReqTeamsSetDefaultStatus, ReqTeamsSetDefaultStatus.Builder> implements ReqTeamsSetDefaultStatusOrBuilder {
    private static final ReqTeamsSetDefaultStatus DEFAULT_INSTANCE = new ReqTeamsSetDefaultStatus();
    private static volatile Parser<ReqTeamsSetDefaultStatus> PARSER = null;
    /**
     * Field number 2 on the wire even though it is declared first here; zero means unset.
     */
    private long statusId_;
    /**
     * Field number 1 on the wire, written before statusId_.
     */
    private long teamId_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ReqTeamsSetDefaultStatus, Builder> implements ReqTeamsSetDefaultStatusOrBuilder {
        private Builder() {
            super(ReqTeamsSetDefaultStatus.DEFAULT_INSTANCE);
        }
    }

    private ReqTeamsSetDefaultStatus() {
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqTeamsSetDefaultStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqTeamsSetDefaultStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order and zeros are left out, so a message with both ids
        // zero encodes to no bytes.
        if (this.teamId_ != 0) {
            output.writeInt64(1, this.teamId_);
        }
        if (this.statusId_ != 0) {
            output.writeInt64(2, this.statusId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached after the first call (-1 means not yet computed). Example: teamId_ 5 with
        // statusId_ 0 gives 1 tag byte plus 1 varint byte, 2 bytes; a statusId_ of 200 adds 1 + 2
        // bytes, for 5 in all.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.teamId_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.teamId_);
        }
        if (this.statusId_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.statusId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean done = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTeamsSetDefaultStatus();
            case IS_INITIALIZED:
                // A non-null reply means initialized; there are no required fields to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqTeamsSetDefaultStatus other = (ReqTeamsSetDefaultStatus) arg1;
                // Each field merges on its own: a non-zero value in other wins, and a zero leaves
                // this field untouched.
                this.teamId_ = visitor.visitLong(this.teamId_ != 0, this.teamId_, other.teamId_ != 0, other.teamId_);
                this.statusId_ = visitor.visitLong(this.statusId_ != 0, this.statusId_, other.statusId_ != 0, other.statusId_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag = field number << 3 | wire type, so 8 is field 1 as a varint and
                            // 16 is field 2 as a varint. A field repeated in the stream overwrites
                            // the earlier value.
                            if (tag == 8) {
                                this.teamId_ = input.readInt64();
                                continue;
                            } else if (tag == 16) {
                                this.statusId_ = input.readInt64();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // Reached at tag 0 (end of input) or when skipField returns false on an
                        // end-group tag; any other unknown field is skipped and lost.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures surface as a RuntimeException that carries this partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The fields were read into this instance, so the returned value is not the parsed
                // message.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the outer check skips the lock once the parser exists,
                // and the inner one stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (ReqTeamsSetDefaultStatus.class) {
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
