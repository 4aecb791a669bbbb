/*
 * Defines an event message with no fields, along with the hooks the protobuf lite runtime calls on
 * it. It always encodes to zero bytes, merging changes nothing, and decoding reads past every
 * field it meets. dynamicMethod still serves new instances, builders and one shared parser, and
 * the builders and parser start from the default instance frozen in the static block.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskUserAccepted extends GeneratedMessageLite<EventActionTaskUserAccepted, EventActionTaskUserAccepted.Builder> implements EventActionTaskUserAcceptedOrBuilder {
    private static final EventActionTaskUserAccepted defaultInstance = new EventActionTaskUserAccepted();
    private static volatile Parser<EventActionTaskUserAccepted> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskUserAccepted, EventActionTaskUserAccepted.Builder> implements EventActionTaskUserAcceptedOrBuilder {
        private Builder() {
            super(EventActionTaskUserAccepted.defaultInstance);
        }
    }

    static {
        defaultInstance.makeImmutable();
    }

    private EventActionTaskUserAccepted() {
    }

    public static EventActionTaskUserAccepted getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionTaskUserAccepted> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * There are no fields, so nothing is ever written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        // The size is always 0; it is still cached, so the -1 "not computed" marker is cleared
        // after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionTaskUserAccepted();
            // A non-null answer tells the runtime the message is initialized, which holds
            // trivially with no fields.
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // With no fields to merge, this case leaves the message unchanged and returns it.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionTaskUserAccepted other = (EventActionTaskUserAccepted) arg1;
                GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 marks end of input, and an end-group tag makes skipField return
                        // false; either ends the loop. Every other field is skipped, so
                        // well-formed input always yields an empty message.
                        if (tag != 0 && input.skipField(tag)) {
                            continue;
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Malformed input still fails: the error is rethrown unchecked with this
                        // message attached, and I/O errors are wrapped first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // One shared parser, created lazily under the class lock and published through the
                // volatile field.
                if (PARSER == null) {
                    synchronized (EventActionTaskUserAccepted.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Stream merges and GET_DEFAULT_INSTANCE both return the frozen default instance.
        return defaultInstance;
    }
}
