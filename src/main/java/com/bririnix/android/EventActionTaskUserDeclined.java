/*
 * Defines a protobuf-lite message with no fields, so every instance encodes to zero bytes and
 * parsing only skips what arrives. The base message class drives it through dynamicMethod, which
 * creates instances and builders, merges, parses from a stream and lazily builds the shared
 * parser. getSerializedSize and writeTo then report and write an empty body. A default instance,
 * frozen when the class loads, backs getDefaultInstance, the parser and each new Builder.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskUserDeclined extends GeneratedMessageLite<EventActionTaskUserDeclined, EventActionTaskUserDeclined.Builder> implements EventActionTaskUserDeclinedOrBuilder {
    private static final EventActionTaskUserDeclined DEFAULT_INSTANCE = new EventActionTaskUserDeclined();
    /**
     * Created on the first GET_PARSER request; volatile so a thread that skips the lock still sees
     * a fully built parser.
     */
    private static volatile Parser<EventActionTaskUserDeclined> PARSER;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int i = 0;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionTaskUserDeclined();
            case IS_INITIALIZED:
                // A non-null result here, rather than null, reports the message as initialized;
                // with no required fields there is nothing to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionTaskUserDeclined other = (EventActionTaskUserDeclined) arg1;
                // No fields to merge.
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Each unknown field is skipped; the loop ends at tag 0, the end of input, or when
                // skipField returns false, as it does for an end-group tag.
                while (i == 0) {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag == 0 || !codedInputStream.skipField(tag)) {
                            i = 1;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so a parse error leaves it
                        // wrapped in a RuntimeException with this partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into InvalidProtocolBufferException
                        // so callers see one error type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the outer test avoids the lock once the parser exists,
                // and the inner one stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (EventActionTaskUserDeclined.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM; the parsed content is held in this, not in the
        // returned object.
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // -1 in the inherited memoizedSerializedSize means the size has not been computed; with no
        // fields it is always 0.
        if (this.memoizedSerializedSize != -1) {
            return this.memoizedSerializedSize;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    public static EventActionTaskUserDeclined getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventActionTaskUserDeclined> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventActionTaskUserDeclined() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskUserDeclined, Builder> implements EventActionTaskUserDeclinedOrBuilder {
        private Builder() {
            super(EventActionTaskUserDeclined.DEFAULT_INSTANCE);
        }
    }
}
