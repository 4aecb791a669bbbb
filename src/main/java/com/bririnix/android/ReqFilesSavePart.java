/*
 * Holds one request of three fields, a 64-bit file id, a 64-bit offset and a byte payload, and
 * converts it to and from the protobuf wire format with the lite runtime. Callers fill it through
 * Builder, whose setters copy the instance before each change and then call the private setters
 * here. Parsing goes through parser(), which runs the MERGE_FROM_STREAM branch of dynamicMethod.
 * getSerializedSize and writeTo visit the fields in the same order and skip the same default
 * values, so the size one reports matches what the other writes.
 */
package com.bririnix.android;

public  final class ReqFilesSavePart extends
        com.google.protobuf.GeneratedMessageLite<
                ReqFilesSavePart, ReqFilesSavePart.Builder> implements
        ReqFilesSavePartOrBuilder {
    private ReqFilesSavePart() {
        // Starts data_ at the shared EMPTY constant rather than null, so isEmpty() in the size and
        // write paths and the presence test in VISIT never meet null.
        data_ = com.google.protobuf.ByteString.EMPTY;
    }
    private long fileId_;
    /**
     * Accepts any long, but zero is the unset value: writeTo omits it, so a zero file id reads
     * back the same as one never set.
     */
    private void setFileId(long value) {

        fileId_ = value;
    }

    private long offset_;
    private void setOffset(long value) {

        offset_ = value;
    }

    private com.google.protobuf.ByteString data_;
    /**
     * Rejects null with NullPointerException. An empty ByteString is accepted and, like a zero
     * long, is left out when writing.
     */
    private void setData(com.google.protobuf.ByteString value) {    if (value == null) {
        throw new NullPointerException();
    }

        data_ = value;
    }

    /**
     * Shared prototype: builders start from it, the parser is built on it, and getDefaultInstance
     * returns it.
     */
    private static final ReqFilesSavePart DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqFilesSavePart();
        // Freezing happens in the static block, before any builder or parser can reach the
        // instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqFilesSavePart getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqFilesSavePart> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ReqFilesSavePart, Builder> implements
            ReqFilesSavePartOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setFileId(long value) {
            // copyOnWrite first gives the builder its own copy of the instance, so setting a field
            // leaves DEFAULT_INSTANCE and any message already built unchanged.
            copyOnWrite();
            ((ReqFilesSavePart) this.instance).setFileId(value);
            return this;
        }

        public Builder setOffset(long value) {
            copyOnWrite();
            ((ReqFilesSavePart) this.instance).setOffset(value);
            return this;
        }

        public Builder setData(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((ReqFilesSavePart) this.instance).setData(value);
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqFilesSavePart();
            }
            // No field here is required, so every instance counts as initialized, and a non-null
            // object is returned without any check.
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
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                ReqFilesSavePart other = (ReqFilesSavePart) arg1;
                // Presence is non-zero for the two longs and, for data_, being an object other
                // than EMPTY. The visitor uses these flags to pick between this and other one
                // field at a time.
                fileId_ = visitor.visitLong(fileId_ != 0L, fileId_,
                        other.fileId_ != 0L, other.fileId_);
                offset_ = visitor.visitLong(offset_ != 0L, offset_,
                        other.offset_ != 0L, other.offset_);
                data_ = visitor.visitByteString(data_ != com.google.protobuf.ByteString.EMPTY, data_,
                        other.data_ != com.google.protobuf.ByteString.EMPTY, other.data_);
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
                        // A tag is field number times 8 plus wire type: 8 is field 1 as a varint,
                        // 16 is field 2 as a varint, and 26 is field 3 length-delimited (3*8+2). A
                        // tag of 0 means the input is exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and dropped. skipField returns false
                                // on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                fileId_ = input.readInt64();
                                break;
                            }
                            case 16: {
                                offset_ = input.readInt64();
                                break;
                            }
                            case 26: {
                                data_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors leave
                        // wrapped in RuntimeException and carry the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM also falls through to this case once its loop ends, which is why
            // fallthrough warnings are suppressed.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Builds the parser once, on first use, with double-checked locking. Because
                // PARSER is volatile, other threads see the parser only after it is fully built.
                if (PARSER == null) {    synchronized (ReqFilesSavePart.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    private static volatile com.google.protobuf.Parser<ReqFilesSavePart> PARSER;

    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. The cached value stays valid because a built message
        // no longer changes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (fileId_ != 0L) {
            // For example, a fileId_ of 300 costs 3 bytes: 1 tag byte plus a 2-byte varint. Any
            // negative value takes a 10-byte varint plus the tag.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, fileId_);
        }
        if (offset_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, offset_);
        }
        if (!data_.isEmpty()) {
            // Counts the tag, the length prefix and the payload, so 5 data bytes give 1+1+5 = 7.
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, data_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Keeps the same order and the same zero and empty skips as getSerializedSize, so the byte
        // count written equals the size it reported.
        if (fileId_ != 0L) {
            output.writeInt64(1, fileId_);
        }
        if (offset_ != 0L) {
            output.writeInt64(2, offset_);
        }
        if (!data_.isEmpty()) {
            output.writeBytes(3, data_);
        }
    }

}
