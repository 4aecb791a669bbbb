/*
 * Holds up to three optional sub-messages, a file, a contact and an image, and encodes them in the
 * protocol buffers wire format as fields 1, 2 and 3. Values go in only through the nested Builder,
 * whose setters copy the working instance before calling the private setters here. Parsing runs
 * through the MERGE_FROM_STREAM case of dynamicMethod, which the shared parser reaches.
 * Serialization pairs getSerializedSize with writeTo, which must emit exactly the bytes that size
 * counted. The code does not tie the three fields together, so any combination of them may be set
 * at once.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class InEventFileUnion extends
        com.google.protobuf.GeneratedMessageLite<
                InEventFileUnion, InEventFileUnion.Builder> implements
        InEventFileUnionOrBuilder {
    /**
     * Private, so instances come only from the static default instance, the builder, or the
     * NEW_MUTABLE_INSTANCE case below.
     */
    private InEventFileUnion() {
    }

    /**
     * Null means the file field is unset; serialization tests this field directly rather than the
     * getter, so an unset field is left out of the output.
     */
    private InEventFile file_;

    public InEventFile getFile() {
        // Never returns null: an unset field reads as the shared empty InEventFile, so the
        // returned value alone does not show whether the field was set.
        return file_ == null ? InEventFile.getDefaultInstance() : file_;
    }

    private void setFile(
            InEventFile.InEventFileBuilder builderForValue) {
        // Takes a builder rather than a message and stores what build() returns; a null argument
        // raises NullPointerException at the build() call.
        file_ = builderForValue.build();

    }

    private InEventContact contact_;

    public InEventContact getContact() {
        return contact_ == null ? InEventContact.getDefaultInstance() : contact_;
    }

    private void setContact(InEventContact value) {
        // Null is how the field marks itself unset, so storing it would silently drop the contact
        // from the encoding.
        if (value == null) {
            throw new NullPointerException();
        }
        contact_ = value;

    }

    /**
     * Field 3 on the wire; like file_ and contact_, null means unset.
     */
    private InEventImage image_;

    public InEventImage getImage() {
        return image_ == null ? InEventImage.getDefaultInstance() : image_;
    }

    private void setImage(InEventImage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        image_ = value;

    }

    /**
     * Starts from the immutable default instance; the builder copies it before its first change,
     * so the default itself is not modified.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize stays -1 until the first call computes it; later calls return the
        // cached value without walking the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each present sub-message adds its tag, a length prefix and its own encoded size; for
        // example, a file that encodes to 5 bytes adds 1 tag byte + 1 length byte + 5 = 7.
        if (file_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getFile());
        }
        if (contact_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, getContact());
        }
        if (image_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getImage());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Writes fields in ascending number order, under the same null tests as getSerializedSize;
        // the two must agree, or a length prefix computed from the size will not match the bytes
        // written.
        if (file_ != null) {
            output.writeMessage(1, getFile());
        }
        if (contact_ != null) {
            output.writeMessage(2, getContact());
        }
        if (image_ != null) {
            output.writeMessage(3, getImage());
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Single entry point the lite runtime calls for construction, merging, parsing and parser
        // lookup, selected by the method argument.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new InEventFileUnion();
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
                // arg0 is the visitor and arg1 the other message; each pair of message fields is
                // handed to the visitor, which decides how the two values are combined.
                Visitor visitor = (Visitor) arg0;
                InEventFileUnion other = (InEventFileUnion) arg1;
                file_= (InEventFile) visitor.visitMessage(file_, other.file_);
                contact_= (InEventContact) visitor.visitMessage(contact_, other.contact_);
                image_= (InEventImage) visitor.visitMessage(image_, other.image_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
                        // A tag is the field number shifted left by 3 with the wire type in the
                        // low 3 bits, so 10 is field 1, 18 is field 2 and 26 is field 3, all
                        // length-delimited.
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
                                // A repeated field 1 merges into the value already read instead of
                                // replacing it: the old message becomes a builder, the new one is
                                // merged on top, and buildPartial keeps the result. For example,
                                // two field-1 entries that set different inner fields end up with
                                // both set.
                                InEventFile.InEventFileBuilder subBuilder = null;
                                if (file_ != null) {
                                    subBuilder = ((InEventFile) file_).toBuilder();
                                }
                                file_ =  input.readMessage(InEventFile.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((InEventFile) file_);
                                    file_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                // Same merge-on-repeat handling as field 1, applied to the
                                // contact.
                                InEventContact.InEventContactBuilder subBuilder = null;
                                if (contact_ != null) {
                                    subBuilder = ((InEventContact) contact_).toBuilder();
                                }
                                contact_ =  input.readMessage(InEventContact.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((InEventContact) contact_);
                                    contact_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 26: {
                                // Same merge-on-repeat handling, using InEventImage's own Builder
                                // type.
                                InEventImage.Builder subBuilder = null;
                                if (image_ != null) {
                                    subBuilder = ((InEventImage) image_).toBuilder();
                                }
                                image_ =  input.readMessage(InEventImage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((InEventImage) image_);
                                    image_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Attaches this half-parsed message to the error and rethrows it
                        // unchecked, because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are rewrapped as InvalidProtocolBufferException, so
                        // both kinds of failure reach the caller in the same shape.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM has no return or break, so once its loop ends, control falls into
            // this case and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read without a lock, and only a
                // thread that sees null takes the class lock and checks again, so at most one
                // parser is created.
                if (PARSER == null) {    synchronized (InEventFileUnion.class) {
                    if (PARSER == null) {
                        PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * Shared empty instance: getDefaultInstance hands it out, and newBuilder, each Builder and the
     * parser all start from it.
     */
    private static final InEventFileUnion DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new InEventFileUnion();
        // Frozen in the static initializer, before any caller can obtain it, so builders copy it
        // rather than change it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static InEventFileUnion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<InEventFileUnion> PARSER;

    public static com.google.protobuf.Parser<InEventFileUnion> parser() {
        // getParserForType goes through the GET_PARSER case, so the parser is created lazily on
        // first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Mutable front for the message: it holds a working instance, and each setter calls
     * copyOnWrite first, so a message already returned by build is not changed by later setter
     * calls.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    InEventFileUnion, Builder> implements
            InEventFileUnionOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setFile(InEventFile.InEventFileBuilder builderForValue) {
            copyOnWrite();
            ((InEventFileUnion) this.instance).setFile(builderForValue);
            return this;
        }

        /**
         * A null value throws NullPointerException from the message's setter, after copyOnWrite
         * has already run.
         */
        public Builder setContact(InEventContact value) {
            copyOnWrite();
            ((InEventFileUnion) this.instance).setContact(value);
            return this;
        }

        public Builder setImage(InEventImage value) {
            copyOnWrite();
            ((InEventFileUnion) this.instance).setImage(value);
            return this;
        }
    }



}
