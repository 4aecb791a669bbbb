/*
 * Holds up to four optional nested event messages (a contact, a file, an image and a webpage) as a
 * protobuf-lite message on field numbers 4 to 7. Parsing goes through the MERGE_FROM_STREAM branch
 * of dynamicMethod, which fills a fresh mutable instance tag by tag. writeTo and getSerializedSize
 * walk the same four fields in the same order, so the computed size matches the written bytes. The
 * has methods test the raw fields for null, while the getters substitute each nested type's
 * default instance, so callers never receive null. One shared default instance, frozen in the
 * static block, backs both the builder and the lazily created parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class EventFileUnion extends GeneratedMessageLite<EventFileUnion, EventFileUnion.Builder> implements EventFileUnionOrBuilder {
    /**
     * Shared empty message that the static block at the end of the class makes immutable; that
     * block runs after this initializer because static initializers execute in text order.
     */
    private static final EventFileUnion defaultInstance = new EventFileUnion();
    /**
     * Returns the parser held in PARSER, which is created on first request through the GET_PARSER
     * branch below.
     */
    public static com.google.protobuf.Parser<EventFileUnion> parser() {
        return defaultInstance.getParserForType();
    }
    public static EventFileUnion getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Each nested field stays null until its tag is read from the stream. Null means absent, so
     * writeTo and getSerializedSize skip the field and the getters fall back to a default
     * instance.
     */
    private EventContact contact;
    private EventFile file;
    private EventImage image;
    private EventWebpage webpage;

    /**
     * Private, so new instances come only from NEW_MUTABLE_INSTANCE and from the static default.
     */
    private EventFileUnion() {
    }

    /**
     * Uses the shared default instance as its starting prototype.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<EventFileUnion, EventFileUnion.Builder> implements EventFileUnionOrBuilder {
        private Builder() {
            super(EventFileUnion.defaultInstance);
        }

    }

    /**
     * Single entry point the protobuf-lite runtime calls for creation, merging, parsing and parser
     * lookup. A method value not handled here ends in UnsupportedOperationException.
     */
    @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                                   Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventFileUnion();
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
                EventFileUnion other = (EventFileUnion) arg1;
                // Pairs each nested message with its counterpart in other and lets the visitor
                // decide how the two combine.
                contact = visitor.visitMessage(contact, other.contact);
                file = visitor.visitMessage(file, other.file);
                image = visitor.visitMessage(image, other.image);
                webpage = visitor.visitMessage(webpage, other.webpage);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs the field number and wire type as (field << 3) | type,
                        // and a tag of 0 signals the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 34 = (4 << 3) | 2, which is the length-delimited contact field.
                            case 34: {
                                EventContact.Builder builder = null;
                                // If an earlier occurrence already set contact, the newly read
                                // value is merged into a builder of the old one, so repeated
                                // occurrences combine instead of the last one replacing the first.
                                if (contact != null) {
                                    builder = (EventContact.Builder) contact.toBuilder();
                                }
                                contact = input.readMessage(EventContact.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(contact);
                                    contact = (EventContact) builder.buildPartial();
                                }

                                break;
                            }
                            // 42 = (5 << 3) | 2, the file field, merged with any earlier value in
                            // the same way as contact.
                            case 42: {
                                EventFile.Builder builder = null;
                                if (file != null) {
                                    builder = (EventFile.Builder) file.toBuilder();
                                }
                                file = input.readMessage(EventFile.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(file);
                                    file = (EventFile) builder.buildPartial();
                                }

                                break;
                            }
                            // 50 = (6 << 3) | 2, the image field.
                            case 50: {
                                EventImage.Builder builder = null;
                                if (image != null) {
                                    builder = (EventImage.Builder) image.toBuilder();
                                }
                                image = input.readMessage(EventImage.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(image);
                                    image = (EventImage) builder.buildPartial();
                                }

                                break;
                            }
                            // 58 = (7 << 3) | 2, the webpage field.
                            case 58: {
                                EventWebpage.Builder builder = null;
                                if (webpage != null) {
                                    builder = (EventWebpage.Builder) webpage.toBuilder();
                                }
                                webpage = input.readMessage(EventWebpage.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(webpage);
                                    webpage = (EventWebpage) builder.buildPartial();
                                }

                                break;
                            }
                            default: {
                                // Unknown fields are skipped. skipField returns false on an
                                // end-group tag, and that also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so a parse error leaves
                        // wrapped in a RuntimeException that carries the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are converted to InvalidProtocolBufferException with
                        // the same message, so callers see a single error type.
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
                // Double-checked locking: the volatile PARSER makes a parser built by one thread
                // visible to the others, and the inner check stops two threads from each building
                // one.
                if (PARSER == null) {    synchronized (EventFileUnion.class) {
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
    private static volatile com.google.protobuf.Parser<EventFileUnion> PARSER;

    public boolean hasContact() {
        return contact != null;
    }
    public EventContact getContact() {
        return contact == null ? EventContact.getDefaultInstance() : contact;
    }
    public boolean hasFile() {
        return file != null;
    }
    public EventFile getFile() {
        return file == null ? EventFile.getDefaultInstance() : file;
    }
    public boolean hasImage() {
        return image != null;
    }
    public EventImage getImage() {
        return image == null ? EventImage.getDefaultInstance() : image;
    }
    public boolean hasWebpage() {
        return webpage != null;
    }
    public EventWebpage getWebpage() {
        return webpage == null ? EventWebpage.getDefaultInstance() : webpage;
    }

    /**
     * Writes the present fields in field-number order, 4 through 7. The null checks read the
     * fields directly because the getters never return null.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {

        if (contact != null) {
            output.writeMessage(4, getContact());
        }
        if (file != null) {
            output.writeMessage(5, getFile());
        }
        if (image != null) {
            output.writeMessage(6, getImage());
        }
        if (webpage != null) {
            output.writeMessage(7, getWebpage());
        }
    }

    /**
     * memoizedSerializedSize holds -1 until the size is first computed, and the cached value is
     * returned after that. For example, a contact whose own encoding is 3 bytes adds 1 tag byte +
     * 1 length byte + 3 = 5 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (contact != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getContact());
        }
        if (file != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, getFile());
        }
        if (image != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getImage());
        }
        if (webpage != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getWebpage());
        }
        memoizedSerializedSize = size;
        return size;
    }

    static {
        defaultInstance.makeImmutable();
    }
}
