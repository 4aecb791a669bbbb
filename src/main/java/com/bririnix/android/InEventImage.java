/*
 * Encodes an image event as an optional InFile sub-message (field 1) and a UTF-8 caption string
 * (field 2) in the protocol buffers wire format. The nested Builder is the only writer, and each
 * of its setters copies the working instance before calling a private setter. Through the builder
 * only the file can be set, while the caption is filled by parsing or merging. getSerializedSize
 * and writeTo share the same presence tests, null for the file and empty for the caption.
 * dynamicMethod handles construction, merging, parsing and parser creation for the lite runtime.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class InEventImage extends
        GeneratedMessageLite<
                InEventImage, InEventImage.Builder> implements
        InEventImageOrBuilder {
    private InEventImage() {
    }
    /**
     * Null marks the file as absent; it is written only when non-null, while getFile substitutes
     * the empty InFile.
     */
    private InFile file_;

    public InFile getFile() {
        return file_ == null ? InFile.getDefaultInstance() : file_;
    }

    private void setFile(InFile value) {
        if (value == null) {
            throw new NullPointerException();
        }
        file_ = value;

    }

    /**
     * Starts empty, and an empty caption is neither sized nor written, so it encodes the same as a
     * caption that was never set.
     */
    private String caption_ = "";

    public String getCaption() {
        return caption_;
    }

    public static InEventImage.Builder newBuilder() {
        return (InEventImage.Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Returns the cached size once it has been computed; -1 means not computed yet.
        if (size != -1) return size;

        size = 0;
        if (file_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getFile());
        }
        // computeStringSize counts the tag, a varint length and the UTF-8 bytes: the caption "cat"
        // adds 1 + 1 + 3 = 5 bytes.
        if (!this.caption_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getCaption());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Must mirror getSerializedSize field for field, or a length prefix taken from the size
        // will not match what is written.
        if (file_ != null) {
            output.writeMessage(1, getFile());
        }
        if (!this.caption_.isEmpty()) {
            output.writeString(2, getCaption());
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new InEventImage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new InEventImage.Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                InEventImage other = (InEventImage) arg1;
                // The caption pair is passed with a non-empty flag for each side so the visitor
                // can tell which side holds a value; during a merge, a non-empty caption from
                // other replaces this one.
                file_= (InFile) visitor.visitMessage(file_, other.file_);
                caption_ = visitor.visitString(
                        !caption_.isEmpty(), caption_,
                        !other.caption_.isEmpty(), other.caption_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // no presence bits to merge
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // tag 0 ends the input; unknown fields are skipped until one cannot be
                while (!done) {
                    try {
                        // Tag 10 is field 1 and tag 18 is field 2; both use the length-delimited
                        // wire type, so the field number alone decides whether the bytes are read
                        // as a message or as a string.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // A second field-1 entry merges into the file already read,
                                // through toBuilder, mergeFrom and buildPartial, instead of
                                // replacing it.
                                InFile.Builder subBuilder = null;
                                if (file_ != null) {
                                    subBuilder = ((InFile) file_).toBuilder();
                                }
                                file_ =  input.readMessage(InFile.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((InFile) file_);
                                    file_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                // Invalid UTF-8 throws InvalidProtocolBufferException, which the
                                // catch below rewraps; a repeated caption field overwrites the
                                // earlier one.
                                String s = input.readStringRequireUtf8();

                                caption_ = s;
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partly parsed message attached, because
                        // dynamicMethod cannot throw checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // Reached both directly and by fall-through once the MERGE_FROM_STREAM loop ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Checked twice, outside and inside the class lock, so concurrent first calls
                // build one parser; PARSER is volatile, so the unlocked read sees a fully built
                // object.
                if (PARSER == null) {    synchronized (InEventImage.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final InEventImage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new InEventImage();
        // Frozen so that the shared empty image, which getDefaultInstance returns and
        // InEventFileUnion.getImage falls back on, cannot change.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static InEventImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<InEventImage> PARSER;

    public static com.google.protobuf.Parser<InEventImage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    InEventImage, Builder> implements
            InEventImageOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * Null throws NullPointerException from the message setter; copyOnWrite runs first, so an
         * already built message stays untouched.
         */
        public Builder setFile(InFile value) {
            copyOnWrite();
            ((InEventImage) this.instance).setFile(value);
            return this;
        }
    }
}
