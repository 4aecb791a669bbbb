/*
 * Holds one int64 task id in field 1 as a protocol buffer lite message. A Builder sets the id on a
 * private copy of the instance, and getSerializedSize and writeTo emit it only when it is
 * non-zero. dynamicMethod reads the id back from a stream and skips any other field. The frozen
 * DEFAULT_INSTANCE seeds builders and the lazily built parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTasksDelete extends GeneratedMessageLite<ReqTasksDelete, ReqTasksDelete.Builder> implements ReqTasksDeleteOrBuilder {
    private static volatile Parser<ReqTasksDelete> PARSER;
    private static final ReqTasksDelete DEFAULT_INSTANCE = new ReqTasksDelete();
    /**
     * Zero counts as unset, so a message left at its default serializes to 0 bytes.
     */
    private long taskId_;

    public static final class Builder extends GeneratedMessageLite.Builder<ReqTasksDelete, Builder> implements ReqTasksDeleteOrBuilder {
        public Builder setTaskId(long value) {
            // copyOnWrite gives the builder its own instance, so previously built messages keep
            // their id.
            copyOnWrite();
            ((ReqTasksDelete) this.instance).setTaskId(value);
            return this;
        }

        private Builder() {
            super(ReqTasksDelete.DEFAULT_INSTANCE);
        }
    }

    private ReqTasksDelete() {}

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.taskId_ != 0) {
            // For example, taskId_ 42 gives 1 tag byte + 1 varint byte = 2 bytes, and a negative
            // id gives 11.
            size2 = 0 + CodedOutputStream.computeInt64Size(1, this.taskId_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    private void setTaskId(long value) {
        this.taskId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.taskId_ != 0) {
            output.writeInt64(1, this.taskId_);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTasksDelete();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ReqTasksDelete other = (ReqTasksDelete) arg1;
                // The flags passed tell the visitor whether each side's id is set, with zero
                // meaning unset.
                this.taskId_ = visitor.visitLong(this.taskId_ != 0, this.taskId_, other.taskId_ != 0, other.taskId_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint. If it occurs more than once, the last
                            // value wins because it is a plain assignment.
                            if (tag == 8) {
                                this.taskId_ = input.readInt64();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave the loop unchecked with the partly read message attached.
                        // IO errors are wrapped as InvalidProtocolBufferException first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER keeps later calls lock-free.
                if (PARSER == null) {
                    synchronized (ReqTasksDelete.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Stream merging fills this instance in place before reaching here.
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default before any builder or parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqTasksDelete getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqTasksDelete> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
