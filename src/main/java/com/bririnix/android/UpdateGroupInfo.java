/*
 * Wraps one 64-bit group id, stored as varint field 1, and moves it between Java and the protobuf
 * wire format. writeTo and getSerializedSize omit the field when it is zero, so a default message
 * encodes to zero bytes, and the size is cached after the first call. The runtime's other requests
 * are served by dynamicMethod, working from the frozen DEFAULT_INSTANCE: new instances, builders,
 * merging from another message or from a stream, and parser lookup.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UpdateGroupInfo extends GeneratedMessageLite<UpdateGroupInfo, UpdateGroupInfo.Builder> implements UpdateGroupInfoOrBuilder {
    /**
     * Made immutable in the static block; returned by getDefaultInstance and GET_DEFAULT_INSTANCE
     * and used as the template for Builder and the parser.
     */
    private static final UpdateGroupInfo DEFAULT_INSTANCE = new UpdateGroupInfo();
    /**
     * Created once on demand in GET_PARSER; volatile so other threads see it only when fully
     * built.
     */
    private static volatile Parser<UpdateGroupInfo> PARSER;
    private long groupId_;

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateGroupInfo, Builder> implements UpdateGroupInfoOrBuilder {
        private Builder() {
            super(UpdateGroupInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private UpdateGroupInfo() {
    }

    public static UpdateGroupInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateGroupInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long j = this.groupId_;
        // A zero id is never written, so a reader cannot tell an explicit 0 from an absent field.
        if (j != 0) {
            output.writeInt64(1, j);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the cache as empty; for example groupId 5 costs 1 tag byte plus 1 varint byte,
        // so 2 is stored and returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        long j = this.groupId_;
        int size2 = 0;
        if (j != 0) {
            size2 = 0 + CodedOutputStream.computeInt64Size(1, j);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public long getGroupId() {
        return this.groupId_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The runtime dispatches each generic operation here; MERGE_FROM_STREAM fills this
        // instance in place and then breaks to the final return.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateGroupInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateGroupInfo other = (UpdateGroupInfo) arg1;
                long j = this.groupId_;
                boolean z = j != 0;
                long j2 = other.groupId_;
                // With the merge visitor a nonzero id from other replaces this one; a zero id in
                // other keeps the current value.
                this.groupId_ = visitor.visitLong(z, j, j2 != 0, j2);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Only tag 8 (field 1, varint) is recognized; any other nonzero tag is
                            // skipped, and a tag of 0 marks end of input.
                            if (tag != 8) {
                                // Unknown fields are skipped; stop when they cannot be.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                this.groupId_ = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures carry the partly read instance; an IOException is first wrapped
                        // in InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked under the class lock so a single parser is built and published
                // through the volatile field.
                if (PARSER == null) {
                    synchronized (UpdateGroupInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a stream merge; the result lives in this instance.
        return DEFAULT_INSTANCE;
    }
}
