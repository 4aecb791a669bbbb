/*
 * Holds one boolean flag as a protobuf lite message and converts it to and from the wire format.
 * writeTo and getSerializedSize both leave the flag out when it is false, so a false message
 * encodes to zero bytes and a true one to two. dynamicMethod is the single dispatch point the
 * protobuf runtime calls to create instances and builders, merge two messages, parse a stream and
 * fetch the shared parser. The static default instance is frozen at class load, before any builder
 * or parser is made from it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionEventDeleted extends GeneratedMessageLite<EventActionEventDeleted, EventActionEventDeleted.Builder> implements EventActionEventDeletedOrBuilder {
    private static final EventActionEventDeleted DEFAULT_INSTANCE;
    private static volatile Parser<EventActionEventDeleted> PARSER;
    /**
     * Field 1; false is the proto3 default and is never put on the wire.
     */
    private boolean deleted_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EventActionEventDeleted, Builder> implements EventActionEventDeletedOrBuilder {
        private Builder() {
            // Every builder starts from the shared default instance, so a fresh builder reads as
            // deleted = false.
            super(EventActionEventDeleted.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new EventActionEventDeleted();
        // Frozen so the shared instance handed out by getDefaultInstance, builders and the parser
        // stays read-only.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventActionEventDeleted() {
    }

    public static EventActionEventDeleted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventActionEventDeleted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.deleted_) {
            // Encoded as field 1, varint: tag byte 8 followed by the byte 1 for true.
            output.writeBool(1, this.deleted_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; any other value is the cached result of an
        // earlier call.
        if (size != -1) {
            return size;
        }
        size = 0;
        boolean deleted = this.deleted_;
        if (deleted) {
            // For true this is one tag byte plus one value byte, so size = 2; false leaves size at
            // 0.
            size = 0 + CodedOutputStream.computeBoolSize(1, deleted);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean getDeleted() {
        return this.deleted_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionEventDeleted();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                EventActionEventDeleted other = (EventActionEventDeleted) arg1;
                boolean deleted = this.deleted_;
                boolean otherDeleted = other.deleted_;
                // The presence flags passed are the values themselves, so false counts as unset:
                // merging in a true sets this flag, while a false in the other message leaves this
                // one's value.
                this.deleted_ = visitor.visitBoolean(deleted, deleted, otherDeleted, otherDeleted);
                GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag yields 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is (field 1 << 3) | wire type 0, the varint form of the flag;
                            // a later occurrence overwrites an earlier one.
                            if (tag == 8) {
                                this.deleted_ = input.readBool();
                                continue;
                            }
                            // Other fields are skipped and dropped; skipField returns false on an
                            // end-group tag, which also stops parsing.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels with the exception, wrapped unchecked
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
                    // Double-checked locking on the volatile field builds the parser at most once,
                    // even under concurrent first calls.
                    synchronized (EventActionEventDeleted.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Stream merging and GET_DEFAULT_INSTANCE both break out to this return.
        return DEFAULT_INSTANCE;
    }
}
