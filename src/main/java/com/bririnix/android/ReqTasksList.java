/*
 * Defines a protobuf-lite message with taskId_ on field 1, a state_ enum kept as its raw number on
 * field 2, and startTime_ and endTime_ on fields 3 and 4, all in the protobuf wire format. From
 * outside, fields are set only through Builder, which copies the instance before each write.
 * Parsing goes through parser() into dynamicMethod's MERGE_FROM_STREAM branch. writeTo and
 * getSerializedSize apply the same skip rules: zero longs, and a state equal to TaskStateUnknown's
 * number, are not written.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTasksList extends GeneratedMessageLite<ReqTasksList, ReqTasksList.Builder> implements ReqTasksListOrBuilder {
    /**
     * Every setter runs copyOnWrite first, so messages already built from this builder keep their
     * values.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ReqTasksList, Builder> implements ReqTasksListOrBuilder {
        private Builder() {
            super(ReqTasksList.DEFAULT_INSTANCE);
        }

        public Builder setEndTime(long value) {
            copyOnWrite();
            ((ReqTasksList) this.instance).setEndTime(value);
            return this;
        }

        public Builder setStartTime(long value) {
            copyOnWrite();
            ((ReqTasksList) this.instance).setStartTime(value);
            return this;
        }

        /**
         * A null TaskState makes the instance setter throw NullPointerException. This happens
         * after copyOnWrite has already run but before anything is stored.
         */
        public Builder setState(TaskState value) {
            copyOnWrite();
            ((ReqTasksList) this.instance).setState(value);
            return this;
        }

        public Builder setTaskId(long value) {
            copyOnWrite();
            ((ReqTasksList) this.instance).setTaskId(value);
            return this;
        }
    }

    /**
     * Initialized at its declaration, so it already exists when the static block below freezes it,
     * because static initializers run in textual order.
     */
    private static final ReqTasksList DEFAULT_INSTANCE = new ReqTasksList();
    private static volatile Parser<ReqTasksList> PARSER = null;
    private long endTime_;
    private long startTime_;
    /**
     * Holds the enum's wire number rather than a TaskState. A number read from input that
     * TaskState does not list is therefore kept and written back unchanged.
     */
    private int state_;
    private long taskId_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ReqTasksList() {
    }

    public static ReqTasksList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqTasksList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Becomes true at the end of input or on an end-group tag, which stops the read loop.
        boolean refFlag;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTasksList();
            case IS_INITIALIZED:
                // Answers with DEFAULT_INSTANCE whatever the fields hold.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqTasksList other = (ReqTasksList) arg1;
                // Presence for every field here means non-zero. A merge therefore keeps this
                // message's value whenever other's value is 0.
                this.taskId_ = visitor.visitLong(this.taskId_ != 0, this.taskId_, other.taskId_ != 0, other.taskId_);
                this.state_ = visitor.visitInt(this.state_ != 0, this.state_, other.state_ != 0, other.state_);
                this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                refFlag = false;
                while (!refFlag) {
                    try {
                        // Tags 8, 16, 24 and 32 are fields 1 to 4, all varints; field 2 is read by
                        // readEnum as a plain int.
                        int tag = input.readTag();
                        // tag 0 marks the end of the input; unknown fields are skipped
                        if (tag == 0) {
                            refFlag = true;
                        } else if (tag == 8) {
                            this.taskId_ = input.readInt64();
                        } else if (tag == 16) {
                            this.state_ = input.readEnum();
                        } else if (tag == 24) {
                            this.startTime_ = input.readInt64();
                        } else if (tag == 32) {
                            this.endTime_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            refFlag = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked with the partly read message attached, because
                        // dynamicMethod cannot throw checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                // Breaks out of the switch so the shared return below yields DEFAULT_INSTANCE, the
                // same result as returning it directly.
                break;
            case GET_PARSER:
                // Double-checked creation: the volatile field plus the second check under the
                // class lock yields a single shared parser.
                if (PARSER == null) {
                    synchronized (ReqTasksList.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Once cached, the size is reused, so the fields must not
        // change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.taskId_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.taskId_);
        }
        // The state is skipped when it equals TaskStateUnknown's number. Otherwise it costs a tag
        // byte plus the varint of the number, so a number of 3 adds 1 + 1 = 2 bytes.
        if (this.state_ != TaskState.TaskStateUnknown.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.state_);
        }
        if (this.startTime_ != 0) {
            size += CodedOutputStream.computeInt64Size(3, this.startTime_);
        }
        if (this.endTime_ != 0) {
            size += CodedOutputStream.computeInt64Size(4, this.endTime_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    private void setEndTime(long value) {
        this.endTime_ = value;
    }

    private void setStartTime(long value) {
        this.startTime_ = value;
    }

    /**
     * Stores only the number, so later reads and writes touch TaskState only through the
     * TaskStateUnknown comparison.
     */
    private void setState(TaskState value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.state_ = value.getNumber();
    }

    private void setTaskId(long value) {
        this.taskId_ = value;
    }

    /**
     * Writes fields in ascending number order with the same conditions as getSerializedSize, so
     * the cached size matches the bytes produced.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.taskId_ != 0) {
            output.writeInt64(1, this.taskId_);
        }
        if (this.state_ != TaskState.TaskStateUnknown.getNumber()) {
            output.writeEnum(2, this.state_);
        }
        if (this.startTime_ != 0) {
            output.writeInt64(3, this.startTime_);
        }
        if (this.endTime_ != 0) {
            output.writeInt64(4, this.endTime_);
        }
    }
}
