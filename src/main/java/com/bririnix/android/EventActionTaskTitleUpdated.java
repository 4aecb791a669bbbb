/*
 * Defines an event message holding one UTF-8 title string, with the hooks the protobuf lite
 * runtime calls to encode, decode, merge and build it. The title is encoded as length-delimited
 * field 1 and left out when empty. dynamicMethod serves new instances, builders, merges and the
 * shared parser, and the builders and parser start from the default instance frozen in the static
 * block.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskTitleUpdated extends GeneratedMessageLite<EventActionTaskTitleUpdated, EventActionTaskTitleUpdated.Builder> implements EventActionTaskTitleUpdatedOrBuilder {
    private static final EventActionTaskTitleUpdated defaultInstance = new EventActionTaskTitleUpdated();
    private static volatile Parser<EventActionTaskTitleUpdated> PARSER;
    /**
     * The title starts as the empty string, and decoding only assigns strings read from the input,
     * so the isEmpty checks below never see null.
     */
    private String title_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskTitleUpdated, EventActionTaskTitleUpdated.Builder> implements EventActionTaskTitleUpdatedOrBuilder {
        private Builder() {
            super(EventActionTaskTitleUpdated.defaultInstance);
        }
    }

    static {
        defaultInstance.makeImmutable();
    }

    private EventActionTaskTitleUpdated() {
    }

    public static EventActionTaskTitleUpdated getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionTaskTitleUpdated> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty title is left out, so a default message encodes to zero bytes.
        if (!this.title_.isEmpty()) {
            output.writeString(1, getTitle());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; otherwise the cached value is reused.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.title_.isEmpty()) {
            // The field costs a tag byte, a length varint, then the UTF-8 bytes: "abc" costs 1 + 1
            // + 3 = 5 bytes, and the two-byte character "é" costs 4.
            size = 0 + CodedOutputStream.computeStringSize(1, getTitle());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getTitle() {
        return this.title_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionTaskTitleUpdated();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionTaskTitleUpdated other = (EventActionTaskTitleUpdated) arg1;
                // x.isEmpty() ^ true means non-empty; the merge visitor takes the other message's
                // title only if it is non-empty and otherwise keeps this one.
                this.title_ = visitor.visitString(this.title_.isEmpty() ^ true, this.title_, other.title_.isEmpty() ^ true, other.title_);
                GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 =
                            // 10.
                            if (tag == 10) {
                                // Invalid UTF-8 throws InvalidProtocolBufferException, which the
                                // catch below turns into an unchecked exception.
                                this.title_ = input.readStringRequireUtf8();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The rethrown exception carries this message with whatever was read
                        // before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER creates the parser only once.
                if (PARSER == null) {
                    synchronized (EventActionTaskTitleUpdated.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }
}
