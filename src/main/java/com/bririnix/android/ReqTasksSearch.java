/*
 * Defines a protobuf-lite message with a UTF-8 keyword_ string on field 1 and three int64 values,
 * projectId_, startTime_ and endTime_, on fields 2 to 4, along with its wire encoding. Within this
 * class the fields change only inside dynamicMethod: by merging another message in the VISIT
 * branch or by reading bytes in MERGE_FROM_STREAM. Its Builder adds no setters of its own. An
 * empty keyword and zero longs count as absent and are not written.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTasksSearch extends
        GeneratedMessageLite<ReqTasksSearch, ReqTasksSearch.Builder> implements
        ReqTasksSearchOrBuilder {
    /**
     * Starts from DEFAULT_INSTANCE and offers only the operations inherited from
     * GeneratedMessageLite.Builder.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ReqTasksSearch, Builder> implements
            ReqTasksSearchOrBuilder {
        private Builder() {
            super(ReqTasksSearch.DEFAULT_INSTANCE);
        }
    }

    /**
     * Frozen empty prototype with an empty keyword and zero longs; getDefaultInstance and parser()
     * both start from it.
     */
    private static final ReqTasksSearch DEFAULT_INSTANCE;
    private static volatile Parser<ReqTasksSearch> PARSER = null;
    private long endTime_;
    /**
     * Starts empty rather than null, so the isEmpty checks in writeTo, getSerializedSize and the
     * visit step can dereference it directly.
     */
    private String keyword_ = "";
    private long projectId_;
    private long startTime_;

    static {
        DEFAULT_INSTANCE = new ReqTasksSearch();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ReqTasksSearch() {
    }

    public static ReqTasksSearch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqTasksSearch> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTasksSearch();
            case IS_INITIALIZED:
                // Returns DEFAULT_INSTANCE whatever the fields hold.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqTasksSearch other = (ReqTasksSearch) arg1;
                // A string counts as present when it is non-empty and a long when it is non-zero.
                // A merge therefore cannot replace a keyword with an empty one or an id with 0.
                this.keyword_ = visitor.visitString(!this.keyword_.isEmpty(), this.keyword_, !other.keyword_.isEmpty(), other.keyword_);
                this.projectId_ = visitor.visitLong(this.projectId_ != 0, this.projectId_, other.projectId_ != 0, other.projectId_);
                this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // 10 is field 1 with wire type 2, a length-prefixed string. 16, 24 and 32
                        // are fields 2 to 4 as varints.
                        int tag = input.readTag();
                        // tag 0 marks the end of the input; unknown fields are skipped
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Invalid UTF-8 makes this throw InvalidProtocolBufferException, which
                            // the catch below wraps, so a bad keyword fails the whole parse.
                            this.keyword_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.projectId_ = input.readInt64();
                        } else if (tag == 24) {
                            this.startTime_ = input.readInt64();
                        } else if (tag == 32) {
                            this.endTime_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures become unchecked exceptions that carry the partly read message,
                        // because dynamicMethod declares no checked exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile read plus the locked second check give one shared parser without
                // locking on every call.
                if (PARSER == null) {
                    synchronized (ReqTasksSearch.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a stream merge, with the parsed values stored in this instance.
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes in ascending field order under the same conditions as getSerializedSize, so the
        // cached size matches the bytes produced.
        if (!this.keyword_.isEmpty()) {
            output.writeString(1, getKeyword());
        }
        if (this.projectId_ != 0) {
            output.writeInt64(2, this.projectId_);
        }
        if (this.startTime_ != 0) {
            output.writeInt64(3, this.startTime_);
        }
        if (this.endTime_ != 0) {
            output.writeInt64(4, this.endTime_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The first computed size is kept and returned from then on.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.keyword_.isEmpty()) {
            // A string costs a tag byte, a varint length and its UTF-8 bytes, so a keyword of "ab"
            // takes 1 + 1 + 2 = 4 bytes.
            size = 0 + CodedOutputStream.computeStringSize(1, getKeyword());
        }
        if (this.projectId_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.projectId_);
        }
        if (this.startTime_ != 0) {
            size += CodedOutputStream.computeInt64Size(3, this.startTime_);
        }
        if (this.endTime_ != 0) {
            size += CodedOutputStream.computeInt64Size(4, this.endTime_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns the stored string itself. It starts empty, and parsing assigns only strings read
     * from input.
     */
    public String getKeyword() {
        return this.keyword_;
    }
}
