/*
 * Holds a protobuf lite message with six fields: a 64-bit id (1), an enum kept as its raw number
 * (2), the strings title, summary and url (3 to 5) and an Image message (6). Serialization writes
 * the fields in number order and skips each one still at its default: id 0, a type equal to
 * WebpageUnknown's number, an empty string or a null image. Parsing reads tags until the input
 * ends. A repeated scalar or string replaces the earlier value, while a repeated image is merged
 * into the earlier one. A visitor merge takes other's non-default values and merges the images.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Protobuf type {@code Webpage}
 */
public final class Webpage extends GeneratedMessageLite<Webpage, Webpage.Builder> implements WebpageOrBuilder {
    private String url;
    private long id;
    /**
     * Null means field 6 is absent; getImage never returns null, and hasImage tests presence.
     */
    private Image image;
    /**
     * Kept as a raw number, so a value that WebpageStatus does not list still survives a read
     * followed by a write.
     */
    private int type;
    private String summary;
    private String title;

    /**
     * The three strings start as empty rather than null, so isEmpty can be called on them without
     * null checks. id and type start at 0.
     */
    private Webpage() {
        url = "";
        summary = "";
        title = "";
    }

    public static com.google.protobuf.Parser<Webpage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Webpage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Zero is the default and is not written. id 300 costs tag 8 plus a 2-byte varint, so 3
        // bytes; a negative id always costs a 10-byte varint.
        if (id != 0L) {
            output.writeInt64(1, id);
        }
        if (type != WebpageStatus.WebpageUnknown.getNumber()) {
            output.writeEnum(2, type);
        }
        // Strings are written as a tag, a byte length and UTF-8 bytes; an empty string is left
        // out.
        if (!title.isEmpty()) {
            output.writeString(3, getTitle());
        }
        if (!summary.isEmpty()) {
            output.writeString(4, getSummary());
        }
        if (!url.isEmpty()) {
            output.writeString(5, getUrl());
        }
        // Only a present image is written; an image equal to the default is still written when the
        // field is non-null.
        if (image != null) {
            output.writeMessage(6, getImage());
        }
    }

    /**
     * return the serialized size, and evaluate it if memoizedSerializedSize equals -1
     */
    @java.lang.Override
    public int getSerializedSize() {
        // -1 means not yet computed. The cached size is reused afterwards, so the fields must not
        // change once it is known.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (id != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, id);
        }
        if (type != WebpageStatus.WebpageUnknown.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(2, type);
        }
        // Counts UTF-8 bytes, not characters: title "é" takes 1 tag byte, 1 length byte and 2 data
        // bytes, 4 in all.
        if (!title.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getTitle());
        }
        if (!summary.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getSummary());
        }
        if (!url.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getUrl());
        }
        if (image != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getImage());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * <code>string url = 5;</code>
     */
    public String getUrl() {
        return url;
    }

    public long getId() {
        return id;
    }

    /**
     * <code>.Image image = 6;</code>
     */
    public Image getImage() {
        // Returns Image's default instance when field 6 is absent, so callers can read it without
        // a null check.
        return image == null ? Image.getDefaultInstance() : image;
    }

    /**
     * <code>.WebpageStatus type = 2;</code>
     */
    public WebpageStatus getType() {
        // A stored number with no WebpageStatus constant, for which forNumber returns null, comes
        // back as UNRECOGNIZED.
        WebpageStatus result = WebpageStatus.forNumber(type);
        return result == null ? WebpageStatus.UNRECOGNIZED : result;
    }

    /**
     * <code>string summary = 4;</code>
     */
    public String getSummary() {
        return summary;
    }

    /**
     * <code>string title = 3;</code>
     */
    public String getTitle() {
        return title;
    }

    public boolean hasImage() {
        return image != null;
    }

    /**
     * Dispatch to the right handler for create, build, visit, merge and parser operations.
     */
    @java.lang.Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Webpage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There is nothing to freeze: the fields are strings, numbers and a nested
                // message.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Webpage other = (Webpage) arg1;
                // Nonzero counts as present. With the merge visitor, a nonzero id in other
                // replaces this id, and 0 keeps it.
                id = visitor.visitLong(id != 0L, id,
                        other.id != 0L, other.id);
                type = visitor.visitInt(type != 0, type,
                        other.type != 0, other.type);
                // A non-empty string in other replaces this one, and an empty one keeps it: title
                // "A" merged with other's "" stays "A".
                title = visitor.visitString(!title.isEmpty(), title,
                        !other.title.isEmpty(), other.title);
                summary = visitor.visitString(!summary.isEmpty(), summary,
                        !other.summary.isEmpty(), other.summary);
                url = visitor.visitString(!url.isEmpty(), url,
                        !other.url.isEmpty(), other.url);
                // With the merge visitor, a null on either side gives the other side's image; when
                // both are present, other's fields are merged over this image.
                image = visitor.visitMessage(image, other.image);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags are (field << 3) | wire type: 8 is field 1 as a varint and 16
                            // is field 2 as a varint.
                            case 8: {
                                id = input.readInt64();
                                break;
                            }
                            case 16: {
                                type = input.readEnum();
                                break;
                            }
                            // 26, 34 and 42 are fields 3, 4 and 5 as length-delimited strings.
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // invalid UTF-8, and the catch below wraps that error.
                            case 26: {
                                title = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {
                                summary = input.readStringRequireUtf8();
                                break;
                            }
                            case 42: {
                                url = input.readStringRequireUtf8();
                                break;
                            }
                            // Tag 50 is field 6, length-delimited. If field 6 repeats, the later
                            // image is merged into the one already read instead of replacing it.
                            case 50: {
                                Image.Builder subBuilder = null;
                                if (image != null) {
                                    subBuilder = (Image.Builder) image.toBuilder();
                                }
                                image = input.readMessage(Image.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(image);
                                    // buildPartial skips the initialization check on the merged
                                    // image.
                                    image = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unknown fields are dropped. An end-group tag makes skipField
                                // return false, which stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked so the error can leave dynamicMethod along with the
                        // partly parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            //fall through

            case GET_DEFAULT_INSTANCE: {
                // A finished MERGE_FROM_STREAM falls through to here and returns the default
                // instance; the parsed fields stay in this.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER field, so concurrent first calls
                // still create only one parser.
                if (PARSER == null) {    // double check.
                    synchronized (Webpage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    /**
     * Protobuf type {@code Webpage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Webpage, Builder>
            implements WebpageOrBuilder {
        /**
         * Private, so a Builder comes only from NEW_BUILDER; it declares no setters of its own.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static volatile com.google.protobuf.Parser<Webpage> PARSER;

    private static final Webpage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Webpage();
        // Marks the shared default instance as built. It keeps its empty strings and null image.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
