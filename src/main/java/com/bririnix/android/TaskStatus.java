/*
 * Pairs a numeric code, field 1, with a label, field 2, as an immutable protobuf-lite message. It
 * has no setters, so values arrive only by parsing or by merging another TaskStatus through
 * dynamicMethod. writeTo and the memoized getSerializedSize cover the same non-default fields in
 * field order.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class TaskStatus extends
        com.google.protobuf.GeneratedMessageLite<
                TaskStatus, TaskStatus.TaskStatusBuilder> implements TaskStatusOrBuilder {
    /**
     * The label starts empty and the code at zero, which are the values treated as unset.
     */
    private TaskStatus() {
        label_ = "";
    }

    /**
     * Zero counts as unset: it is neither written nor taken over by a merge.
     */
    private long code_;

    public long getCode() {
        return code_;
    }

    private String label_;

    public String getLabel() {
        return label_;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes the code as a varint under tag 8, then the label only when non-empty.
        if (code_ != 0L) {
            output.writeInt64(1, code_);
        }
        if (!label_.isEmpty()) {
            output.writeString(2, getLabel());
        }
    }

    /**
     * For example, code 300 with an empty label gives 1 tag byte + 2 varint bytes = 3. Any
     * negative code takes 10 varint bytes, because int64 values are sign-extended.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (code_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, code_);
        }
        if (!label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getLabel());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Adds no field setters of its own, and its private constructor is called only from
     * NEW_BUILDER.
     */
    public static final class TaskStatusBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    TaskStatus, TaskStatusBuilder> implements TaskStatusOrBuilder {

        private TaskStatusBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TaskStatus();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no lists to freeze, so nothing changes.
            case MAKE_IMMUTABLE: {

                return null;
            }
            case NEW_BUILDER: {
                return new TaskStatusBuilder();
            }
            // A merge takes the other code only when non-zero and the other label only when
            // non-empty.
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                TaskStatus other = (TaskStatus) arg1;
                code_ = visitor.visitLong(code_ != 0,
                                            code_, other.code_ != 0, other.code_);
                label_ = visitor.visitString(!label_.isEmpty(), label_,
                                            !other.label_.isEmpty(), other.label_);
                if (visitor ==
                        com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            // Reads tags until 0. Tag 8 is field 1 as a varint and tag 18 is field 2 as a UTF-8
            // string; if either repeats, the last value read wins.
            case MERGE_FROM_STREAM: {
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = ((com.google.protobuf.CodedInputStream) arg0).readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {

                                code_ = ((com.google.protobuf.CodedInputStream) arg0).readInt64();
                                break;
                            }
                            case 18: {
                                String s = ((com.google.protobuf.CodedInputStream) arg0).readStringRequireUtf8();

                                label_ = s;
                                break;
                            }
                            // Unknown fields are skipped and not kept, and an end-group tag ends
                            // the loop.
                            default: {
                                if (!((com.google.protobuf.CodedInputStream) arg0).skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly parsed status to the exception and rethrows it
                    // unchecked; other I/O errors are wrapped the same way below.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }

            // A finished stream parse falls through to here, so it returns the default instance
            // while the parsed values stay in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Builds the parser once, under double-checked locking on the class; the volatile
                // field publishes it.
                if (PARSER == null) {    synchronized (TaskStatus.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final TaskStatus DEFAULT_INSTANCE;
    static {
        TaskStatus defaultInstance = new TaskStatus();
        DEFAULT_INSTANCE = defaultInstance;
        // Frozen at class load. NEW_BUILDER's builders start from it, and parser() goes through
        // it.
        defaultInstance.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<TaskStatus> PARSER;

    /**
     * Goes through the default instance, which reaches GET_PARSER in dynamicMethod.
     */
    public static com.google.protobuf.Parser<TaskStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
