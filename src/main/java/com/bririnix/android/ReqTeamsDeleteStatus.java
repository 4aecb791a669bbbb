/*
 * Holds a team id as field 1 and a result code as field 2, both 64-bit, as a protobuf-lite message
 * read from and written to the wire format. Within this class the two fields are assigned only in
 * dynamicMethod, by merging from another instance or by parsing a stream. writeTo emits team id
 * before result code and leaves out any field equal to zero. getSerializedSize computes the same
 * byte count and caches it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTeamsDeleteStatus extends GeneratedMessageLite<ReqTeamsDeleteStatus, ReqTeamsDeleteStatus.Builder> implements ReqTeamsDeleteStatusOrBuilder {
    /**
     * Shared immutable instance with both fields 0, used as the template for builders and the
     * parser.
     */
    private static final ReqTeamsDeleteStatus DEFAULT_INSTANCE = new ReqTeamsDeleteStatus();
    private static volatile Parser<ReqTeamsDeleteStatus> PARSER;
    /**
     * Field 2; zero counts as unset in writing, sizing and merging.
     */
    private long resultCode;
    private long teamId;

    public static final class Builder extends GeneratedMessageLite.Builder<ReqTeamsDeleteStatus, ReqTeamsDeleteStatus.Builder> implements ReqTeamsDeleteStatusOrBuilder {
        private Builder() {
            super(ReqTeamsDeleteStatus.DEFAULT_INSTANCE);
        }
    }

    private ReqTeamsDeleteStatus() {
    }

    public static ReqTeamsDeleteStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqTeamsDeleteStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, and a zero team id or result code is omitted, so an
        // all-zero message writes no bytes.
        if (this.teamId != 0) {
            output.writeInt64(1, this.teamId);
        }
        if (this.resultCode != 0) {
            output.writeInt64(2, this.resultCode);
        }
    }

    @Override
    public int getSerializedSize() {
        // Reuses a size computed earlier; -1 means none has been computed yet.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.teamId != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.teamId);
        }
        if (this.resultCode != 0) {
            // Sizes add per field: team id 5 costs 2 bytes and result code 300 costs 1 tag + 2
            // varint bytes, so the total is 5.
            size += CodedOutputStream.computeInt64Size(2, this.resultCode);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTeamsDeleteStatus();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ReqTeamsDeleteStatus.Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqTeamsDeleteStatus other = (ReqTeamsDeleteStatus) arg1;
                this.teamId = visitor.visitLong(this.teamId != 0, this.teamId, other.teamId != 0, other.teamId);
                // A merge takes each field from other only when it is non-zero, so merging a
                // message whose result code is 0 keeps this one's code.
                this.resultCode = visitor.visitLong(this.resultCode != 0, this.resultCode, other.resultCode != 0, other.resultCode);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // Tag 8 is field 1 and tag 16 is field 2, both varints, and a repeated
                        // field keeps its last value; a tag of 0 at end of input, or an end-group
                        // tag refused by skipField, ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.teamId = input.readInt64();
                                continue;
                            } else if (tag == 16) {
                                this.resultCode = input.readInt64();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the loop as unchecked exceptions holding the partial
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Builds the parser once under the class lock; later calls read the volatile field
                // without locking.
                if (PARSER == null) {
                    synchronized (ReqTeamsDeleteStatus.class) {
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

    static {
        // Makes the shared default instance immutable during class initialization.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
