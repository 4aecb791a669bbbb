/*
 * Defines a protobuf-lite message with no fields, so every instance encodes to zero bytes and
 * parsing only skips what the input holds. The base class routes its lifecycle requests through
 * dynamicMethod: new instances, builders, initialization checks, stream merges and the parser. One
 * immutable DEFAULT_INSTANCE, built in the static block, backs newBuilder, getDefaultInstance and
 * parser(), and the parser is made lazily on first request.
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
 * Request for invite info. No caller sets any field on it, so it carries none; the session
 * key in RequestPacket identifies the account.
 */
public final class ReqInvitesInfo extends
        GeneratedMessageLite<ReqInvitesInfo, ReqInvitesInfo.Builder> implements
        ReqInvitesInfoOrBuilder {
    private ReqInvitesInfo() {
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // No fields: the message is always empty on the wire.
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call, so later calls return the cached 0
        // at once.
        int size = memoizedSerializedSize;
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
                return new ReqInvitesInfo();
            }
            case IS_INITIALIZED: {
                // The base class reads any non-null answer as initialized; with no required fields
                // this check cannot fail.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No repeated or nested fields exist to freeze, so making the message immutable
                // needs no work here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReqInvitesInfo other = (ReqInvitesInfo) arg1;
                // With no fields there is nothing to merge or compare, so the visit leaves this
                // instance as it is.
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // readTag returns 0 at the end of input, which stops the loop; any other
                        // tag, whatever its field number, goes to skipField and is dropped rather
                        // than kept.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // skipField answers false on an end-group tag, which also ends
                                // reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so a parse error leaves as a
                    // RuntimeException carrying this partly read message as the unfinished one.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return of its own and falls through to here after its loop,
            // so a merge also answers DEFAULT_INSTANCE; a case placed between them would change
            // that.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER: racing first callers build at
                // most one parser, and the volatile write makes it visible to threads that skip
                // the lock.
                if (PARSER == null) {
                    synchronized (ReqInvitesInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ReqInvitesInfo>(DEFAULT_INSTANCE);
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
            GeneratedMessageLite.Builder<ReqInvitesInfo, Builder> implements
            ReqInvitesInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final ReqInvitesInfo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqInvitesInfo();
        // Freezing the shared default means builders that start from it must copy before changing
        // anything.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqInvitesInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqInvitesInfo> PARSER;

    public static Parser<ReqInvitesInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
