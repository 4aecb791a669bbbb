/*
 * Holds a message with a tag id at field 1 and an optional Position at field 2, and provides its
 * encoding, cached size and parsing on protobuf-lite. A tag id of 0 and a null position are
 * treated as absent and cost no bytes, and getPosition returns Position's default instance rather
 * than null. dynamicMethod serves the base class for merging, stream parsing, parser lookup and
 * creating instances and builders.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UpdateTagMoved extends GeneratedMessageLite<UpdateTagMoved, UpdateTagMoved.UpdateTagMovedBuilder> implements UpdateTagMovedOrBuilder {
    private static final UpdateTagMoved DEFAULT_INSTANCE;

    private static volatile Parser<UpdateTagMoved> PARSER;

    /**
     * Zero is indistinguishable from unset: it is never written and a merge treats it as absent.
     */
    private long tagId_;

    private Position position_;

    private UpdateTagMoved() {
    }

    public static UpdateTagMoved getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateTagMoved> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long tagId = this.tagId_;
        if (tagId != 0) {
            // writeInt64 writes the two's-complement value as a varint, so a negative id still
            // round-trips but takes 10 bytes.
            output.writeInt64(1, tagId);
        }
        if (this.position_ != null) {
            output.writeMessage(2, getPosition());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet; the first call stores the sum of the field sizes.
        int size = this.memoizedSerializedSize;
        int size2 = 0;
        if (size != -1) {
            return size;
        }
        long tagId = this.tagId_;
        if (tagId != 0) {
            // For tag id 5 this is 1 tag byte + 1 varint byte = 2; an id of 128 needs two varint
            // bytes, giving 3.
            size2 = 0 + CodedOutputStream.computeInt64Size(1, tagId);
        }
        if (this.position_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getPosition());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public long getTagId() {
        return this.tagId_;
    }

    public Position getPosition() {
        Position position = this.position_;
        // Never null, so a message without a position reads as a default Position.
        return position == null ? Position.getDefaultInstance() : position;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateTagMoved other = (UpdateTagMoved) arg1;
                // visitLong is passed presence as tagId_ != 0, so a zero id on either side is
                // treated as unset during the merge.
                this.tagId_ = visitor.visitLong(this.tagId_ != 0, this.tagId_, other.tagId_ != 0, other.tagId_);
                this.position_ = visitor.visitMessage(this.position_, other.position_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 as a varint (1 << 3 | 0), tag 18 is field 2
                        // length-delimited (2 << 3 | 2), and 0 marks the end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // A repeated tag id simply replaces the earlier value.
                            this.tagId_ = input.readInt64();
                        } else if (tag != 18) {
                            // Any other field is skipped and not retained; false from skipField,
                            // as on an end-group tag, ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            // merge into an already read position instead of replacing it
                            Position.Builder subBuilder = null;
                            if (this.position_ != null) {
                                subBuilder = (Position.Builder) this.position_.toBuilder();
                            }
                            // The builder snapshot taken above holds any earlier position, so
                            // merging the new one onto it keeps fields the later occurrence does
                            // not set.
                            this.position_ = input.readMessage(Position.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.position_);
                                this.position_ = (Position) subBuilder.buildPartial();
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O errors are recast as InvalidProtocolBufferException with the
                        // same message, so both kinds of failure are wrapped the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (UpdateTagMoved.class) {
                        if (PARSER == null) {
                            // Created at most once under the class lock; later calls take the
                            // unlocked fast path.
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new UpdateTagMovedBuilder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new UpdateTagMoved();
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        UpdateTagMoved defaultInstance = new UpdateTagMoved();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static final class UpdateTagMovedBuilder extends GeneratedMessageLite.Builder<UpdateTagMoved, UpdateTagMovedBuilder> implements UpdateTagMovedOrBuilder {
        private UpdateTagMovedBuilder() {
            super(UpdateTagMoved.DEFAULT_INSTANCE);
        }
    }
}
