/*
 * Wraps a single boolean reply value so the protobuf lite runtime can serialize it. False is the
 * default and is never written, so a false message encodes to zero bytes and decodes back to
 * false. dynamicMethod answers the runtime's requests for new instances, builders, merging, stream
 * parsing and the lazily created parser, all based on one frozen default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RespBool extends GeneratedMessageLite<RespBool, RespBool.Builder> implements RespBoolOrBuilder {
    private static final RespBool defaultInstance = new RespBool();
    private static volatile Parser<RespBool> PARSER;
    /**
     * Starts as false, which the encoder also treats as unset.
     */
    private boolean value_;

    public static final class Builder extends GeneratedMessageLite.Builder<RespBool, Builder> implements RespBoolOrBuilder {
        private Builder() {
            super(RespBool.defaultInstance);
        }
    }

    static {
        // The default is frozen at class load, so a merge or parse can never change the shared
        // instance.
        defaultInstance.makeImmutable();
    }

    private RespBool() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A true value is written as the two bytes 0x08 0x01, which are tag 8 followed by a varint
        // of 1.
        if (this.value_) {
            output.writeBool(1, this.value_);
        }
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached size when it is not -1, the marker for a size not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.value_) {
            // computeBoolSize returns 2 here, one byte for the tag and one for the value.
            size = 0 + CodedOutputStream.computeBoolSize(1, this.value_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean getValue() {
        return this.value_;
    }

    public static RespBool getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespBool> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespBool();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RespBool other = (RespBool) arg1;
                boolean value = this.value_;
                boolean otherValue = other.value_;
                // When merging, a true in other replaces this value, and a false in other leaves
                // it as it is, because false counts as absent.
                this.value_ = visitor.visitBoolean(value, value, otherValue, otherValue);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with the varint wire type. readBool treats any
                            // nonzero varint as true.
                            if (tag == 8) {
                                this.value_ = input.readBool();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is turned into InvalidProtocolBufferException, so
                        // callers see a single parse-failure type that carries the partial
                        // message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The parser is created at most once. The volatile field and the class lock stop
                // two threads from both publishing one.
                if (PARSER == null) {
                    synchronized (RespBool.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after GET_DEFAULT_INSTANCE or after the stream loop ends.
        return defaultInstance;
    }
}
