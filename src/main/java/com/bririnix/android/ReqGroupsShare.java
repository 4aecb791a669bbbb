/*
 * Defines an immutable protobuf-lite message with a single int64, groupId_, as field 1. A message
 * is made through the nested Builder, sent with writeTo, and measured by getSerializedSize, which
 * computes the size once and caches it. Parsing runs dynamicMethod's MERGE_FROM_STREAM loop on a
 * fresh instance until the tags run out. All instances derive from one frozen default instance.
 * The remaining switch cases serve merging, parser lookup and builder creation for the
 * protobuf-lite runtime.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqGroupsShare extends GeneratedMessageLite<ReqGroupsShare, ReqGroupsShare.Builder> implements ReqGroupsShareOrBuilder {
    /**
     * Shared empty instance, frozen in the static block and returned by getDefaultInstance.
     * Builders begin from it.
     */
    private static final ReqGroupsShare defaultInstance = new ReqGroupsShare();
    private long groupId_;
    /**
     * Created on first use under the class lock. Being volatile lets readers that skip the lock
     * still see a complete parser.
     */
    private static volatile Parser<ReqGroupsShare> PARSER;

    private ReqGroupsShare() {
    }

    /**
     * Kept private so a built message cannot be changed; only the Builder reaches it.
     */
    private void setGroupId(long value) {
        this.groupId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes nothing when the value is 0, so a reader treats a missing field as 0.
        if (this.groupId_ != 0) {
            output.writeInt64(1, this.groupId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // Reuses the stored size unless it is still the -1 marker.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.groupId_ != 0) {
            // A groupId_ of 1000 needs a 2-byte varint plus 1 tag byte, so size is 3. Any negative
            // value costs 11.
            size = CodedOutputStream.computeInt64Size(1, this.groupId_) + 0;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<ReqGroupsShare> parser() {
        return defaultInstance.getParserForType();
    }

    public static ReqGroupsShare getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case IS_INITIALIZED:
                // The non-null reply reports the message as initialized, since no field is
                // required.
                return defaultInstance;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqGroupsShare other = (ReqGroupsShare) arg1;
                boolean equals = this.groupId_ != 0;
                long j = this.groupId_;
                boolean equals2 = other.groupId_ != 0;
                // The merge visitor keeps this groupId_ unless the other's is non-zero. For
                // example, 3 merged with 0 stays 3, and 3 merged with 8 becomes 8.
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
                        // 0 marks the end of input. Tag 8 decodes as field 1 with wire type 0; a
                        // later duplicate overwrites the earlier value.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // field 1, varint
                            this.groupId_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            // Stops on an end-group tag, where skipField returns false. Unknown
                            // fields of other kinds are skipped and lost.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors are wrapped so they can leave dynamicMethod, with
                        // the partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The result lives in this; the returned object is not the parsed message.
                return defaultInstance;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqGroupsShare.class) {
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
                // A fresh, mutable instance with groupId_ 0, used as the target for parsing and
                // for builders.
                return new ReqGroupsShare();
            case MAKE_IMMUTABLE:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Freezes the default before use, so no builder or parse can change the shared instance.
        defaultInstance.makeImmutable();
    }
    
    public static final class Builder extends GeneratedMessageLite.Builder<ReqGroupsShare, ReqGroupsShare.Builder> implements ReqGroupsShareOrBuilder {
        private Builder() {
            super(ReqGroupsShare.defaultInstance);
        }

        public Builder setGroupId(long value) {
            // copyOnWrite swaps in a copy when the current instance was already returned by build,
            // then the setter changes only that copy.
            copyOnWrite();
            ((ReqGroupsShare) this.instance).setGroupId(value);
            return this;
        }
    }

}
