/*
 * Carries a protobuf lite message with a user id (field 1, int64) and an embedded Image message
 * (field 2). The nested Builder copies the message before each private setter runs. Image presence
 * is tracked by a null reference: hasImage reports it, and getImage substitutes the default Image.
 * writeTo and getSerializedSize emit the id when non-zero and the image when present.
 * dynamicMethod handles copies, merging, stream parsing with merge of repeated image occurrences,
 * and the shared default instance and parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Update of a user's image: userId (1) and image (2); an unset image means it was removed.
 */
public final class UpdateUserImage extends
        GeneratedMessageLite<UpdateUserImage, UpdateUserImage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private UpdateUserImage() {
    }

    /**
     * Zero means unset and is left off the wire.
     */
    private long userId_;

    public long getUserId() {
        return userId_;
    }

    private void setUserId(long value) {
        userId_ = value;
    }

    /**
     * Null marks an absent image. getImage never returns null, so callers needing to tell absent
     * from empty must check hasImage.
     */
    private Image image_;

    public boolean hasImage() {
        return image_ != null;
    }

    public Image getImage() {
        return image_ == null ? Image.getDefaultInstance() : image_;
    }

    /**
     * Null is rejected, so the image field becomes absent only when it is never set.
     */
    private void setImage(Image value) {
        if (value == null) {
            throw new NullPointerException();
        }
        image_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (userId_ != 0L) {
            output.writeInt64(1, userId_);
        }
        // Presence depends on the reference, not the content: an empty Image still writes field 2
        // as a zero-length message.
        if (image_ != null) {
            output.writeMessage(2, getImage());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet cached. Example: user id 7 with an empty image gives 2 bytes for field
        // 1 plus 2 for field 2 (tag byte 18 and a length byte of 0), total 4. Any image content
        // adds its own size on top of the length.
        if (size != -1) return size;

        size = 0;
        if (userId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, userId_);
        }
        if (image_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getImage());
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
                return new UpdateUserImage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UpdateUserImage other = (UpdateUserImage) arg1;
                // A merging visitor takes other's user id only when it is non-zero.
                userId_ = visitor.visitLong(userId_ != 0L, userId_,
                        other.userId_ != 0L, other.userId_);
                // For a merge, two present images are combined field by field; when only one is
                // present, that one is kept.
                image_ = visitor.visitMessage(image_, other.image_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                userId_ = input.readInt64();
                                break;
                            // Tag 18 is field 2, length-delimited (2*8+2). If an image was already
                            // read, the new occurrence is merged into it instead of replacing it,
                            // as protobuf requires for a singular message field that appears more
                            // than once.
                            case 18: {
                                Image.Builder subBuilder = null;
                                if (image_ != null) {
                                    subBuilder = image_.toBuilder();
                                }
                                image_ = input.readMessage(Image.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(image_);
                                    // buildPartial is used because the merged image only needs to
                                    // hold the combined data, with no initialization check at this
                                    // point.
                                    image_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed message is attached and the error is wrapped unchecked. An
                    // IOException is first converted to an InvalidProtocolBufferException with the
                    // same text.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // The parsing case has no return, so a completed parse reaches this case and returns
            // the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile parser is created at most once and is
                // safely visible to every thread.
                if (PARSER == null) {
                    synchronized (UpdateUserImage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateUserImage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Operation kinds not handled above are rejected.
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * copyOnWrite before each change keeps the builder's instance private, so images and ids
     * already built into other messages stay fixed.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<UpdateUserImage, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUserId(long value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        public Builder setImage(Image value) {
            copyOnWrite();
            instance.setImage(value);
            return this;
        }
    }

    private static final UpdateUserImage DEFAULT_INSTANCE;
    static {
        // Frozen at class load; builders start from it and the parser uses it as its template.
        DEFAULT_INSTANCE = new UpdateUserImage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateUserImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateUserImage> PARSER;

    public static Parser<UpdateUserImage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
