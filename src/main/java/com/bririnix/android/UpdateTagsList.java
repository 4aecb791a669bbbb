/*
 * Holds a list of Tag messages and converts it to and from the protobuf wire format, where each
 * tag is one field 1 record. Callers build instances through Builder, which copies the shared
 * frozen default before each change and then appends through the private addTags. Encoding runs
 * through writeTo and the cached getSerializedSize. Decoding and the other framework hooks are
 * dispatched by dynamicMethod, whose stream case appends one Tag per field 1 record.
 * DEFAULT_INSTANCE is created and frozen in the static block, and it serves as the builder base,
 * the parser prototype and the return value of several hooks.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Update carrying the whole tag list as repeated field 1.
 */
public final class UpdateTagsList extends
        GeneratedMessageLite<UpdateTagsList, UpdateTagsList.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private UpdateTagsList() {
        tags_ = emptyProtobufList();
    }

    /**
     * Starts as the list from emptyProtobufList(), which rejects changes, so the first append
     * always replaces it with a mutable copy.
     */
    private com.google.protobuf.Internal.ProtobufList<Tag> tags_;

    public List<Tag> getTagsList() {
        return tags_;
    }

    private void addTags(Tag value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Copy on first add: the empty list installed by the constructor, or a list frozen by
        // MAKE_IMMUTABLE, cannot take an add, so it is swapped for a mutable copy first.
        if (!tags_.isModifiable()) {
            tags_ = mutableCopy(tags_);
        }
        tags_.add(value);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each element is written as its own length-delimited field 1 record, in list order; an
        // empty list writes no bytes at all.
        for (int i = 0; i < tags_.size(); i++) {
            output.writeMessage(1, tags_.get(i));
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once stored, the value is reused on every
        // later call, which is correct only while the list no longer changes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < tags_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, tags_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateTagsList();
            }
            case IS_INITIALIZED: {
                // No field is checked here, so every instance counts as initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the list, so a later add through this instance takes the copy path in
                // addTags.
                tags_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UpdateTagsList other = (UpdateTagsList) arg1;
                // The visitor decides the result for the whole list, for example combining the
                // entries of both messages when merging, or comparing them when testing equality.
                tags_ = visitor.visitList(tags_, other.tags_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // readTag returns 0 at the end of the input, and that ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 is field 1 with wire type 2, that is (1 << 3) | 2. Each
                            // occurrence appends one Tag, so a stream with three such records
                            // yields a list of three.
                            case 10:
                                if (!tags_.isModifiable()) {
                                    tags_ = mutableCopy(tags_);
                                }
                                tags_.add(input.readMessage(Tag.parser(), extensionRegistry));
                                break;
                            default: {
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Errors are rethrown unchecked with this partly filled instance attached, so
                    // the fields read before the failure remain available to the caller.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Reached directly and also by fall-through after a completed stream merge, which
            // therefore returns DEFAULT_INSTANCE as well.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates the parser once, even when
                // the first calls run concurrently, and later calls skip the lock.
                if (PARSER == null) {
                    synchronized (UpdateTagsList.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateTagsList>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        // The builder starts from the frozen default, so its first change clones that default
        // instead of altering it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<UpdateTagsList, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addTags(Tag value) {
            // Gives the builder its own instance before it changes anything, so the shared default
            // and messages already built stay unchanged.
            copyOnWrite();
            instance.addTags(value);
            return this;
        }
    }

    private static final UpdateTagsList DEFAULT_INSTANCE;
    static {
        // Must finish before any builder or parser is made, since both use DEFAULT_INSTANCE as
        // their prototype. makeImmutable also freezes the empty tag list it holds.
        DEFAULT_INSTANCE = new UpdateTagsList();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateTagsList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateTagsList> PARSER;

    public static Parser<UpdateTagsList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
