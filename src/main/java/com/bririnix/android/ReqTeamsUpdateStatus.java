/*
 * Carries a team id, a version number and a status text, and converts them to and from the
 * protobuf binary format. Field numbers are team id 1, version 2 and text 3; serializing, sizing
 * and parsing all follow that order. A zero number or an empty text counts as unset and is
 * omitted. dynamicMethod serves the library's requests for instances, builders, merges, stream
 * parsing and the shared parser, which is built once from the immutable default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTeamsUpdateStatus extends GeneratedMessageLite<ReqTeamsUpdateStatus, ReqTeamsUpdateStatus.Builder> implements ReqTeamsUpdateStatusOrBuilder {
    private static final ReqTeamsUpdateStatus DEFAULT_INSTANCE = new ReqTeamsUpdateStatus();
    private static volatile Parser<ReqTeamsUpdateStatus> PARSER = null;
    private long teamId_;
    /**
     * Starts as the empty string rather than null, so the isEmpty checks below need no null test;
     * empty means unset.
     */
    private String statusText_ = "";
    /**
     * Field number 2 on the wire, between teamId_ and statusText_.
     */
    private long version_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ReqTeamsUpdateStatus, Builder> implements ReqTeamsUpdateStatusOrBuilder {
        private Builder() {
            super(ReqTeamsUpdateStatus.DEFAULT_INSTANCE);
        }
    }

    private ReqTeamsUpdateStatus() {
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqTeamsUpdateStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqTeamsUpdateStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.teamId_ != 0) {
            output.writeInt64(1, this.teamId_);
        }
        if (this.version_ != 0) {
            output.writeInt64(2, this.version_);
        }
        // The text is written as length-delimited UTF-8; an empty string is left out, and a reader
        // turns the missing field back into empty.
        if (!this.statusText_.isEmpty()) {
            output.writeString(3, getStatusText());
        }
    }

    @Override
    public int getSerializedSize() {
        // Memoized after the first computation. Example: teamId_ 1, version_ 0 and statusText_
        // busy give 2 bytes for field 1 plus 1 tag, 1 length and 4 text bytes, 8 in all.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.teamId_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.teamId_);
        }
        if (this.version_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.version_);
        }
        if (!this.statusText_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getStatusText());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns the stored string as is; the field starts as the empty string and is only assigned
     * parsed or merged strings.
     */
    public String getStatusText() {
        return this.statusText_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean done = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTeamsUpdateStatus();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqTeamsUpdateStatus other = (ReqTeamsUpdateStatus) arg1;
                this.teamId_ = visitor.visitLong(this.teamId_ != 0, this.teamId_, other.teamId_ != 0, other.teamId_);
                this.version_ = visitor.visitLong(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
                // When merging, a non-empty text in other replaces this one, and an empty text
                // leaves it unchanged.
                this.statusText_ = visitor.visitString(!this.statusText_.isEmpty(), this.statusText_, !other.statusText_.isEmpty(), other.statusText_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 8 and 16 are fields 1 and 2 as varints; the version arrives as field
                            // 2 even though it is declared last.
                            if (tag == 8) {
                                this.teamId_ = input.readInt64();
                                continue;
                            } else if (tag == 16) {
                                this.version_ = input.readInt64();
                                continue;
                            } else if (tag == 26) {
                                // Tag 26 is field 3 with wire type 2 (length-delimited): (3 << 3)
                                // | 2. Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, which the catch below wraps.
                                this.statusText_ = input.readStringRequireUtf8();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // Reached at tag 0 (end of input) or when skipField returns false on an
                        // end-group tag; unknown fields before that are discarded.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Values were merged into this instance; the return value is not the parsed
                // message.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates one shared parser under the class lock; because PARSER is
                // volatile, the unlocked first check sees a complete object.
                if (PARSER == null) {
                    synchronized (ReqTeamsUpdateStatus.class) {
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
