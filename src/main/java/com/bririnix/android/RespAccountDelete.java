/*
 * Holds a response message with one string field, content, and encodes and decodes it in the
 * protobuf binary format through the lite runtime. The runtime creates, merges and parses
 * instances through dynamicMethod. writeTo and getSerializedSize encode the same single field and
 * must stay in step, because the size is cached. The Builder adds no setters, so instances come
 * from parsing or from the shared empty default.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public  final class RespAccountDelete extends
        GeneratedMessageLite<RespAccountDelete, RespAccountDelete.Builder> implements
        RespAccountDeleteOrBuilder {
    private RespAccountDelete() {
        // Starting at "" keeps content_ non-null, which the isEmpty() checks below depend on.
        content_ = "";
    }

    private java.lang.String content_;

    public java.lang.String getContent() {
        return content_;
    }


    /**
     * Empty content writes nothing, so an empty message encodes to zero bytes; "ok" becomes tag
     * 10, length 2, then the two bytes.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (!content_.isEmpty()) {
            output.writeString(1, getContent());
        }
    }

    /**
     * The result is cached in memoizedSerializedSize, which is -1 until the first call; content
     * "ok" gives 1 tag + 1 length + 2 = 4 bytes.
     */
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!content_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getContent());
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
                return new RespAccountDelete();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new RespAccountDelete.Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RespAccountDelete other = (RespAccountDelete) arg1;
                // Under a merge this keeps its own content when other's is empty and takes other's
                // otherwise, following the presence flags passed to the visitor.
                content_ = visitor.visitString(!content_.isEmpty(), content_,
                        !other.content_.isEmpty(), other.content_);
                MergeFromVisitor infos = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                try {
                    // Loops until tag 0 (end of input) or an unskippable tag; the field number and
                    // wire type are packed as (field << 3) | type.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: // END_TAG
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2, field 1 length-delimited; invalid UTF-8 throws,
                            // and when the field repeats the last value is kept.
                            case 10: { // field "content"
                                content_ = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped without being stored; an end-group
                                // tag makes skipField return false and ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true; // stop when the field cannot be skipped
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The checked exception is wrapped, with the partly parsed message attached,
                    // because dynamicMethod cannot throw it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // I/O errors become InvalidProtocolBufferException first, giving callers one
                    // failure type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                // falls through to return the default instance
            }
            // Also reached by fall-through after MERGE_FROM_STREAM has filled this instance in
            // place.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER makes concurrent first calls share
                // one parser.
                if (PARSER == null) {
                    synchronized (RespAccountDelete.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RespAccountDelete>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Adds no setters, so a builder can only copy or merge existing content; the private
     * constructor starts from DEFAULT_INSTANCE.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<RespAccountDelete, RespAccountDelete.Builder> implements
            RespAccountDeleteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Returns the default instance
     *
     * @return The default instance
     */
    public static RespAccountDelete getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Immutable instance with empty content, set in the static block before Builder, parser() or
     * getDefaultInstance() can use it.
     */
    private static final RespAccountDelete DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new RespAccountDelete();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<RespAccountDelete> PARSER;

    /**
     * The first call creates the shared parser through GET_PARSER.
     */
    public static Parser<RespAccountDelete> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
