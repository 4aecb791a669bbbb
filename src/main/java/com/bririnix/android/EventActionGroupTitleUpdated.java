/*
 * Carries a single title string and moves it to and from the protocol buffer wire format. An empty
 * title is the default and is neither written nor counted, and the computed size is cached on
 * first use. The protobuf lite runtime drives creation, merging, stream parsing and parser lookup
 * through dynamicMethod, with the frozen default instance as the template for builders and the
 * parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionGroupTitleUpdated extends
        GeneratedMessageLite<EventActionGroupTitleUpdated, EventActionGroupTitleUpdated.Builder> implements
        EventActionGroupTitleUpdatedOrBuilder {
    private static final EventActionGroupTitleUpdated defaultInstance = new EventActionGroupTitleUpdated();
    /**
     * Created on first request in GET_PARSER; volatile so the published parser is seen fully built
     * by other threads.
     */
    private static volatile Parser<EventActionGroupTitleUpdated> PARSER;
    /**
     * Starts as the empty string, which every method here treats as unset.
     */
    private String title_ = "";

    static {
        // Runs after the field initializer above because static initializers execute in source
        // order, freezing the shared instance before any use.
        defaultInstance.makeImmutable();
    }

    private EventActionGroupTitleUpdated() {
    }

    public static EventActionGroupTitleUpdated getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<EventActionGroupTitleUpdated> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Empty means default and is skipped; "abc" is written as tag byte 10, length 3, then its
        // 3 UTF-8 bytes.
        if (!this.title_.isEmpty()) {
            output.writeString(1, getTitle());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; otherwise the cached total is returned without looking at
        // title_ again.
        if (size != -1) {
            return size;
        }
        if (this.title_.isEmpty()) {
            size = 0;
        } else {
            // Tag byte, varint length and UTF-8 bytes: "abc" gives 1 + 1 + 3 = 5 bytes.
            size = 0 + CodedOutputStream.computeStringSize(1, getTitle());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getTitle() {
        return this.title_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionGroupTitleUpdated();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionGroupTitleUpdated other = (EventActionGroupTitleUpdated) arg1;
                // XOR with true negates isEmpty, so a non-empty title counts as present and an
                // empty title in other is treated as absent.
                this.title_ = visitor.visitString(this.title_.isEmpty() ^ true, this.title_, other.title_.isEmpty() ^ true, other.title_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input; tag 10 is field 1 with the
                        // length-delimited wire type, (1 << 3) | 2.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 10) {
                                // Other fields are skipped without being kept; false from
                                // skipField means an end-group tag and stops reading.
                                if (!input.skipField(tag)) {
                                    break;
                                }
                            } else {
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, wrapped below; a repeated field
                                // 1 overwrites the earlier title.
                                this.title_ = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors are recast with the same message so both failure kinds carry
                        // the partly read instance.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Double-checked locking on the class: the first test skips the lock once set, the
                // second keeps racing threads from building two parsers.
                if (PARSER == null) {
                    synchronized (EventActionGroupTitleUpdated.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Starts from the default instance; with a private constructor, new builders come only through
     * NEW_BUILDER.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<EventActionGroupTitleUpdated, Builder> implements
            EventActionGroupTitleUpdatedOrBuilder {
        private Builder() {
            super(EventActionGroupTitleUpdated.defaultInstance);
        }
    }
}
