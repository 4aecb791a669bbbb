/*
 * Defines a protocol buffer lite request message carrying a 64-bit group id as field 1 and a
 * nested InFile message as field 2. Setting goes through the nested Builder, which copies before
 * each first change and rejects a null image. Size, write and parse code treat a null image_ as
 * absent, while getImage substitutes the empty InFile default. When field 2 appears more than once
 * in a stream, the parse merges the copies into one image rather than keeping the last one.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqGroupsUpdateImage
        extends GeneratedMessageLite<ReqGroupsUpdateImage, ReqGroupsUpdateImage.Builder>
        implements ReqGroupsUpdateImageOrBuilder {
    /**
     * Shared immutable template with groupId 0 and image_ null; the builder and parser both start
     * from it.
     */
    private static final ReqGroupsUpdateImage DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER; volatile so the double-checked locking publishes it safely.
     */
    private static volatile Parser<ReqGroupsUpdateImage> PARSER;
    private long groupId_;
    /**
     * Null means field 2 is absent; it is never written or sized in that state.
     */
    private InFile image_;

    private ReqGroupsUpdateImage() {
    }

    public static ReqGroupsUpdateImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.bririnix.android.ReqGroupsUpdateImage.Builder newBuilder() {
        return
                (com.bririnix.android.ReqGroupsUpdateImage.Builder) ((
                        com.bririnix.android.ReqGroupsUpdateImage.Builder) DEFAULT_INSTANCE.toBuilder());
    }

    static {
        ReqGroupsUpdateImage default_instance = new ReqGroupsUpdateImage();
        DEFAULT_INSTANCE = default_instance;
        default_instance.makeImmutable();
    }

    public static Parser<ReqGroupsUpdateImage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Cached size, with -1 meaning not yet computed; any change after caching would leave it
        // stale.
        if (size != -1) { return size; }
        size = 0;
        if (this.groupId_ != 0L) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.groupId_);
        }
        if (this.image_ != null) {
            // Costs a tag byte, a length varint and the image's own size; an empty image set
            // explicitly still counts as 1 + 1 = 2 bytes, because the check is on null, not on
            // content.
            size += CodedOutputStream.computeMessageSize(2, getImage());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public InFile getImage() {
        // Never returns null, so callers can read an unset image without checking.
        return this.image_ == null ? InFile.getDefaultInstance() : this.image_;
    }

    private void setGroupId(long value) {
        this.groupId_ = value;
    }

    private void setImage(InFile value) {
        // Null is refused here, which keeps a set image distinct from the unset state.
        if (value != null) {
            this.image_ = value;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (this.groupId_ != 0L) {
            output.writeInt64(1, this.groupId_);
        }
        // Checks the field rather than getImage, so the empty default is never written for an
        // unset image.
        if (this.image_ != null) {
            output.writeMessage(2, getImage());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqGroupsUpdateImage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqGroupsUpdateImage other = (ReqGroupsUpdateImage) arg1;
                this.groupId_ = visitor.visitLong(this.groupId_ != 0L, this.groupId_, other.groupId_ != 0L, other.groupId_);
                // The visitor merges the two nested images; for a merge, either side being null
                // leaves the other side's image.
                this.image_ = (InFile) visitor.visitMessage(this.image_, other.image_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until tag 0 or an unknown field that cannot be skipped
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 8 is field 1 as a varint and 18 is field 2 as a length-delimited
                            // block; any other non-zero tag is skipped.
                            if (tag != 8) {
                                if (tag != 18) {
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                } else {
                                    // An image already present is merged with the one read
                                    com.bririnix.android.InFile.Builder subBuilder = null;
                                    // The existing image is copied into a builder before the read
                                    // replaces image_, because the new value overwrites the field.
                                    if (this.image_ != null) {
                                        subBuilder = (com.bririnix.android.InFile.Builder) this.image_.toBuilder();
                                    }
                                    this.image_ = (InFile) input.readMessage(InFile.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // The newly read image is merged on top of the copy, so
                                        // its set fields win and fields it lacks keep the earlier
                                        // values.
                                        subBuilder.mergeFrom(this.image_);
                                        this.image_ = (InFile) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                            } else {
                                this.groupId_ = input.readInt64();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The error is wrapped unchecked with the partly parsed message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // The parse case falls through here and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqGroupsUpdateImage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<ReqGroupsUpdateImage, Builder>
            implements ReqGroupsUpdateImageOrBuilder {
        private Builder() {
            super(ReqGroupsUpdateImage.DEFAULT_INSTANCE);
        }

        public Builder setGroupId(long value) {
            copyOnWrite();
            ((ReqGroupsUpdateImage) this.instance).setGroupId(value);
            return this;
        }

        public Builder setImage(InFile value) {
            // copyOnWrite gives the builder a private instance before the first change; a null
            // image throws NullPointerException from the message setter.
            copyOnWrite();
            ((ReqGroupsUpdateImage) this.instance).setImage(value);
            return this;
        }
    }
}
