/*
 * Encodes file metadata, a 64-bit size, a UTF-8 name and a 32-bit type code, as protocol buffers
 * fields 1, 2 and 3. Zero or empty counts as absent for each field, so such a value is neither
 * counted by getSerializedSize nor emitted by writeTo. Values are set through the nested Builder,
 * which copies the instance before each change and has getters for all three fields, while the
 * message itself has a public getter only for the name. dynamicMethod serves the lite runtime for
 * construction, merging and parsing.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class InFile extends
        GeneratedMessageLite<
                InFile, InFile.Builder> implements
        InFileOrBuilder {
    private InFile() {
    }
    /**
     * Written as an int64 varint: 0 is not written at all, and a negative size takes the full 10
     * varint bytes.
     */
    private long size_;

    /**
     * No validation: any long is accepted, including negative values.
     */
    private void setSize(long value) {

        size_ = value;
    }

    /**
     * Never null, because it starts empty and setName rejects null.
     */
    private String name_ = "";

    public String getName() {
        return name_;
    }
    private void setName( String value) { if (value == null) {
        throw new NullPointerException();
    }

        name_ = value;


    }

    /**
     * Raw int32 type code for field 3; no enum maps it in this class, so any int is kept and
     * written back unchanged.
     */
    private int type_;

    private void setType(int value) {

        type_ = value;
    }

    public static InFile.Builder newBuilder() {
        return (InFile.Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Worked size: size_ = 1000 needs a two-byte varint (at least 128 but under 16384), so
        // field 1 adds 1 tag byte + 2 = 3 bytes.
        if (size_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, size_);
        }
        if (!this.name_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getName());
        }
        // int32 values are written as sign-extended varints, so type_ = -1 costs 1 + 10 = 11
        // bytes, while type_ = 1 costs 2.
        if (type_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, type_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Field order and presence tests here must match getSerializedSize exactly.
        if (size_ != 0L) {
            output.writeInt64(1, size_);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, getName());
        }
        if (type_ != 0) {
            output.writeInt32(3, type_);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new InFile();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new InFile.Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                InFile other = (InFile) arg1;
                // In a merge, each scalar from other wins only when other's value is non-default:
                // merging {size 0, name "b"} into {size 10, name "a"} gives size 10 and name "b".
                size_ = visitor.visitLong(size_ != 0L, size_,
                        other.size_ != 0L, other.size_);
                name_ = visitor.visitString(
                        !name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                type_ = visitor.visitInt(type_ != 0, type_,
                        other.type_ != 0, other.type_);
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
                        // Tags: 8 is field 1 as a varint, 18 is field 2 length-delimited, 24 is
                        // field 3 as a varint; a known field number with another wire type, such
                        // as tag 10, goes to default and is skipped.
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
                            case 8: {

                                // A later occurrence of the same scalar field overwrites the
                                // earlier value.
                                size_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                // Names that are not valid UTF-8 cause an
                                // InvalidProtocolBufferException.
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            case 24: {

                                type_ = input.readInt32();
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked with this partial message attached, since
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // Also where parsing ends up, because the MERGE_FROM_STREAM case falls through to
            // here.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER, so that only one parser is
                // created even under concurrent first use.
                if (PARSER == null) {    synchronized (InFile.class) {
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


    private static final InFile DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new InFile();
        // Frozen before it can be handed out, so builders copy it rather than change the shared
        // empty file.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static InFile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<InFile> PARSER;

    public static com.google.protobuf.Parser<InFile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    InFile, Builder> implements
            InFileOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * Reads the field straight from the working instance, since the message has no public
         * getSize.
         */
        public long getSize() {
            return ((InFile) this.instance).size_;
        }

        public Builder setSize(long value) {
            copyOnWrite();
            ((InFile) this.instance).setSize(value);
            return this;
        }




        public String getName() {
            return ((InFile) this.instance).getName();
        }

        /**
         * Null throws NullPointerException from the message setter, after copyOnWrite.
         */
        public Builder setName(String value) {
            copyOnWrite();
            ((InFile) this.instance).setName(value);
            return this;
        }


        /**
         * Returns the raw type code, read directly from the working instance.
         */
        public int getType() {
            return ((InFile) this.instance).type_;
        }

        public Builder setType(int value) {
            copyOnWrite();
            ((InFile) this.instance).setType(value);
            return this;
        }
    }



}
