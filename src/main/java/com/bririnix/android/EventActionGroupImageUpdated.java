/*
 * Wraps one optional Image submessage as a protobuf lite message and converts it to and from the
 * wire format. The field counts as absent while image_ is null: writeTo and getSerializedSize then
 * emit nothing, getImage returns Image's default instance and hasImage reports false. Parsing
 * reads field 1 as a length-delimited Image and merges repeated occurrences into one.
 * dynamicMethod is the dispatch point the protobuf runtime calls for instances, builders, merging,
 * parsing and the lazily built shared parser, and the default instance is frozen at class load
 * before any of these use it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionGroupImageUpdated extends GeneratedMessageLite<EventActionGroupImageUpdated, EventActionGroupImageUpdated.Builder> implements EventActionGroupImageUpdatedOrBuilder {
    private static final EventActionGroupImageUpdated DEFAULT_INSTANCE;
    private static volatile Parser<EventActionGroupImageUpdated> PARSER;
    /**
     * Null marks field 1 as unset, which differs from holding an Image equal to its default.
     */
    private Image image_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EventActionGroupImageUpdated, Builder> implements EventActionGroupImageUpdatedOrBuilder {
        private Builder() {
            // Builders start from the shared default instance, whose image_ is null.
            super(EventActionGroupImageUpdated.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new EventActionGroupImageUpdated();
        // Frozen so the shared default handed out by getDefaultInstance and the parser stays
        // read-only.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventActionGroupImageUpdated() {
    }

    public static EventActionGroupImageUpdated getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventActionGroupImageUpdated> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.image_ != null) {
            // Written as field 1, wire type 2: tag byte 10, a length varint, then the Image bytes.
            output.writeMessage(1, getImage());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means the size has not been computed; otherwise the cached value is reused.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.image_ != null) {
            // Tag byte plus length prefix plus the Image's own size; a 5-byte Image gives 1 + 1 +
            // 5 = 7.
            size = 0 + CodedOutputStream.computeMessageSize(1, getImage());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public Image getImage() {
        // Never returns null: an unset field reads as Image's default instance, so hasImage is the
        // way to tell unset from empty.
        return this.image_ == null ? Image.getDefaultInstance() : this.image_;
    }

    public boolean hasImage() {
        return this.image_ != null;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionGroupImageUpdated();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                EventActionGroupImageUpdated other = (EventActionGroupImageUpdated) arg1;
                // The visitor decides how the two images combine; a null on either side stands for
                // an unset field.
                this.image_ = visitor.visitMessage(this.image_, other.image_);
                GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is (field 1 << 3) | wire type 2, the length-delimited Image.
                            if (tag == 10) {
                                // An Image already read earlier in the stream becomes a builder,
                                // so a repeated field 1 merges into it instead of replacing it.
                                com.google.protobuf.GeneratedMessageLite.Builder subBuilder = this.image_ != null ? (Image.Builder) this.image_.toBuilder() : null;
                                this.image_ = (Image) input.readMessage(Image.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.image_);
                                    // buildPartial returns the merged Image without an
                                    // initialization check.
                                    this.image_ = (Image) subBuilder.buildPartial();
                                }
                                continue;
                            }
                            // Unknown fields are skipped and dropped; a false here (end-group tag)
                            // ends parsing like tag 0 does.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message is attached, and the exception is wrapped
                        // unchecked because dynamicMethod declares none.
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
                    // Double-checked locking on the volatile PARSER builds the parser once across
                    // threads.
                    synchronized (EventActionGroupImageUpdated.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Stream merging and GET_DEFAULT_INSTANCE both end here.
        return DEFAULT_INSTANCE;
    }
}
