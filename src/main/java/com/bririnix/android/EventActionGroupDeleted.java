/*
 * Defines a protobuf lite message that carries no fields, so its encoding is always zero bytes and
 * parsing just skips any fields it meets. The protobuf runtime drives it through dynamicMethod,
 * which creates instances and builders, merges, reads from a stream and hands out a parser built
 * lazily from the default instance. That default instance is frozen in the static block before any
 * of these use it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionGroupDeleted extends GeneratedMessageLite<EventActionGroupDeleted, EventActionGroupDeleted.Builder> implements EventActionGroupDeletedOrBuilder {
    private static final EventActionGroupDeleted DEFAULT_INSTANCE;
    private static volatile Parser<EventActionGroupDeleted> PARSER;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EventActionGroupDeleted, Builder> implements EventActionGroupDeletedOrBuilder {
        private Builder() {
            // Each builder begins from the shared default instance, which already holds the
            // message's entire content.
            super(EventActionGroupDeleted.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new EventActionGroupDeleted();
        // Frozen at class load so the instance shared through getDefaultInstance and the parser
        // cannot be changed.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventActionGroupDeleted() {
    }

    public static EventActionGroupDeleted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventActionGroupDeleted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // A value other than -1 is the cached size from an earlier call, which is always 0 here.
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
                return new EventActionGroupDeleted();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                EventActionGroupDeleted eventActionGroupDeleted = (EventActionGroupDeleted) arg1;
                // With no fields on either side, merging leaves this message as it is.
                GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 (end of input) or a false from skipField (end-group tag) stops the
                        // loop; all other fields are read past and thrown away.
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception is unchecked because dynamicMethod declares none, and it
                        // carries the partly parsed message.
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
                    // The volatile field plus a second null check inside the lock ensure one
                    // parser is built even when threads race on the first call.
                    synchronized (EventActionGroupDeleted.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a finished stream merge both return the default instance here.
        return DEFAULT_INSTANCE;
    }
}
