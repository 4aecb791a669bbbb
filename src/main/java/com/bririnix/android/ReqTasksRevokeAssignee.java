/*
 * Defines a protobuf-lite message holding a single int64, taskId_ on field 1, along with its parse
 * and encode logic. Builder copies the instance before its one setter writes. parser() hands input
 * to dynamicMethod's MERGE_FROM_STREAM branch. writeTo and getSerializedSize emit the field only
 * when it is non-zero, so a message with a zero id serializes to zero bytes.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTasksRevokeAssignee extends
        GeneratedMessageLite<ReqTasksRevokeAssignee, ReqTasksRevokeAssignee.Builder> implements
        ReqTasksRevokeAssigneeOrBuilder {
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ReqTasksRevokeAssignee, Builder> implements
            ReqTasksRevokeAssigneeOrBuilder {
        private Builder() {
            super(ReqTasksRevokeAssignee.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs before the write, so an already built message or the shared default
         * keeps its value.
         */
        public com.bririnix.android.ReqTasksRevokeAssignee.Builder setTaskId(long value) {
            copyOnWrite();
            ((ReqTasksRevokeAssignee) this.instance).setTaskId(value);
            return this;
        }
    }

    /**
     * Frozen empty message that getDefaultInstance returns and from which newBuilder and parser()
     * start.
     */
    private static final com.bririnix.android.ReqTasksRevokeAssignee DEFAULT_INSTANCE;
    /**
     * Lazily created in GET_PARSER. It is volatile so a non-null read also sees a fully built
     * parser.
     */
    private static volatile Parser<com.bririnix.android.ReqTasksRevokeAssignee> PARSER;
    private long taskId_;

    static {
        DEFAULT_INSTANCE = new com.bririnix.android.ReqTasksRevokeAssignee();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ReqTasksRevokeAssignee() {
    }

    public static com.bririnix.android.ReqTasksRevokeAssignee getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.bririnix.android.ReqTasksRevokeAssignee.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<com.bririnix.android.ReqTasksRevokeAssignee> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.bririnix.android.ReqTasksRevokeAssignee();
            // The answer is DEFAULT_INSTANCE whatever taskId_ holds.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new com.bririnix.android.ReqTasksRevokeAssignee.Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                com.bririnix.android.ReqTasksRevokeAssignee other = (com.bririnix.android.ReqTasksRevokeAssignee) arg1;
                // Non-zero is the presence flag, so merging in a message whose id is 0 leaves this
                // id unchanged.
                this.taskId_ = visitor.visitLong(this.taskId_ != 0, this.taskId_, other.taskId_ != 0, other.taskId_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Only tag 8, field 1 as a varint, is stored. Input written from a message
                        // with more fields therefore still parses, keeping just the id.
                        int tag = input.readTag();
                        // tag 0 marks the end of the input; unknown fields are skipped
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.taskId_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod cannot throw checked exceptions;
                        // setUnfinishedMessage keeps whatever was read so far.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The second null check under the class lock ensures racing threads share a single
                // parser.
                if (PARSER == null) {
                    synchronized (com.bririnix.android.ReqTasksRevokeAssignee.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a stream merge, with the parsed id stored in this instance.
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Emits at most one field: tag byte 8 followed by the varint, so a taskId_ of 5 gives the
        // two bytes 8 and 5.
        if (this.taskId_ != 0) {
            output.writeInt64(1, this.taskId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. A cached size is returned as is, so it stays correct only
        // while taskId_ is unchanged.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.taskId_ != 0) {
            // A taskId_ of 5 gives 1 + 1 = 2 bytes, and a taskId_ of 0 leaves the size at 0.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.taskId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Private and reached only through Builder.setTaskId after copyOnWrite. Zero is accepted but
     * is then not serialized.
     */
    private void setTaskId(long value) {
        this.taskId_ = value;
    }
}
