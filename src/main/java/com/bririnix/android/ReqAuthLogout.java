/*
 * Represents a logout request that carries no fields and is serialized with the protobuf lite
 * runtime. Its encoded form is always empty, because writeTo emits nothing and getSerializedSize
 * returns 0. Parsing with the shared parser built in dynamicMethod reads and discards every field
 * it meets, so any input that parses yields an empty message. newBuilder and Builder give callers
 * a way to make an instance from the frozen default.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqAuthLogout extends
        GeneratedMessageLite<ReqAuthLogout, ReqAuthLogout.Builder> implements
        ReqAuthLogoutOrBuilder {
    /**
     * Built in the field initializer and frozen by the static block right after it, before any
     * Builder copies from it.
     */
    private static final ReqAuthLogout DEFAULT_INSTANCE = new ReqAuthLogout();
    private static volatile Parser<ReqAuthLogout> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ReqAuthLogout() {
    }

    public static ReqAuthLogout getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The message has no fields, so nothing is written and the encoded message is zero bytes long.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
    }

    // Serialized size, cached after the first computation
    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // The size is always 0; storing it means later calls return at the -1 check.
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqAuthLogout();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // With no fields there is nothing to merge, so visiting leaves this message
                // unchanged.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqAuthLogout reqAuthLogout = (ReqAuthLogout) arg1;
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Every tag is skipped: the loop ends at tag 0 (end of input) or when skipField
                // returns false for an end-group tag. For example, the bytes 0x0A 0x01 0x41 (field
                // 1, length 1, one byte of data) are read and dropped.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Malformed input leaves as an unchecked exception that holds this message
                        // as the unfinished result.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        // Any other throwable passes through unchanged.
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second check inside the lock stops two threads from both creating a parser.
                if (PARSER == null) {
                    synchronized (ReqAuthLogout.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // The stream-merge branch and the default-instance branch both return the shared default
        // instance.
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqAuthLogout> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Has no setters because the message has no fields.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ReqAuthLogout, Builder> implements ReqAuthLogoutOrBuilder {
        private Builder() {
            super(ReqAuthLogout.DEFAULT_INSTANCE);
        }
    }
}
