/*
 * Carries a single boolean as a protobuf-lite message. The setter is private and reached only
 * through Builder, which copies before writing. writeTo and getSerializedSize both skip false, so
 * a request with online false encodes to zero bytes. The library reads, merges and parses through
 * dynamicMethod, starting from the shared immutable DEFAULT_INSTANCE.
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
 * Request for account status update, carrying online (field 1); the session key in RequestPacket identifies the
 * account. A field at its proto3 default is not written.
 */
public final class ReqAccountUpdateStatus extends
        GeneratedMessageLite<ReqAccountUpdateStatus, ReqAccountUpdateStatus.Builder> implements
        ReqAccountUpdateStatusOrBuilder {
    /**
     * Private; instances come from NEW_MUTABLE_INSTANCE, the static initializer or a builder.
     */
    private ReqAccountUpdateStatus() {
    }

    /**
     * false is the default: it is not written, and a decoded empty message reads back false.
     */
    private boolean online_;

    public boolean getOnline() {
        return online_;
    }

    private void setOnline(boolean value) {
        online_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Example: online true encodes as 2 bytes, tag 8 and then value 1; online false encodes as
        // nothing.
        if (online_) {
            output.writeBool(1, online_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the cached value is returned after that.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (online_) {
            size += CodedOutputStream.computeBoolSize(1, online_);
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
                return new ReqAccountUpdateStatus();
            }
            case IS_INITIALIZED: {
                // A non-null result marks the message as initialized, and with no required fields
                // every instance passes.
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
                ReqAccountUpdateStatus other = (ReqAccountUpdateStatus) arg1;
                // The value doubles as its own presence flag, so in a merge a true in other sets
                // online_, while a false in other leaves this value as it was.
                online_ = visitor.visitBoolean(online_, online_, other.online_, other.online_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        // Tag 8 is field 1 as a varint (1*8+0); 0 means the input has ended.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                online_ = input.readBool();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped, and an end-group tag makes skipField
                                // return false, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are rethrown as a RuntimeException that holds this partly read
                    // message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // A finished MERGE_FROM_STREAM falls through to this case and returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates it at most once.
                if (PARSER == null) {
                    synchronized (ReqAccountUpdateStatus.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ReqAccountUpdateStatus>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqAccountUpdateStatus, Builder> implements
            ReqAccountUpdateStatusOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setOnline(boolean value) {
            // copyOnWrite() runs first, so a message already returned by build() keeps its value.
            copyOnWrite();
            instance.setOnline(value);
            return this;
        }
    }

    private static final ReqAccountUpdateStatus DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqAccountUpdateStatus();
        // Frozen once, because this one empty instance is shared by builders, getters and the
        // parser.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqAccountUpdateStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqAccountUpdateStatus> PARSER;

    public static Parser<ReqAccountUpdateStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
