/*
 * Holds four 64-bit integers (a file id, width, height and size) as a protobuf-lite message and
 * converts them to and from the wire format. writeTo and getSerializedSize walk the fields in the
 * same order and skip every zero, so a message whose fields are all zero serializes to no bytes at
 * all. Reading goes through the MERGE_FROM_STREAM case of dynamicMethod. The parser reaches that
 * case through GET_PARSER, which builds the parser lazily from the single default instance; the
 * static block freezes that instance before any builder copies it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Thumb extends GeneratedMessageLite<Thumb, Thumb.ThumbBuilder> implements ThumbOrBuilder {
    /**
     * Shared message with every field zero; builders start from it, and parser() and
     * getDefaultInstance() both go through it.
     */
    private static final Thumb DEFAULT_INSTANCE = new Thumb();
    private long fileId_;
    private long height_;
    /**
     * Created on the first GET_PARSER request. It is volatile so that a thread seeing it non-null
     * also sees the parser fully built under the double-checked lock below.
     */
    private static volatile com.google.protobuf.Parser<Thumb> PARSER;
    private long size_;
    private long width_;

    public static final class ThumbBuilder extends GeneratedMessageLite.Builder<Thumb, ThumbBuilder> implements ThumbOrBuilder {
        private ThumbBuilder() {
            super(Thumb.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Thumb() {
    }

    public static com.google.protobuf.Parser<Thumb> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Thumb getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero is the proto3 default and is not written; a reader that finds no field 1 leaves
        // fileId_ at zero, so the value still round-trips.
        if (this.fileId_ != 0) {
            output.writeInt64(1, this.fileId_);
        }
        if (this.width_ != 0) {
            output.writeInt64(2, this.width_);
        }
        if (this.height_ != 0) {
            output.writeInt64(3, this.height_);
        }
        if (this.size_ != 0) {
            output.writeInt64(4, this.size_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; after the first call, the cached total is returned
        // without touching the fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.fileId_ != 0) {
            // Each term is one tag byte plus the value as a varint. A fileId_ of 1 takes 2 bytes
            // and 300 takes 3. Any negative value takes 11, because int64 negatives are
            // sign-extended to ten varint bytes.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.fileId_);
        }
        if (this.width_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.width_);
        }
        if (this.height_ != 0) {
            size += CodedOutputStream.computeInt64Size(3, this.height_);
        }
        if (this.size_ != 0) {
            size += CodedOutputStream.computeInt64Size(4, this.size_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public long getHeight() {
        return this.height_;
    }

    public long getFileId() {
        return this.fileId_;
    }

    public long getSize() {
        return this.size_;
    }

    public long getWidth() {
        return this.width_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Thumb();
            case IS_INITIALIZED:
                // Any non-null result reports the message as initialized; there are no required
                // fields to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ThumbBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Thumb other = (Thumb) arg1;
                // The present flags are true only for non-zero values, so the visitor sees an
                // explicit zero the same as an unset field.
                this.fileId_ = visitor.visitLong(this.fileId_ != 0, this.fileId_, other.fileId_ != 0, other.fileId_);
                this.width_ = visitor.visitLong(this.width_ != 0, this.width_, other.width_ != 0, other.width_);
                this.height_ = visitor.visitLong(this.height_ != 0, this.height_, other.height_ != 0, other.height_);
                this.size_ = visitor.visitLong(this.size_ != 0, this.size_, other.size_ != 0, other.size_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A tag is the field number shifted left three bits plus the wire type, 0
                        // for varints, so 8, 16, 24 and 32 are fields 1 to 4. Tag 0 means the
                        // input has ended.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.fileId_ = input.readInt64();
                                break;
                            case 16:
                                this.width_ = input.readInt64();
                                break;
                            case 24:
                                this.height_ = input.readInt64();
                                break;
                            case 32:
                                this.size_ = input.readInt64();
                                break;
                            default:
                                // Unknown fields are skipped so input with extra fields still
                                // parses; a false from skipField, as for an end-group tag, stops
                                // the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, which is wrapped
                        // unchecked because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            // Once the read loop ends, control falls through to this case and returns the default
            // instance.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Thumb.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
