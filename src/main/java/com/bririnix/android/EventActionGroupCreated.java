/*
 * Defines a protobuf lite message with no fields: it serializes to zero bytes, and parsing only
 * skips whatever fields the input holds. dynamicMethod is the dispatch point the protobuf runtime
 * calls to create instances and builders, merge, parse and fetch the lazily built shared parser.
 * The static default instance is frozen at class load, before any builder or parser is made from
 * it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionGroupCreated extends GeneratedMessageLite<EventActionGroupCreated, EventActionGroupCreated.Builder> implements EventActionGroupCreatedOrBuilder {
    private static final EventActionGroupCreated DEFAULT_INSTANCE;
    private static volatile Parser<EventActionGroupCreated> PARSER;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EventActionGroupCreated, Builder> implements EventActionGroupCreatedOrBuilder {
        private Builder() {
            // Builders start from the shared default instance; with no fields to hold, every built
            // message matches it in content.
            super(EventActionGroupCreated.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new EventActionGroupCreated();
        // Frozen so the shared instance handed out by getDefaultInstance and used by the parser
        // stays read-only.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventActionGroupCreated() {
    }

    public static EventActionGroupCreated getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventActionGroupCreated> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; after the first call the cached 0 is returned.
        if (size != -1) {
            return size;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionGroupCreated();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Neither side has fields, so a merge has nothing to copy and returns this message
                // unchanged.
                EventActionGroupCreated eventActionGroupCreated = (EventActionGroupCreated) arg1;
                GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // The loop ends at end of input (tag 0) or on an end-group tag; every
                        // other field is skipped and discarded, so well-formed input parses to an
                        // empty message.
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message rides along on the exception, wrapped unchecked
                        // because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    // Double-checked locking on the volatile PARSER creates it at most once across
                    // threads.
                    synchronized (EventActionGroupCreated.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a stream merge and for GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }
}
