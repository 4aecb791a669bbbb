/*
 * Carries a 64-bit tagId and a nested Position message as a protobuf lite message, fields 1 and 2.
 * The Builder from newBuilder() copies the message before each setter runs. writeTo and
 * getSerializedSize then write tagId only when it is non-zero and the position only when one was
 * set, and the size is cached. parser() yields a lazily created parser that fills a new instance
 * in dynamicMethod, merging a repeated position field into the one already read.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTagsMove extends
        GeneratedMessageLite<ReqTagsMove, ReqTagsMove.Builder> implements
        ReqTagsMoveOrBuilder {
    private ReqTagsMove() {
    }

    /**
     * Zero is the default and is not written.
     */
    private long tagId_;
    private void setTagId(long value) {

        tagId_ = value;
    }

    /**
     * null means no position was set; getPosition() then returns Position's default instance
     * rather than null.
     */
    private Position position_;
    public Position getPosition() {
        return position_ == null ? Position.getDefaultInstance() : position_;
    }
    /**
     * Null is rejected, so this setter cannot clear the field.
     */
    private void setPosition(Position value) {
        if (value == null) {
            throw new NullPointerException();
        }
        position_ = value;

    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (tagId_ != 0L) {
            output.writeInt64(1, tagId_);
        }
        // Checks the field rather than getPosition(), so an explicitly set empty Position is still
        // written, as a tag byte and a zero length.
        if (position_ != null) {
            output.writeMessage(2, getPosition());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (tagId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, tagId_);
        }
        // computeMessageSize adds the tag byte and a varint length to the nested size. Example:
        // tagId 5 (1 + 1 = 2 bytes) plus an empty Position (1 + 1 + 0 = 2 bytes) gives 4.
        if (position_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getPosition());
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
                return new ReqTagsMove();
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
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReqTagsMove other = (ReqTagsMove) arg1;
                // A merge keeps this id when the other message's id is 0.
                tagId_ = visitor.visitLong(tagId_ != 0L, tagId_,
                        other.tagId_ != 0L, other.tagId_);
                // visitMessage receives both positions, either of which may be null when unset.
                position_ = visitor.visitMessage(position_, other.position_);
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
                            // 8 = (1 << 3) | 0, meaning field 1 as a varint; 18 below is (2 << 3)
                            // | 2, field 2 length-delimited.
                            case 8: {

                                tagId_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                // A repeated occurrence is merged into the position read before.
                                Position.Builder subBuilder = null;
                                if (position_ != null) {
                                    subBuilder = position_.toBuilder();
                                }
                                // The new position is parsed on its own first and then merged over
                                // a copy of the old one, so fields set in either occurrence
                                // survive and later values win.
                                position_ = input.readMessage(Position.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(position_);
                                    position_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Errors carry the partly read message; I/O errors are converted to
                    // InvalidProtocolBufferException before wrapping.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // Also reached by fall-through after parsing ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // The volatile PARSER and the inner null check give a single lazily built parser.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ReqTagsMove.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser
                                            <ReqTagsMove>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * The immutable empty message, with no position and a zero id, that builders copy.
     */
    private static final ReqTagsMove DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqTagsMove();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqTagsMove getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqTagsMove> PARSER;

    public static Parser<ReqTagsMove> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqTagsMove, ReqTagsMove.Builder> implements
            ReqTagsMoveOrBuilder {
        public ReqTagsMove.Builder setTagId(long value) {
            copyOnWrite();
            instance.setTagId(value);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Calls copyOnWrite() first so built messages stay unchanged; null throws
         * NullPointerException.
         */
        public ReqTagsMove.Builder setPosition(Position value) {
            copyOnWrite();
            instance.setPosition(value);
            return this;
        }
    }
}
