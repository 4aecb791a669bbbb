/*
 * Defines an immutable protobuf-lite message with one int64 field, groupId_, at field number 1.
 * Values are set through the nested Builder, serialized by writeTo with its size cached in
 * getSerializedSize, and parsed by the MERGE_FROM_STREAM branch of dynamicMethod. Builders,
 * parsers and fresh instances all start from a shared, frozen default instance. The same switch
 * answers the protobuf-lite runtime's other requests, such as merging and returning the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqGroupsInfo extends GeneratedMessageLite<ReqGroupsInfo, ReqGroupsInfo.Builder> implements ReqGroupsInfoOrBuilder {
    /**
     * Created before the static block runs and frozen there. It is the one shared empty value
     * handed out by getDefaultInstance.
     */
    private static final ReqGroupsInfo defaultInstance = new ReqGroupsInfo();
    private long groupId_;
    /**
     * Lazily created parser, shared across threads. It is volatile because GET_PARSER reads it
     * outside the lock.
     */
    private static volatile Parser<ReqGroupsInfo> PARSER;

    private ReqGroupsInfo() {
    }

    private void setGroupId(long value) {
        this.groupId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The default value 0 is skipped on output, so a zero groupId_ and an absent one look the
        // same to a reader.
        if (this.groupId_ != 0) {
            output.writeInt64(1, this.groupId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed; the first call computes it and stores it in
        // memoizedSerializedSize.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.groupId_ != 0) {
            // The tag takes one byte and the varint 1 to 10 bytes. For example, groupId_ 1 gives 2
            // bytes, while groupId_ -1 gives 11.
            size = CodedOutputStream.computeInt64Size(1, this.groupId_) + 0;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        // toBuilder goes through the NEW_BUILDER case below and starts from the default's zero
        // value.
        return defaultInstance.toBuilder();
    }

    public static Parser<ReqGroupsInfo> parser() {
        return defaultInstance.getParserForType();
    }

    public static ReqGroupsInfo getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case IS_INITIALIZED:
                // Returning any non-null object reports that the message is initialized; this
                // message has no required fields.
                return defaultInstance;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqGroupsInfo other = (ReqGroupsInfo) arg1;
                boolean equals = this.groupId_ != 0;
                long j = this.groupId_;
                boolean equals2 = other.groupId_ != 0;
                // visitLong picks between the two values. The merge visitor takes other's groupId_
                // when it is non-zero and otherwise keeps this one.
                this.groupId_ = visitor.visitLong(equals, j, equals2, other.groupId_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    return this;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A tag of 0 means the input is exhausted. Tag 8 is field 1 in varint
                        // form; if it repeats, the later value replaces the earlier one.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // field 1, varint
                            this.groupId_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            // Reached for an end-group tag; other unrecognized tags are skipped
                            // without being stored.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message is attached so the caller can inspect what was read
                        // before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The field was read into this; the return value only completes the method
                // contract.
                return defaultInstance;
            case GET_PARSER:
                if (PARSER == null) {
                    // The second null check inside the lock keeps two racing threads from each
                    // creating a parser.
                    synchronized (ReqGroupsInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new ReqGroupsInfo();
            case MAKE_IMMUTABLE:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs once at class load. It must happen before the default is shared, so it cannot be
        // changed through a builder.
        defaultInstance.makeImmutable();
    }
    
    public static final class Builder extends GeneratedMessageLite.Builder<ReqGroupsInfo, ReqGroupsInfo.Builder> implements ReqGroupsInfoOrBuilder {
        private Builder() {
            super(ReqGroupsInfo.defaultInstance);
        }

        public Builder setGroupId(long value) {
            // If build has already exposed the instance, copyOnWrite first replaces it with a
            // copy, keeping built messages unchanged.
            copyOnWrite();
            ((ReqGroupsInfo) this.instance).setGroupId(value);
            return this;
        }
    }

}
