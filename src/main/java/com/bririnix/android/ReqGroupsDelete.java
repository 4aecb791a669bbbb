/*
 * Defines an immutable protobuf-lite message that carries one int64, groupId_, as field 1. Callers
 * build it through the nested Builder, and writeTo serializes it. Messages are read back through
 * the parser, which runs dynamicMethod's MERGE_FROM_STREAM branch. That branch fills a fresh
 * instance tag by tag until the input ends. The shared default instance is the starting point for
 * builders, parsers and fresh instances. The same dynamicMethod switch answers the library's other
 * requests: visiting, default instance, parser and new builder.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqGroupsDelete extends GeneratedMessageLite<ReqGroupsDelete, ReqGroupsDelete.Builder> implements ReqGroupsDeleteOrBuilder {
    /**
     * The shared empty message. It is frozen in the static block below and serves as the template
     * for newBuilder, parser and getDefaultInstance.
     */
    private static final ReqGroupsDelete defaultInstance = new ReqGroupsDelete();
    private long groupId_;
    /**
     * Created lazily in GET_PARSER and declared volatile so the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<ReqGroupsDelete> PARSER;

    private ReqGroupsDelete() {
    }

    /**
     * Private, so outside code can only change the value through Builder.setGroupId, on the
     * builder's own instance.
     */
    private void setGroupId(long value) {
        this.groupId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero is the proto3 default and is left out. A message with groupId_ 0 therefore writes
        // no bytes and reads back as 0.
        if (this.groupId_ != 0) {
            output.writeInt64(1, this.groupId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Caching it is sound only because a built
        // message no longer changes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.groupId_ != 0) {
            // One tag byte plus the varint. For example, groupId_ 300 gives 1 + 2 = 3 bytes, while
            // a negative value always needs the full 10-byte varint, giving 11.
            size = CodedOutputStream.computeInt64Size(1, this.groupId_) + 0;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<ReqGroupsDelete> parser() {
        return defaultInstance.getParserForType();
    }

    public static ReqGroupsDelete getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case IS_INITIALIZED:
                // A non-null reply tells the library the message is initialized; there are no
                // required fields to check.
                return defaultInstance;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqGroupsDelete other = (ReqGroupsDelete) arg1;
                boolean equals = this.groupId_ != 0;
                long j = this.groupId_;
                boolean equals2 = other.groupId_ != 0;
                // Under the merge visitor the other message's value wins only when it is non-zero.
                // If this holds 5 and other holds 0, the result stays 5; if other holds 7, it
                // becomes 7.
                this.groupId_ = visitor.visitLong(equals, j, equals2, other.groupId_);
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
                        // readTag returns 0 at the end of input. Tag 8 is field 1 with varint wire
                        // type (1 << 3 | 0). A repeated field 1 just overwrites the earlier value,
                        // so the last one wins.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // field 1, varint
                            this.groupId_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            // skipField returns false on an end-group tag, which also stops the
                            // loop. Other unknown fields are skipped and not kept.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so a parse error is
                        // wrapped in a RuntimeException, with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed values live in this; the returned object is only a signal to the
                // caller.
                return defaultInstance;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqGroupsDelete.class) {
                        if (PARSER == null) {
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
                return new ReqGroupsDelete();
            case MAKE_IMMUTABLE:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Freezes the shared default so that builders and parsers starting from it cannot alter
        // it.
        defaultInstance.makeImmutable();
    }
    
    public static final class Builder extends GeneratedMessageLite.Builder<ReqGroupsDelete, ReqGroupsDelete.Builder> implements ReqGroupsDeleteOrBuilder {
        private Builder() {
            super(ReqGroupsDelete.defaultInstance);
        }

        public Builder setGroupId(long value) {
            // copyOnWrite gives the builder a fresh copy if build has already handed out its
            // instance, so earlier built messages keep their value.
            copyOnWrite();
            ((ReqGroupsDelete) this.instance).setGroupId(value);
            return this;
        }
    }

}
