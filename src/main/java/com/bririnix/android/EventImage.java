/*
 * Pairs an optional nested image message (field 1) with a caption string (field 2) as a
 * protobuf-lite message. The MERGE_FROM_STREAM branch of dynamicMethod parses both into a fresh
 * instance. writeTo and getSerializedSize emit the same fields in the same order and leave out a
 * null image and an empty caption, so the cached size agrees with the output. The shared default
 * instance, frozen in the static block, seeds the builder and the lazily built parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class EventImage extends GeneratedMessageLite<EventImage, EventImage.Builder> implements EventImageOrBuilder {
    private static final EventImage defaultInstance = new EventImage();
    public static EventImage getDefaultInstance() {
        return defaultInstance;
    }
    public static com.google.protobuf.Parser<EventImage> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Null until read from the stream; getImage substitutes the default instance of Image.
     */
    private Image image;
    /**
     * An empty string stands for unset: it is neither written nor counted in the size.
     */
    private String caption = "";

    private EventImage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventImage, EventImage.Builder> implements EventImageOrBuilder {
        private Builder() {
            super(EventImage.defaultInstance);
        }

    }

    @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                                   Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventImage();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {

                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventImage other = (EventImage) arg1;
                image = visitor.visitMessage(image, other.image);
                // Each side's presence is passed as non-emptiness, so an empty caption is treated
                // as absent when the visitor combines the two.
                caption = visitor.visitString(!caption.isEmpty(), caption,
                        !other.caption.isEmpty(), other.caption);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2, the length-delimited image field. An image that
                            // was already set is merged with the new one rather than replaced.
                            case 10: {
                                Image.Builder builder = null;
                                if (image != null) {
                                    builder = (Image.Builder) image.toBuilder();
                                }
                                image = input.readMessage(Image.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(image);
                                    image = (Image) builder.buildPartial();
                                }

                                break;
                            }
                            // 18 = (2 << 3) | 2, the caption. A later occurrence overwrites an
                            // earlier one, and bytes that are not valid UTF-8 raise
                            // InvalidProtocolBufferException.
                            case 18: {
                                caption = input.readStringRequireUtf8();

                                break;
                            }
                            default: {
                                // Unknown tags are skipped, and a false return on an end-group tag
                                // stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod cannot throw checked exceptions; the
                        // partial message travels with the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
                    } finally {

                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER, so only one parser is built and
                // every thread sees the same one.
                if (PARSER == null) {    synchronized (EventImage.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }
    private static volatile com.google.protobuf.Parser<EventImage> PARSER;

    public Image getImage() {
        return image == null ? Image.getDefaultInstance() : image;
    }
    public String getCaption() {
        return caption;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {

        if (image != null) {
            output.writeMessage(1, getImage());
        }
        // Example: the caption "hi" writes tag byte 18, then length byte 2, then its 2 UTF-8
        // bytes.
        if (!caption.isEmpty()) {
            output.writeString(2, getCaption());
        }
    }

    @Override
    public int getSerializedSize() {
        // Computed once and cached, with -1 marking not yet computed. For the caption "hi",
        // computeStringSize gives 1 + 1 + 2 = 4, plus whatever the image field adds.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (image != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getImage());
        }
        if (!caption.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getCaption());
        }
        memoizedSerializedSize = size;
        return size;
    }

    static {
        defaultInstance.makeImmutable();
    }
}
