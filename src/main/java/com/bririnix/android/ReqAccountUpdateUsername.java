/*
 * Holds one UTF-8 username string and converts it to and from protobuf lite wire bytes. Callers
 * get a Builder from newBuilder(); the Builder starts from the shared immutable DEFAULT_INSTANCE
 * and copies it before the first change. The GeneratedMessageLite base class calls dynamicMethod
 * as its single entry point to create, merge, parse and visit instances. writeTo and
 * getSerializedSize skip the same empty-string case, so the reported size matches the bytes
 * written. Parsing goes through the lazily created PARSER, which feeds the stream into
 * MERGE_FROM_STREAM.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Request for username update, carrying username (field 1); the session key in RequestPacket identifies the
 * account. A field at its proto3 default is not written.
 */
public final class ReqAccountUpdateUsername extends
        GeneratedMessageLite<ReqAccountUpdateUsername, ReqAccountUpdateUsername.Builder> implements
        ReqAccountUpdateUsernameOrBuilder {
    private ReqAccountUpdateUsername() {
    }

    /**
     * Starts as the empty string, so the getter never returns null, and an unset username cannot
     * be told apart from one set to empty.
     */
    private String username_ = "";

    public String getUsername() {
        return username_;
    }

    private void setUsername(String value) {
        // Null is rejected here rather than at write time. An empty string is accepted and simply
        // leaves field 1 off the wire.
        if (value == null) throw new NullPointerException();
        username_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must test the same condition as getSerializedSize, or the reported size and the written
        // bytes would disagree.
        if (!username_.isEmpty()) {
            output.writeString(1, username_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed, and the result is cached after the first call.
        // Example: username "bob" costs one tag byte, one length byte and three data bytes, so 5.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!username_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, username_);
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
                return new ReqAccountUpdateUsername();
            }
            case IS_INITIALIZED: {
                // There are no required fields to check, so any non-null answer reports the
                // message as initialized.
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
                ReqAccountUpdateUsername other = (ReqAccountUpdateUsername) arg1;
                // Each side passes a presence flag (non-empty) with its value. When merging, the
                // visitor takes other's username only if it is non-empty, so an empty incoming
                // value never clears an existing one.
                username_ = visitor.visitString(!username_.isEmpty(), username_, !other.username_.isEmpty(), other.username_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // readTag returns 0 at the end of input, which ends the loop below.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                            case 10: {
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, which is caught below. A
                                // repeated field 1 overwrites the earlier value, so the last one
                                // wins.
                                username_ = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown fields are read past and dropped. skipField returns
                                // false on an end-group tag, which also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave dynamicMethod as unchecked exceptions and carry the
                    // partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return or break, so a completed read falls through to here
            // and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // This is double-checked locking. PARSER is volatile, so a thread that sees it
                // non-null sees a fully built parser, and the lock is taken only on first use.
                if (PARSER == null) {
                    synchronized (ReqAccountUpdateUsername.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ReqAccountUpdateUsername>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any MethodToInvoke value not handled above ends here.
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqAccountUpdateUsername, Builder> implements
            ReqAccountUpdateUsernameOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUsername(String value) {
            // Copies the message first if it is still shared, so setting a value never alters
            // DEFAULT_INSTANCE.
            copyOnWrite();
            instance.setUsername(value);
            return this;
        }
    }

    private static final ReqAccountUpdateUsername DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqAccountUpdateUsername();
        // Frozen once at class load. Every Builder begins from this instance, and
        // getDefaultInstance hands it out directly.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqAccountUpdateUsername getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqAccountUpdateUsername> PARSER;

    public static Parser<ReqAccountUpdateUsername> parser() {
        // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so it shares the
        // same lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
