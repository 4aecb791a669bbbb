/*
 * Defines a protocol buffer lite request message whose only content is a 64-bit group id as field
 * 1. The nested Builder sets the id on a private copy, and the shared DEFAULT_INSTANCE backs
 * getDefaultInstance, newBuilder and the lazily built parser. getSerializedSize and writeTo both
 * leave out a zero id, so the default message encodes to zero bytes. dynamicMethod routes the
 * protobuf runtime's create, merge, parse and parser requests.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqGroupsUnshare
        extends GeneratedMessageLite<ReqGroupsUnshare, ReqGroupsUnshare.Builder>
        implements ReqGroupsUnshareOrBuilder {
    /**
     * Built by this initializer before the static block below runs, since static initializers run
     * in textual order; makeImmutable there therefore sees a real object.
     */
    private static final ReqGroupsUnshare DEFAULT_INSTANCE = new ReqGroupsUnshare();
    /**
     * Created on first use in GET_PARSER under a class lock; volatile so the unlocked read sees a
     * complete parser.
     */
    private static volatile Parser<ReqGroupsUnshare> PARSER;
    private long groupId_;

    private ReqGroupsUnshare() {
    }

    public static ReqGroupsUnshare getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The builder is seeded by merging the empty default instance, so it starts with groupId
        // 0.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Parser<ReqGroupsUnshare> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means the size has not been computed yet; once cached it is reused.
        if (size != -1) { return size; }
        size = 0;
        if (this.groupId_ != 0L) {
            // For example groupId 1 costs 1 tag byte + 1 varint byte = 2, and groupId -1 costs 1 +
            // 10 = 11.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.groupId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    private void setGroupId(long value) {
        this.groupId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Must skip exactly the values getSerializedSize skips, or the written length would differ
        // from the reported one.
        if (this.groupId_ != 0L) {
            output.writeInt64(1, this.groupId_);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqGroupsUnshare();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqGroupsUnshare other = (ReqGroupsUnshare) arg1;
                // In a merge the other id replaces this one only when it is non-zero.
                this.groupId_ = visitor.visitLong(this.groupId_ != 0L, this.groupId_, other.groupId_ != 0L, other.groupId_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until tag 0 or an unknown field that cannot be skipped
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint; every other non-zero tag is skipped
                            // and its data discarded.
                            if (tag != 8) {
                                // Returns false on an end-group tag, which ends parsing the same
                                // way as tag 0.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            } else {
                                this.groupId_ = input.readInt64();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The checked parse error is wrapped with the partial message so it can
                        // leave dynamicMethod.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // Reached by fall-through after the parse loop as well as directly.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqGroupsUnshare.class) {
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

    public static final class Builder
            extends GeneratedMessageLite.Builder<ReqGroupsUnshare, Builder>
            implements ReqGroupsUnshareOrBuilder {
        private Builder() {
            super(ReqGroupsUnshare.DEFAULT_INSTANCE);
        }

        public Builder setGroupId(long value) {
            // Copies the instance before the first change so a message already built from this
            // builder is not altered.
            copyOnWrite();
            ((ReqGroupsUnshare) this.instance).setGroupId(value);
            return this;
        }
    }
}
