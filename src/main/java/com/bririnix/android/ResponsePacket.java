/*
 * Wraps one server response as a protobuf-lite message: an optional ResponseUnion payload (field
 * 1) and an int32 result code (field 2). Callers decode it with the static parseFrom methods,
 * which pass the bytes to the shared parser and from there to the MERGE_FROM_STREAM case of
 * dynamicMethod. writeTo and getSerializedSize skip any field that is still at its default. The
 * default instance, frozen in the static block, serves as the builder prototype, the parse
 * template and the empty packet.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ResponsePacket extends GeneratedMessageLite<ResponsePacket, ResponsePacket.Builder> implements ResponsePacketOrBuilder {
    private static final ResponsePacket defaultInstance = new ResponsePacket();
    private static volatile Parser<ResponsePacket> PARSER;
    /**
     * Null when no payload was read; getResponse substitutes the empty ResponseUnion.
     */
    private ResponseUnion response_;
    /**
     * Zero is the proto3 default, so a zero code is neither written nor counted.
     */
    private int resultCode_;

    public static final class Builder extends GeneratedMessageLite.Builder<ResponsePacket, ResponsePacket.Builder> implements ResponsePacketOrBuilder {
        private Builder() {
            super(ResponsePacket.defaultInstance);
        }
    }

    static {
        defaultInstance.makeImmutable();
    }

    private ResponsePacket() {
    }

    public static Parser<ResponsePacket> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.response_ != null) {
            // Written as tag 10, a length and the payload's bytes, so a present but empty payload
            // still costs 2 bytes.
            output.writeMessage(1, getResponse());
        }
        if (this.resultCode_ != 0) {
            // writeInt32 sign-extends negative values, so a code of -1 takes the tag byte plus 10
            // bytes.
            output.writeInt32(2, this.resultCode_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks an uncomputed size; otherwise the earlier result is reused without walking the
        // payload again.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.response_ != null) {
            size = 0 + CodedOutputStream.computeMessageSize(1, getResponse());
        }
        if (this.resultCode_ != 0) {
            // This test must mirror the one in writeTo, or the cached size would disagree with the
            // bytes actually written.
            size += CodedOutputStream.computeInt32Size(2, this.resultCode_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public ResponseUnion getResponse() {
        // Falls back to the empty ResponseUnion instead of null, so callers can read the payload
        // without first checking field 1.
        return this.response_ == null ? ResponseUnion.getDefaultInstance() : this.response_;
    }

    public static ResponsePacket parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Parses the whole array as one packet; malformed bytes raise
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    public static ResponsePacket parseFrom(InputStream input) throws IOException {
        // Reads the stream to its end as a single message, so one stream cannot yield several
        // packets through this method.
        return GeneratedMessageLite.parseFrom(defaultInstance, input);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Used by VISIT: it becomes true only when the other packet carries a non-zero code.
        boolean otherHasResultCode = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResponsePacket();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ResponsePacket other = (ResponsePacket) arg1;
                this.response_ = visitor.visitMessage(this.response_, other.response_);
                boolean hasResultCode = this.resultCode_ != 0;
                int resultCode = this.resultCode_;
                // Non-zero counts as set, so merging a code of 0 from the other packet keeps this
                // one's code (4 stays 4), while a 7 replaces it.
                if (other.resultCode_ != 0) {
                    otherHasResultCode = true;
                }
                this.resultCode_ = visitor.visitInt(hasResultCode, resultCode, otherHasResultCode, other.resultCode_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                GeneratedMessageLite.Builder builder;
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated field 1 is merged into the payload already read rather
                            // than replacing it, so the old value is captured before the next line
                            // overwrites the field.
                            if (this.response_ != null) {
                                builder = (ResponseUnion.Builder) this.response_.toBuilder();
                            } else {
                                builder = null;
                            }
                            this.response_ = input.readMessage(ResponseUnion.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.response_);
                                // Fields set in the newer occurrence override the earlier ones,
                                // and fields it leaves unset keep their earlier values.
                                this.response_ = (ResponseUnion) builder.buildPartial();
                            }
                        } else if (tag == 16) {
                            // Tag 16 is field 2 as a varint; a later occurrence overwrites an
                            // earlier code.
                            this.resultCode_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors are wrapped, since dynamicMethod declares none, and
                        // they carry the partly built packet.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing ends by returning the default instance
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ResponsePacket.class) {
                        if (PARSER == null) {
                            // Double-checked locking on the volatile field ensures that only one
                            // parser is ever stored.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
