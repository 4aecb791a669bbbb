/*
 * Holds two int64 values as a protocol buffer lite message: a task id in field 1 and a user id in
 * field 2. Builder setters change a private copy of the instance. getSerializedSize and writeTo
 * handle the fields in field order and leave out either one when it is zero. dynamicMethod decodes
 * the two varint tags from a stream and skips any others. The shared parser is created lazily from
 * the frozen DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTasksDeleteUser extends GeneratedMessageLite<ReqTasksDeleteUser, ReqTasksDeleteUser.Builder> implements ReqTasksDeleteUserOrBuilder {
    private static volatile Parser<ReqTasksDeleteUser> PARSER;
    private static final ReqTasksDeleteUser DEFAULT_INSTANCE = new ReqTasksDeleteUser();
    /**
     * Zero counts as unset for both ids, so neither is sized nor written when it is 0.
     */
    private long taskId_;
    private long userId_;

    public static final class Builder extends GeneratedMessageLite.Builder<ReqTasksDeleteUser, Builder> implements ReqTasksDeleteUserOrBuilder {
        public Builder setTaskId(long value) {
            // copyOnWrite gives the builder its own instance, so previously built messages stay
            // unchanged.
            copyOnWrite();
            ((ReqTasksDeleteUser) this.instance).setTaskId(value);
            return this;
        }

        public Builder setUserId(long value) {
            copyOnWrite();
            ((ReqTasksDeleteUser) this.instance).setUserId(value);
            return this;
        }

        private Builder() {
            super(ReqTasksDeleteUser.DEFAULT_INSTANCE);
        }
    }

    private ReqTasksDeleteUser() {}

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.taskId_ != 0) {
            // For example, taskId_ 1 and userId_ 300 give (1 + 1) + (1 + 2) = 5 bytes, and both at
            // zero give 0.
            size2 = 0 + CodedOutputStream.computeInt64Size(1, this.taskId_);
        }
        if (this.userId_ != 0) {
            size2 += CodedOutputStream.computeInt64Size(2, this.userId_);
        }
        // Cached so that later calls return early at the -1 check.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    private void setTaskId(long value) {
        this.taskId_ = value;
    }

    private void setUserId(long value) {
        this.userId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.taskId_ != 0) {
            // Written in field order, matching the sizes summed in getSerializedSize.
            output.writeInt64(1, this.taskId_);
        }
        if (this.userId_ != 0) {
            output.writeInt64(2, this.userId_);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTasksDeleteUser();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ReqTasksDeleteUser other = (ReqTasksDeleteUser) arg1;
                // Each id is visited with a flag saying whether it is set, with zero meaning
                // unset, so the visitor chooses per field.
                this.taskId_ = visitor.visitLong(this.taskId_ != 0, this.taskId_, other.taskId_ != 0, other.taskId_);
                this.userId_ = visitor.visitLong(this.userId_ != 0, this.userId_, other.userId_ != 0, other.userId_);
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
                            // Tag 8 is field 1 and tag 16 is field 2 (2 << 3 | 0), both varints. A
                            // repeated tag overwrites the earlier value.
                            if (tag == 8) {
                                this.taskId_ = input.readInt64();
                                continue;
                            } else if (tag != 16) {
                                // Unknown tags are skipped. An end-group tag makes skipField
                                // return false and ends the loop, as tag 0 does.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            } else {
                                this.userId_ = input.readInt64();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked with the partly filled message
                        // attached. IO errors are wrapped as InvalidProtocolBufferException first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER ensures that at most one parser is
                // stored even under concurrent first calls.
                if (PARSER == null) {
                    synchronized (ReqTasksDeleteUser.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a finished stream merge, which has already filled this
        // instance, both end here.
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default so that builders and the parser seeded from it cannot change
        // it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqTasksDeleteUser getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The builder starts from the default, with both ids at zero.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqTasksDeleteUser> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
