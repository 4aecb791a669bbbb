/*
 * Carries a request with a since id, an optional Timestamp and a page size, and converts it to and
 * from the protobuf binary format using field numbers 1, 2 and 3 in that order. Callers get a
 * Builder through newBuilder; its setters copy the message before changing it and then call the
 * private setters here. Zero numbers and a null timestamp count as unset and are left out of both
 * the bytes and the size. During parsing, a repeated timestamp field is merged into the one
 * already read instead of replacing it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;

public final class ReqUpdatesList extends GeneratedMessageLite<ReqUpdatesList, ReqUpdatesList.Builder> implements ReqUpdatesListOrBuilder {
    private static final ReqUpdatesList DEFAULT_INSTANCE = new ReqUpdatesList();
    private static volatile Parser<ReqUpdatesList> PARSER = null;
    /**
     * Field number 3 on the wire; zero means unset.
     */
    private long pageSize_;
    /**
     * Field number 1 on the wire; zero means unset.
     */
    private long sinceId_;
    /**
     * Field 2. Null means unset, so unlike the number fields, an all-zero timestamp is kept apart
     * from an absent one.
     */
    private Timestamp timestamp_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ReqUpdatesList, Builder> implements ReqUpdatesListOrBuilder {
        /**
         * Stores the result of builderForValue.build(), so later changes to that builder do not
         * reach this message.
         */
        public Builder setTimestamp(com.google.protobuf.Timestamp.Builder builderForValue) {
            // copyOnWrite gives this builder its own copy before the change, so messages already
            // built from it stay as they were.
            copyOnWrite();
            ((ReqUpdatesList) this.instance).setTimestamp(builderForValue);
            return this;
        }

        public Builder setSinceId(long value) {
            copyOnWrite();
            ((ReqUpdatesList) this.instance).setSinceId(value);
            return this;
        }

        public Builder setPageSize(long value) {
            copyOnWrite();
            ((ReqUpdatesList) this.instance).setPageSize(value);
            return this;
        }

        private Builder() {
            super(ReqUpdatesList.DEFAULT_INSTANCE);
        }
    }

    private ReqUpdatesList() {
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqUpdatesList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqUpdatesList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // Memoized after the first call. Example: sinceId_ 100, timestamp {seconds 5} and
        // pageSize_ 20 cost 1 + 1 for field 1, 1 tag + 1 length + 2 inner bytes for the timestamp,
        // and 1 + 1 for field 3, 8 bytes in all.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.sinceId_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.sinceId_);
        }
        // A present timestamp is counted even when all its fields are zero; it then costs 2 bytes,
        // a tag and a zero length.
        if (this.timestamp_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getTimestamp());
        }
        if (this.pageSize_ != 0) {
            size += CodedOutputStream.computeInt64Size(3, this.pageSize_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public Timestamp getTimestamp() {
        // Never returns null. An unset timestamp yields Timestamp.getDefaultInstance() instead, so this getter
        // cannot tell set from unset.
        if (this.timestamp_ == null) {
            return Timestamp.getDefaultInstance();
        }
        return this.timestamp_;
    }

    /**
     * Reached only through Builder.setSinceId, which has already copied the instance.
     */
    private void setSinceId(long value) {
        this.sinceId_ = value;
    }

    /**
     * Any previous timestamp is replaced whole here, whereas a repeated timestamp field met during
     * parsing is merged.
     */
    private void setTimestamp(com.google.protobuf.Timestamp.Builder builderForValue) {
        this.timestamp_ = (Timestamp) builderForValue.build();
    }

    private void setPageSize(long value) {
        this.pageSize_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.sinceId_ != 0) {
            output.writeInt64(1, this.sinceId_);
        }
        // Tests the field rather than getTimestamp, which never returns null, so an unset
        // timestamp is not written.
        if (this.timestamp_ != null) {
            output.writeMessage(2, getTimestamp());
        }
        if (this.pageSize_ != 0) {
            output.writeInt64(3, this.pageSize_);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean done = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqUpdatesList();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqUpdatesList other = (ReqUpdatesList) arg1;
                this.sinceId_ = visitor.visitLong(this.sinceId_ != 0, this.sinceId_, other.sinceId_ != 0, other.sinceId_);
                // When merging, a null timestamp here takes other's; when both are present, their
                // fields are combined.
                this.timestamp_ = visitor.visitMessage(this.timestamp_, other.timestamp_);
                this.pageSize_ = visitor.visitLong(this.pageSize_ != 0, this.pageSize_, other.pageSize_ != 0, other.pageSize_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tags: 8 is field 1 as a varint, 18 is field 2 length-delimited ((2
                            // << 3) | 2), and 24 is field 3 as a varint.
                            if (tag == 8) {
                                this.sinceId_ = input.readInt64();
                                continue;
                            } else if (tag == 18) {
                                // merge into an already present timestamp instead of replacing it
                                com.google.protobuf.Timestamp.Builder builder = null;
                                // A prior timestamp, from earlier in the stream or an earlier
                                // merge, is turned into a builder before the new one is read.
                                if (this.timestamp_ != null) {
                                    builder = (com.google.protobuf.Timestamp.Builder) this.timestamp_.toBuilder();
                                }
                                this.timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                if (builder != null) {
                                    // Fields set in the new timestamp override the old ones.
                                    // Example: old {seconds 10, nanos 5} and new {seconds 20} give
                                    // {seconds 20, nanos 5}.
                                    builder.mergeFrom(this.timestamp_);
                                    // buildPartial returns the merged message without an
                                    // initialization check.
                                    this.timestamp_ = (Timestamp) builder.buildPartial();
                                }
                                continue;
                            } else if (tag == 24) {
                                this.pageSize_ = input.readInt64();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // Reached at tag 0 or when skipField returns false on an end-group tag;
                        // unknown fields before that are skipped and lost.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Failures carry this partly filled message, so fields read before the
                        // error stay visible.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed values are in this instance; the returned default is not the result.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Created once under the class lock; the volatile field lets later calls skip the
                // lock.
                if (PARSER == null) {
                    synchronized (ReqUpdatesList.class) {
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
}
