/*
 * Holds a response message with one string field, username, and encodes and decodes it in the
 * protobuf binary format through the lite runtime. The runtime creates, merges and parses
 * instances through dynamicMethod, and reads the field through the case that matches its tag.
 * writeTo and getSerializedSize must treat the field alike, because the size is cached after the
 * first call. The Builder exposes no setters, so values arrive by parsing or merging.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public  final class RespAccountSuggestUsername extends
        GeneratedMessageLite<RespAccountSuggestUsername, RespAccountSuggestUsername.Builder> implements
        RespAccountSuggestUsernameOrBuilder {
    private RespAccountSuggestUsername() {
        // "" instead of null lets writeTo, getSerializedSize and VISIT call isEmpty() without a
        // null check.
        username_ = "";
    }

    private java.lang.String username_;

    public java.lang.String getUsername() {
        return username_;
    }

    /**
     * An empty username is omitted, matching proto3 defaults; "amy" is written as tag 10, length 3
     * and the three bytes.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (!username_.isEmpty()) {
            output.writeString(1, getUsername());
        }
    }

    /**
     * Computed once and cached in memoizedSerializedSize, where -1 means not yet computed; "amy"
     * costs 1 + 1 + 3 = 5 bytes, and strings of 128 bytes or more need a 2-byte length varint.
     */
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!username_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getUsername());
        }
        memoizedSerializedSize = size;
        return size;
    }



    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespAccountSuggestUsername();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new RespAccountSuggestUsername.Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RespAccountSuggestUsername other = (RespAccountSuggestUsername) arg1;
                // The presence flags tell the visitor which side holds a value; under a merge an
                // empty username in other leaves this one unchanged.
                username_ = visitor.visitString(!username_.isEmpty(), username_,
                        !other.username_.isEmpty(), other.username_);
                MergeFromVisitor infos = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                try {
                    // Each tag is (field << 3) | wire type; tag 0 means the input has ended.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: // END_TAG
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2, field 1 length-delimited; readStringRequireUtf8
                            // rejects invalid UTF-8, and a repeated field keeps the last value.
                            case 10: { // field "username"
                                username_ = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown tags are skipped and their data dropped; skipField
                                // returns false on an end-group tag, stopping the loop.
                                if (!input.skipField(tag)) {
                                    done = true; // stop when the field cannot be skipped
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception is wrapped because dynamicMethod declares no checked
                    // exceptions; the partly parsed message travels with it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O errors are converted so that every parse failure carries
                    // InvalidProtocolBufferException.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                // falls through to return the default instance
            }
            // MERGE_FROM_STREAM falls through to here after it has updated this instance in place.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile PARSER is checked again under the class lock, so racing first calls
                // create one parser.
                if (PARSER == null) {
                    synchronized (RespAccountSuggestUsername.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RespAccountSuggestUsername>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Exposes no setters; the private constructor starts from DEFAULT_INSTANCE, and new builders
     * come from the NEW_BUILDER case.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<RespAccountSuggestUsername, RespAccountSuggestUsername.Builder> implements
            RespAccountSuggestUsernameOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Returns the default instance
     *
     * @return The default instance
     */
    public static RespAccountSuggestUsername getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Immutable empty message, created in the static block so Builder, parser() and
     * getDefaultInstance() can rely on it.
     */
    private static final RespAccountSuggestUsername DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new RespAccountSuggestUsername();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<RespAccountSuggestUsername> PARSER;

    /**
     * getParserForType routes to GET_PARSER, so the first call creates the shared parser.
     */
    public static Parser<RespAccountSuggestUsername> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
