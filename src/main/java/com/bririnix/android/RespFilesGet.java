/*
 * Carries a single bytes payload as field 1 and converts it to and from the protobuf wire format
 * through the lite runtime. Both writeTo and getSerializedSize skip an empty payload, so the
 * cached size stays in step with the written bytes and an empty message encodes to zero bytes.
 * Decoding runs through MERGE_FROM_STREAM, driven by the parser built lazily from the default
 * instance, which the static block freezes at class load.
 */
package com.bririnix.android;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RespFilesGet
extends GeneratedMessageLite<RespFilesGet, RespFilesGet.Builder>
implements RespFilesGetOrBuilder {
    private static final RespFilesGet DEFAULT_INSTANCE = new RespFilesGet();
    /**
     * Initialised to ByteString.EMPTY, so the default message's getContent returns an empty
     * ByteString rather than null.
     */
    private ByteString content_;
    private static volatile Parser<RespFilesGet> PARSER;

    private RespFilesGet() {
        this.content_ = ByteString.EMPTY;
    }

    public static RespFilesGet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RespFilesGet> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.content_.isEmpty()) {
            output.writeBytes(1, this.content_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Example: a 300-byte payload costs 1 tag byte, 2 length bytes
        // (300 needs a two-byte varint) and 300 bytes, so 303; an empty payload costs 0.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.content_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(1, this.content_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public ByteString getContent() {
        return this.content_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespFilesGet();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // ByteString is immutable, so there is nothing to freeze here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor)arg0;
                RespFilesGet other = (RespFilesGet)arg1;
                // Presence here is judged by reference identity with ByteString.EMPTY, while
                // writeTo and getSerializedSize test isEmpty().
                this.content_ = visitor.visitByteString(this.content_ != ByteString.EMPTY, this.content_, other.content_ != ByteString.EMPTY, other.content_);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;
                readLoop : while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue readLoop;
                            }
                            case 10: {
                                // Tag 10 is field 1 with wire type 2; a repeated field 1 replaces
                                // the earlier payload, so the last occurrence wins.
                                this.content_ = input.readBytes();
                                continue readLoop;
                            }
                        }
                        // Unknown tags are skipped instead of failing; a false result from
                        // skipField, returned for an end-group tag, stops the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    catch (InvalidProtocolBufferException e) {
                        // The partly decoded message travels with the exception so a caller can
                        // see what was read.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field builds the parser only once under
                // concurrent first calls.
                if (PARSER == null) {
                    synchronized (RespFilesGet.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default instance once the class is initialised.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<RespFilesGet, RespFilesGet.Builder>
    implements RespFilesGetOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
