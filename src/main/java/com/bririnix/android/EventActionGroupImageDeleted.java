/*
 * Represents a protobuf lite message with no fields: writeTo writes nothing, the size is 0, and
 * parsing consumes input by skipping each field it finds. The protobuf runtime reaches creation,
 * builders, merging, stream parsing and the shared parser through dynamicMethod. The default
 * instance is built and frozen in the static block, and both builders and the parser are created
 * from it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionGroupImageDeleted extends GeneratedMessageLite<EventActionGroupImageDeleted, EventActionGroupImageDeleted.Builder> implements EventActionGroupImageDeletedOrBuilder {
    private static final EventActionGroupImageDeleted DEFAULT_INSTANCE;
    private static volatile Parser<EventActionGroupImageDeleted> PARSER;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EventActionGroupImageDeleted, Builder> implements EventActionGroupImageDeletedOrBuilder {
        private Builder() {
            // Builders are seeded with the shared default instance; nothing else exists for them
            // to hold.
            super(EventActionGroupImageDeleted.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new EventActionGroupImageDeleted();
        // Freezing keeps the shared default read-only before getDefaultInstance or the parser
        // expose it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventActionGroupImageDeleted() {
    }

    public static EventActionGroupImageDeleted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventActionGroupImageDeleted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 is the not-yet-computed marker; once set, the stored 0 is returned directly.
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
                return new EventActionGroupImageDeleted();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                EventActionGroupImageDeleted eventActionGroupImageDeleted = (EventActionGroupImageDeleted) arg1;
                // Nothing to merge since the message has no fields, so this is returned as is.
                GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int t = input.readTag();
                        // Parsing stops on tag 0 at end of input or when skipField meets an
                        // end-group tag; any other field is skipped and lost.
                        if (t == 0 || !input.skipField(t)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in an unchecked exception, with the partly read message
                        // attached, because dynamicMethod declares no checked exceptions.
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
                    // Double-checked locking on the volatile PARSER means only the first caller
                    // builds it, even when several race.
                    synchronized (EventActionGroupImageDeleted.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Returned after a stream merge and for GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }
}
