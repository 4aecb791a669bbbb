/*
 * Defines a protobuf-lite message that has no fields, so it serializes to nothing and a parse
 * discards every field it meets. All work goes through dynamicMethod, which the base message class
 * calls to make instances and builders, merge, read from a stream and create the shared parser on
 * first use. One immutable default instance, set up when the class loads, serves
 * getDefaultInstance, the parser and each new Builder.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskUserLeft extends GeneratedMessageLite<EventActionTaskUserLeft, EventActionTaskUserLeft.Builder> implements EventActionTaskUserLeftOrBuilder {
    private static final EventActionTaskUserLeft DEFAULT_INSTANCE = new EventActionTaskUserLeft();
    /**
     * Left null until GET_PARSER first runs; volatile so readers outside the lock see the finished
     * object.
     */
    private static volatile Parser<EventActionTaskUserLeft> PARSER;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int i = 0;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionTaskUserLeft();
            case IS_INITIALIZED:
                // Returning any non-null object marks the message as initialized; there are no
                // required fields to test.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionTaskUserLeft other = (EventActionTaskUserLeft) arg1;
                // No fields to merge.
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Loops until tag 0 marks the end of input or skipField returns false for a tag it
                // cannot skip; every other field is dropped.
                while (i == 0) {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag == 0 || !codedInputStream.skipField(tag)) {
                            i = 1;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod cannot throw checked exceptions;
                        // the partial message travels with the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException becomes an InvalidProtocolBufferException first, so
                        // both failures look the same to callers.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The first check avoids locking once the parser exists; the second, under the
                // lock, keeps two threads from creating two parsers.
                if (PARSER == null) {
                    synchronized (EventActionTaskUserLeft.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Only the stream-merge case falls through to here; the data it read stays in this.
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // The inherited cache holds -1 until first computed, then the empty body's size of 0.
        if (this.memoizedSerializedSize != -1) {
            return this.memoizedSerializedSize;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    public static EventActionTaskUserLeft getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventActionTaskUserLeft> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventActionTaskUserLeft() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskUserLeft, Builder> implements EventActionTaskUserLeftOrBuilder {
        private Builder() {
            super(EventActionTaskUserLeft.DEFAULT_INSTANCE);
        }
    }
}
