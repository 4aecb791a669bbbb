/*
 * Carries one 64-bit number, tagId, as a protobuf lite message encoded as varint field 1. The
 * value is set only through the Builder from newBuilder(), which copies the message before
 * writing. writeTo and getSerializedSize both skip a zero tagId, so zero and unset cannot be told
 * apart on the wire. parser() returns a lazily built parser whose MERGE_FROM_STREAM branch in
 * dynamicMethod reads the field back into a new instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTagsDelete extends
        GeneratedMessageLite<ReqTagsDelete, ReqTagsDelete.Builder> implements
        ReqTagsDeleteOrBuilder {
    private ReqTagsDelete() {
    }

    /**
     * Zero is the default and is never written.
     */
    private long tagId_;
    /**
     * Any long is accepted, including negatives; a primitive needs no null check.
     */
    private void setTagId(long value) {

        tagId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // A zero id is omitted, so the default message encodes to zero bytes.
        if (tagId_ != 0L) {
            output.writeInt64(1, tagId_);
        }
    }

    /**
     * Example: 300 is a 2-byte varint, so computeInt64Size(1, 300) = 1 tag byte + 2 = 3; a
     * negative id takes the full 10-byte varint, giving 11. The result is cached after the first
     * call.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (tagId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, tagId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqTagsDelete();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // The visitor sees whether each side is non-zero, so a merge keeps this id when the
            // other message has 0.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReqTagsDelete other = (ReqTagsDelete) arg1;
                tagId_ = visitor.visitLong(tagId_ != 0L, tagId_,
                        other.tagId_ != 0L, other.tagId_);
                // The merge visitor singleton is read but its value is unused.
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;

                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Each tag is (field number << 3) | wire type; unknown fields are skipped.
                    while (!done) {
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
                            // 8 = (1 << 3) | 0, meaning field 1 with the varint wire type. A later
                            // occurrence overwrites the earlier id.
                            case 8: {

                                tagId_ = input.readInt64();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors carry the partly read message; I/O errors below are converted
                    // to InvalidProtocolBufferException first.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // Also reached by fall-through at the normal end of parsing.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking: the parser is created once and published through the
            // volatile PARSER.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ReqTagsDelete.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser
                                            <ReqTagsDelete>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final ReqTagsDelete DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqTagsDelete();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqTagsDelete getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqTagsDelete> PARSER;

    public static Parser<ReqTagsDelete> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqTagsDelete, ReqTagsDelete.Builder> implements
            ReqTagsDeleteOrBuilder {
        /**
         * copyOnWrite() keeps messages that are already built from seeing this change; returns
         * this for chaining.
         */
        public ReqTagsDelete.Builder setTagId(long value) {
            copyOnWrite();
            instance.setTagId(value);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
