/*
 * Holds a file's timestamp, name, type, size, MIME type and optional thumbnail as an immutable
 * lite protobuf message. Fields at their default (zero, empty string, absent thumbnail) are left
 * out of the encoding, so writeTo and getSerializedSize must test the same conditions in the same
 * order. Parsing goes through the MERGE_FROM_STREAM case of dynamicMethod, which fills a fresh
 * instance tag by tag. Builders start from the shared, frozen DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class File extends
        GeneratedMessageLite<File, File.Builder> implements
        FileOrBuilder {
    /**
     * Strings start empty rather than null because writeTo, getSerializedSize and the merge
     * visitor call isEmpty on them without null checks.
     */
    private File() {
        name_ = "";
        mimeType_ = "";
    }
    private long timestamp_;
    public long getTimestamp() {
        return timestamp_;
    }
    private String mimeType_;
    public String getMimeType() {
        return mimeType_;
    }
    private String name_;
    public String getName() {
        return name_;
    }
    private long size_;
    public long getSize() {
        return size_;
    }
    private Thumb thumb_;
    public boolean hasThumb() {
        return thumb_ != null;
    }
    /**
     * An absent thumbnail reads as the shared default Thumb, so this never returns null; hasThumb
     * tells absent from empty.
     */
    public Thumb getThumb() {
        return thumb_ == null ? Thumb.getDefaultInstance() : thumb_;
    }
    private int fileType_;
    /**
     * A wire number with no matching FileType constant is still kept in fileType_ and written back
     * unchanged, but is reported here as UNRECOGNIZED rather than null.
     */
    public FileType getFileType() {
        FileType result = FileType.forNumber(fileType_);
        return result == null ? FileType.UNRECOGNIZED : result;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields go out in ascending field number, each only when it differs from its default;
        // getSerializedSize must make the same checks or the cached size disagrees with the bytes
        // written.
        if (timestamp_ != 0L) {
            output.writeInt64(1, timestamp_);
        }
        if (!name_.isEmpty()) {
            output.writeString(2, getName());
        }
        if (fileType_ != FileType.FileUnknown.getNumber()) {
            output.writeEnum(3, fileType_);
        }
        if (size_ != 0L) {
            output.writeInt64(4, size_);
        }
        if (!mimeType_.isEmpty()) {
            output.writeString(5, getMimeType());
        }
        if (thumb_ != null) {
            output.writeMessage(7, getThumb());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the cache is never reset here, so fields must not change
        // after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (timestamp_ != 0L) {
            // Example: a timestamp of 300 costs one tag byte plus two varint bytes, 3 in all,
            // while any negative value takes ten varint bytes plus the tag.
            size += CodedOutputStream
                    .computeInt64Size(1, timestamp_);
        }
        if (!name_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getName());
        }
        if (fileType_ != FileType.FileUnknown.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(3, fileType_);
        }
        if (size_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, size_);
        }
        if (!mimeType_.isEmpty()) {
            // A string costs tag, length varint and UTF-8 bytes, so a MIME type of "text/plain"
            // adds 1 + 1 + 10 = 12.
            size += CodedOutputStream
                    .computeStringSize(5, getMimeType());
        }
        if (thumb_ != null) {
            // A present but empty thumbnail still adds 2 bytes, tag and zero length, because only
            // null is skipped.
            size += CodedOutputStream
                    .computeMessageSize(7, getThumb());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static com.google.protobuf.Parser<File> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    File, Builder> implements
            FileOrBuilder {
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
                return new File();
            }
            case IS_INITIALIZED: {
                // Nothing is checked, so every instance is reported initialized through this
                // non-null result.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor =
                        (GeneratedMessageLite.Visitor) arg0;
                File other = (File) arg1;
                // On merge, a nonzero or nonempty value in other replaces this one and a default
                // in other leaves it alone: merging other's timestamp 0 into 5 keeps 5.
                timestamp_ = visitor.visitLong(timestamp_ != 0L,
                        timestamp_, other.timestamp_ != 0L, other.timestamp_);
                name_ = visitor.visitString(
                        !name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                fileType_ = visitor.visitInt(fileType_ != 0, fileType_,
                        other.fileType_ != 0, other.fileType_);
                size_ = visitor.visitLong(size_ != 0L,
                        size_, other.size_ != 0L, other.size_);
                mimeType_ = visitor.visitString(
                        !mimeType_.isEmpty(), mimeType_,
                        !other.mimeType_.isEmpty(), other.mimeType_);
                thumb_ = visitor.visitMessage(thumb_, other.thumb_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {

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
                        // Each tag is the field number shifted left three bits plus the wire type:
                        // 8 is field 1 varint, 18 field 2 length-delimited, 58 field 7
                        // length-delimited; 0 ends the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                timestamp_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                // Malformed UTF-8 raises InvalidProtocolBufferException, which the
                                // catch below rewraps.
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            case 24: {
                                int rawValue = input.readEnum();

                                fileType_ = rawValue;
                                break;
                            }
                            case 32: {
                                size_ = input.readInt64();
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                mimeType_ = s;
                                break;
                            }
                            case 58: {
                                // merge into an already present thumb
                                Thumb.ThumbBuilder subBuilder = null;
                                if (thumb_ != null) {
                                    subBuilder = (Thumb.ThumbBuilder) thumb_.toBuilder();
                                }
                                thumb_ = input.readMessage(
                                        Thumb.parser(), extensionRegistry);
                                // A repeated field 7 does not replace the earlier thumbnail: the
                                // new one is merged into a builder copy of the old, so fields in
                                // the later occurrence win and the others stay.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(thumb_);
                                    thumb_ = (Thumb) subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unlisted tags are skipped and their contents dropped; skipField
                                // returns false on an end-group tag, which also ends the loop.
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
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the second null test stops two racing threads from both creating a parser.
                if (PARSER == null) {    synchronized (File.class) {
                    if (PARSER == null) {
                        PARSER =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<File>(DEFAULT_INSTANCE);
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

    private static final File DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new File();
        // Freezing the shared default makes it safe to hand the same object to every builder and
        // caller of getDefaultInstance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static File getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<File> PARSER;
}
