/*
 * Represents a request message with no fields: it always encodes to zero bytes, and parsing reads
 * and throws away whatever fields arrive. A shared immutable default instance is the prototype
 * both for builders, which newBuilder hands out, and for the parser created on first use.
 * dynamicMethod answers the library's requests for instances, builders, merges, stream parsing and
 * the parser. With no state, merging and parsing leave the instance unchanged.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqUpdatesGetState extends GeneratedMessageLite<ReqUpdatesGetState, ReqUpdatesGetState.Builder> implements ReqUpdatesGetStateOrBuilder {
    private static final ReqUpdatesGetState DEFAULT_INSTANCE = new ReqUpdatesGetState();
    /**
     * Volatile for the double-checked locking in GET_PARSER; it starts as null by default.
     */
    private static volatile Parser<ReqUpdatesGetState> PARSER;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ReqUpdatesGetState, Builder> implements ReqUpdatesGetStateOrBuilder {
        private Builder() {
            super(ReqUpdatesGetState.DEFAULT_INSTANCE);
        }
    }

    private ReqUpdatesGetState() {
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqUpdatesGetState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every builder starts from the default instance, so building without changes yields an empty
     * message.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqUpdatesGetState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean done = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqUpdatesGetState();
            case IS_INITIALIZED:
                // There are no required fields, so the non-null reply always reports the message
                // as initialized.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqUpdatesGetState other = (ReqUpdatesGetState) arg1;
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // With no fields there is nothing to merge, so the visit returns this unchanged.
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Each field read is skipped and dropped; tag 0 (end of input) or a false
                        // from skipField (end-group tag) stops the loop, so any well-formed input
                        // parses to an empty message.
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Malformed input still fails here, wrapped in a RuntimeException that
                        // carries this instance.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The outer check skips the lock once the parser exists; the inner check keeps a
                // second thread from replacing it.
                if (PARSER == null) {
                    synchronized (ReqUpdatesGetState.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached value is reused when present; otherwise the size is 0 and is stored for the
        // next call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    /**
     * Nothing to write: the encoding is empty, which matches the zero size above.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }
}
