/*
 * Holds an image id and a repeated list of Thumb messages as an immutable lite protobuf message.
 * Each thumbnail is written as its own field 2 entry, and parsing appends entries in stream order,
 * so list order survives a round trip. thumbs_ starts as a shared empty list, is copied into a
 * modifiable list before the first append, and is frozen by MAKE_IMMUTABLE. Builders start from
 * the frozen DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class Image extends
        GeneratedMessageLite<Image, Image.Builder> implements
        ProtoMarkerE1 {
    /**
     * Starting with a non-null empty list lets size and iteration run without null checks.
     */
    private Image() {
        thumbs_ = emptyProtobufList();
    }
    private long imageId_;
    public long getImageId() {
        return imageId_;
    }
    private com.google.protobuf.Internal.ProtobufList<Thumb> thumbs_;
    /**
     * Returns the internal list itself, with no copy; once frozen by MAKE_IMMUTABLE it cannot be
     * modified through this view.
     */
    public java.util.List<Thumb> getThumbsList() {
        return thumbs_;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (imageId_ != 0L) {
            output.writeInt64(1, imageId_);
        }
        // Thumbnails go out in list order, empty ones included, each with its own tag and length
        // prefix.
        for (int i = 0; i < thumbs_.size(); i++) {
            output.writeMessage(2, thumbs_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; the cache is never reset here, so fields must not change
        // after the first call.
        if (size != -1) return size;

        size = 0;
        if (imageId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, imageId_);
        }
        for (int i = 0; i < thumbs_.size(); i++) {
            // Each entry costs tag, length varint and the thumbnail's own size: a 10-byte
            // thumbnail adds 1 + 1 + 10 = 12, and an empty one adds 2.
            size += CodedOutputStream
                    .computeMessageSize(2, thumbs_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static com.google.protobuf.Parser<Image> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Image, Builder> implements
            ProtoMarkerE1 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Entry point used by the lite runtime for building, merging and parsing.
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Image();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the thumbnail list so neither a finished message nor the shared default
                // can be changed through getThumbsList.
                thumbs_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor =
                        (GeneratedMessageLite.Visitor) arg0;
                Image other = (Image) arg1;
                // On merge, a nonzero id in other overwrites this one, while visitList appends
                // other's thumbnails after these instead of merging them pairwise.
                imageId_ = visitor.visitLong(imageId_ != 0L,
                        imageId_, other.imageId_ != 0L, other.imageId_);
                thumbs_ = visitor.visitList(thumbs_, other.thumbs_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 8 is field 1 as a varint; tag 18 is field 2 length-delimited, one
                        // per thumbnail.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                imageId_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                // The initial empty list and any frozen list cannot be appended
                                // to, so a modifiable copy is taken before the first add.
                                if (!thumbs_.isModifiable()) {
                                    thumbs_ = GeneratedMessageLite.mutableCopy(thumbs_);
                                }
                                // Each occurrence becomes a new element; unlike a single
                                // sub-message field, nothing is merged into an earlier entry.
                                thumbs_.add(
                                        input.readMessage(Thumb.parser(), extensionRegistry));
                                break;
                            }
                            default: {
                                // Unlisted tags are skipped and dropped; an end-group tag makes
                                // skipField return false and ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse errors escape as a RuntimeException wrapping the protobuf
                        // exception, with this partly filled instance attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // When the read loop ends, MERGE_FROM_STREAM falls through to here and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field creates the parser once even when
                // threads race, and later calls skip the lock.
                if (PARSER == null) {    synchronized (Image.class) {
                    if (PARSER == null) {
                        PARSER =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<Image>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private int bitField0_;
    private static final Image DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Image();
        // Freezing the default also freezes its empty thumbnail list, so the shared instance stays
        // unchanged.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Image getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Image> PARSER;
}
