/*
 * Defines a protobuf-lite message with no content, so serialization writes zero bytes and any
 * parsed fields are thrown away. The base class invokes dynamicMethod for each lifecycle step,
 * from creating instances and builders through initialization checks, stream merging and parser
 * lookup. The frozen DEFAULT_INSTANCE made during class loading is shared by newBuilder,
 * getDefaultInstance and parser(), and the parser itself is built on first use.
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
 * Request for phone revoke. No caller sets any field on it, so it carries none; the session
 * key in RequestPacket identifies the account.
 */
public final class ReqPhoneRevoke extends
        GeneratedMessageLite<ReqPhoneRevoke, ReqPhoneRevoke.Builder> implements
        ReqPhoneRevokeOrBuilder {
    private ReqPhoneRevoke() {
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // No fields: the message is always empty on the wire.
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Only the first call gets past this check, since it replaces the -1 sentinel with the
        // cached 0.
        if (size != -1) return size;

        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqPhoneRevoke();
            }
            case IS_INITIALIZED: {
                // Non-null means initialized to the base class, and with nothing required that is
                // always the answer.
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
                ReqPhoneRevoke other = (ReqPhoneRevoke) arg1;
                // No fields to copy or compare, so merge and equality both end with this unchanged
                // instance.
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // The loop runs until a 0 tag shows the end of input or skipField reports
                        // it cannot go on.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Each field present on the wire is skipped, so its data is lost;
                                // an end-group tag makes skipField return false and ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped in RuntimeException because dynamicMethod declares no checked
                    // exceptions; the partly read message rides along as the unfinished one.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // An IOException is first recast as InvalidProtocolBufferException, so callers
                    // meet one exception type for every parse failure.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM falls through into this case after its loop, so it too returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Checking twice around the class lock lets later calls skip locking while still
                // creating only one parser.
                if (PARSER == null) {
                    synchronized (ReqPhoneRevoke.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ReqPhoneRevoke>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        // toBuilder starts the builder from the frozen default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqPhoneRevoke, Builder> implements
            ReqPhoneRevokeOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final ReqPhoneRevoke DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqPhoneRevoke();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqPhoneRevoke getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqPhoneRevoke> PARSER;

    public static Parser<ReqPhoneRevoke> parser() {
        // Delegates to GET_PARSER above, so the shared parser exists after the first call.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
