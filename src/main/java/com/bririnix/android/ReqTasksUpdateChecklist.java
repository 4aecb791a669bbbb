/*
 * Holds a protobuf-lite request that pairs a 64-bit task id (field 1) with an optional nested
 * TaskChecklist message (field 2). Builder copies the instance on write and then calls the private
 * setters. writeTo and getSerializedSize leave out a zero id and a null checklist, and they must
 * keep those tests in step so that the memoized size matches the bytes actually written. When
 * dynamicMethod decodes a stream, a checklist that appears more than once is merged over the
 * earlier one rather than replacing it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Both fields are plain instance state that only the private setters and the decode path change; a
 * built message is not changed afterwards.
 */
public final class ReqTasksUpdateChecklist
        extends GeneratedMessageLite<ReqTasksUpdateChecklist, ReqTasksUpdateChecklist.Builder>
        implements ReqTasksUpdateChecklistOrBuilder {
    /**
     * Shared prototype that the static block makes immutable; builders and the parser copy from
     * it.
     */
    private static final ReqTasksUpdateChecklist DEFAULT_INSTANCE;
    /**
     * Built on first use; declared volatile for the double-checked locking in GET_PARSER.
     */
    private static volatile Parser<ReqTasksUpdateChecklist> PARSER;

    static {
        DEFAULT_INSTANCE = new ReqTasksUpdateChecklist();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Field 1; 0 means unset and is not written.
     */
    private long taskId_;
    /**
     * Field 2; null means unset. getChecklist turns null into TaskChecklist's default instance.
     */
    private TaskChecklist checklist_;

    private ReqTasksUpdateChecklist() {
    }

    public static ReqTasksUpdateChecklist getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqTasksUpdateChecklist> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Example: a taskId of 5 is written as the two bytes 0x08 0x05, a one-byte tag followed by
        // a one-byte varint.
        if (this.taskId_ != 0) {
            output.writeInt64(1, this.taskId_);
        }
        // Presence is judged by the reference, so an empty checklist that has been set is still
        // written, with a length prefix of 0.
        if (this.checklist_ != null) {
            output.writeMessage(2, getChecklist());
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached after the first computation; -1 marks a size that has not been computed yet.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (this.taskId_ != 0) {
            // Because size was just reset to 0, this assignment gives the same result as adding to
            // it.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.taskId_);
        }
        if (this.checklist_ != null) {
            // computeMessageSize adds the tag byte, the varint length prefix and the checklist's
            // own size.
            size += CodedOutputStream.computeMessageSize(2, getChecklist());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    // Handles the operations the protobuf runtime dispatches to this message.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // NEW_MUTABLE_INSTANCE and NEW_BUILDER return fresh objects. Cases that break fall through
        // to return DEFAULT_INSTANCE.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTasksUpdateChecklist();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ReqTasksUpdateChecklist other = (ReqTasksUpdateChecklist) arg1;
                // A zero id in other counts as absent and leaves this message's id unchanged.
                this.taskId_ = visitor.visitLong(this.taskId_ != 0, this.taskId_, other.taskId_ != 0, other.taskId_);
                // The visitor combines the two checklists, or keeps whichever side is non-null.
                this.checklist_ = visitor.visitMessage(this.checklist_, other.checklist_);
                // Leftover of the merge-visitor check; has no effect.
                MergeFromVisitor unused = MergeFromVisitor.INSTANCE;

                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until end of input (tag 0) or a field that cannot be skipped.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint. Tag 18 is field 2 as a
                            // length-delimited message (2 << 3 | 2).
                            if (tag == 8) {
                                this.taskId_ = input.readInt64();
                            } else if (tag == 18) {
                                // Merges into an existing checklist instead of replacing it.
                                GeneratedMessageLite.Builder subBuilder;
                                if (this.checklist_ != null) {
                                    subBuilder = this.checklist_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                // The new occurrence is parsed on its own first. If an earlier
                                // checklist exists, its builder merges the new values over the old
                                // ones.
                                this.checklist_ = input.readMessage(TaskChecklist.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.checklist_);
                                    this.checklist_ = (TaskChecklist) subBuilder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures are rethrown unchecked, wrapping an
                        // InvalidProtocolBufferException that carries this partly read message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Only callers that see null take the lock, and the inner check ensures that just
                // one parser is created.
                if (PARSER == null) {
                    synchronized (ReqTasksUpdateChecklist.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public TaskChecklist getChecklist() {
        // Never returns null, so callers can read the checklist without checking whether it was
        // set.
        return this.checklist_ == null ? TaskChecklist.getDefaultInstance() : this.checklist_;
    }

    private void setTaskId(long value) {

        this.taskId_ = value;
    }

    private void setChecklist(TaskChecklist.TaskChecklistBuilder builderForValue) {
        // Stores the result of builderForValue.build(). A null builder fails with
        // NullPointerException here.
        this.checklist_ = (TaskChecklist) builderForValue.build();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReqTasksUpdateChecklist, Builder>
            implements ReqTasksUpdateChecklistOrBuilder {
        private Builder() {
            super(ReqTasksUpdateChecklist.DEFAULT_INSTANCE);
        }


        public Builder setTaskId(long value) {
            // Gives this builder its own instance before the setter changes it.
            copyOnWrite();
            ((ReqTasksUpdateChecklist) this.instance).setTaskId(value);
            return this;
        }

        public Builder setChecklist(TaskChecklist.TaskChecklistBuilder builderForValue) {
            copyOnWrite();
            ((ReqTasksUpdateChecklist) this.instance).setChecklist(builderForValue);
            return this;
        }
    }
}
