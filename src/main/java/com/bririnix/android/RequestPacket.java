/*
 * Holds a request message with four fields: a nested RequestUnion message, two UTF-8 strings and a
 * 32-bit int. It encodes and decodes that message in the protobuf binary format through the lite
 * runtime. Callers get a Builder from builder(), whose setters call copyOnWrite and then the
 * private setters on the copy. The runtime creates, merges and parses instances through
 * dynamicMethod. writeTo and getSerializedSize must agree field by field, because the cached size
 * frames the output. A field holding its default (null union, empty string, zero) is left off the
 * wire.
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

public final class RequestPacket extends
        GeneratedMessageLite<RequestPacket, RequestPacket.Builder> implements
        RequestPacketOrBuilder {
    /**
     * The strings start as "" and not null, so the isEmpty() presence checks in writeTo,
     * getSerializedSize and VISIT can run on any instance, including DEFAULT_INSTANCE.
     */
    private RequestPacket() {
        sessionKey_ = "";
        clientVersion_ = "";
    }

    /**
     * Null means unset; writeTo and getSerializedSize test this field directly, not getUnion(), so
     * an unset union is not written.
     */
    private com.bririnix.android.RequestUnion union_;

    /**
     * Substitutes the shared RequestUnion default for null, so readers never get null but cannot
     * tell an unset field from an empty one through this getter.
     */
    public com.bririnix.android.RequestUnion getUnion() {
        return union_ == null ? com.bririnix.android.RequestUnion.getDefaultInstance() : union_;
    }

    /**
     * Private so that changes arrive through Builder after copyOnWrite; null is rejected here
     * instead of failing later in writeTo.
     */
    private void setUnion(com.bririnix.android.RequestUnion value) {
        if (value == null) {
            throw new NullPointerException();
        }
        union_ = value;

    }

    /**
     * The builder is built at call time, so later edits to builderForValue do not reach this
     * message; a null builder fails with NullPointerException on build().
     */
    private void setUnion(
            com.bririnix.android.RequestUnion.RequestUnionBuilder builderForValue) {
        union_ = (com.bririnix.android.RequestUnion) builderForValue.build();

    }

    private java.lang.String sessionKey_;

    public java.lang.String getSessionKey() {
        return sessionKey_;
    }

    /**
     * Rejecting null keeps sessionKey_ non-null, which every isEmpty() check depends on.
     */
    private void setSessionKey(
                                java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        sessionKey_ = value;
    }

    private java.lang.String clientVersion_;

    public java.lang.String getClientVersion() {
        return clientVersion_;
    }


    /**
     * Zero is the default and is not serialized, so flags 0 and an unset flags look the same after
     * a round trip.
     */
    private int flags_;

    private void setFlags(int value) {
        flags_ = value;
    }


    /**
     * Fields are written in ascending field-number order, each with its own tag; a session key
     * "abc" becomes tag byte 18, length 3, then the three bytes.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (union_ != null) {
            output.writeMessage(1, getUnion());
        }
        if (!sessionKey_.isEmpty()) {
            output.writeString(2, getSessionKey());
        }
        if (!clientVersion_.isEmpty()) {
            output.writeString(3, getClientVersion());
        }
        if (flags_ != 0) {
            output.writeInt32(4, flags_);
        }
    }

    /**
     * memoizedSerializedSize holds -1 until the first call and the cached value after it, so
     * fields must not change once the size is taken. Example: sessionKey "abc" plus flags 1 gives
     * (1+1+3) + (1+1) = 7 bytes; a negative flags costs a 10-byte varint plus the tag.
     */
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (union_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getUnion());
        }
        if (!sessionKey_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getSessionKey());
        }
        if (!clientVersion_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getClientVersion());
        }
        if (flags_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, flags_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Reads the stream to its end as one message, not a length-prefixed one; malformed or
     * non-UTF-8 input throws InvalidProtocolBufferException.
     */
    public static RequestPacket parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }


    /**
     * Single entry point the lite runtime calls to create instances and builders, merge, parse and
     * fetch the parser; each case casts arg0 and arg1 to the types that operation passes.
     */
    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RequestPacket();
            }
            // A non-null result reports the message as initialized, since no field here is
            // required.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new RequestPacket.Builder();
            }
            // Merges other into this field by field; each visit call gets presence flags
            // (non-null, non-empty, non-zero) for both sides, so an empty or zero value in other
            // leaves this side's value in place under a merge.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RequestPacket other = (RequestPacket) arg1;
                union_ = visitor.visitMessage(union_, other.union_);
                sessionKey_ = visitor.visitString(!sessionKey_.isEmpty(), sessionKey_,
                        !other.sessionKey_.isEmpty(), other.sessionKey_);
                clientVersion_ = visitor.visitString(!clientVersion_.isEmpty(), clientVersion_,
                        !other.clientVersion_.isEmpty(), other.clientVersion_);
                flags_ = visitor.visitInt(flags_ != 0, flags_,
                        other.flags_ != 0, other.flags_);
                MergeFromVisitor infos = MergeFromVisitor.INSTANCE;
                return this;
            }
            // Reads tags until tag 0 marks the end; a tag packs the field number and wire type as
            // (field << 3) | type, which gives the case labels below.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: // END_TAG
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2, field 1 as a length-delimited message; if union_
                            // is already set, the new occurrence is merged into a builder of the
                            // old one instead of replacing it.
                            case 10: { // field "union"
                                RequestUnion.RequestUnionBuilder subBuilder = null;
                                if (union_ != null) {
                                    subBuilder = (RequestUnion.RequestUnionBuilder) union_.toBuilder();
                                }
                                union_ = input.readMessage(RequestUnion.parser(), extensionRegistry);
                                // merge the parsed value into the existing one
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(union_);
                                    union_ = (RequestUnion) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // 18 = (2 << 3) | 2 and 26 = (3 << 3) | 2 are length-delimited
                            // strings; invalid UTF-8 throws, and a later occurrence replaces an
                            // earlier one.
                            case 18: // field "sessionKey"
                                sessionKey_ = input.readStringRequireUtf8();
                                break;
                            case 26: // field "clientVersion"
                                clientVersion_ = input.readStringRequireUtf8();
                                break;
                            // 32 = (4 << 3) | 0, a varint; the last value read wins.
                            case 32: // field "flags"
                                flags_ = input.readInt32();
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true; // stop when the field cannot be skipped
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so the error is wrapped with
                    // the partly filled message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are first turned into InvalidProtocolBufferException, so
                    // callers see one exception type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                // falls through to return the default instance
            }
            // Reached directly and by fall-through from MERGE_FROM_STREAM, which has already
            // filled this instance in place.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is tested, then retested under the
                // class lock, so concurrent first calls create one parser.
                if (PARSER == null) {
                    synchronized (RequestPacket.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RequestPacket>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke value without a case above.
        throw new UnsupportedOperationException();
    }

    /**
     * Returns a builder obtained from the default instance.
     */
    public static com.bririnix.android.RequestPacket.Builder builder() {
        // toBuilder on the immutable default goes through NEW_BUILDER; the builder's first setter
        // copies the default before writing.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<RequestPacket, RequestPacket.Builder> implements
            RequestPacketOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setUnion(com.bririnix.android.RequestUnion value) {
            // copyOnWrite runs before the private setter mutates instance, so DEFAULT_INSTANCE and
            // earlier built messages keep their values.
            copyOnWrite();
            ((RequestPacket) instance)
                    .setUnion(value);
            return this;
        }

        public Builder setUnion(
                com.bririnix.android.RequestUnion.RequestUnionBuilder builderForValue) {
            copyOnWrite();
            ((RequestPacket) instance)
                    .setUnion(builderForValue);
            return this;
        }

        public Builder setSessionKey(
                java.lang.String value) {
            copyOnWrite();
            ((RequestPacket) instance)
                    .setSessionKey(value);
            return this;
        }

        public Builder setFlags(int value) {
            copyOnWrite();
            ((RequestPacket) instance)
                    .setFlags(value);
            return this;
        }
    }

    /**
     * Shared empty message (null union, empty strings, zero flags) used by Builder(), builder(),
     * parser() and GET_DEFAULT_INSTANCE, so the static block must set it before any of them run.
     */
    private static final RequestPacket DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new RequestPacket();
        DEFAULT_INSTANCE.makeImmutable();
    }


    /**
     * Created lazily in GET_PARSER; volatile so the double-checked locking publishes a fully built
     * parser.
     */
    private static volatile Parser<RequestPacket> PARSER;

    /**
     * Goes through GET_PARSER via getParserForType, so the first call creates the shared parser.
     */
    public static Parser<RequestPacket> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
