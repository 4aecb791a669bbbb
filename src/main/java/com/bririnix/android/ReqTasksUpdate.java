/*
 * Holds a protobuf-lite request for one task, made of a 64-bit id, a state enum number and an
 * optional nested TaskNotes message. Builder copies the instance on write and then calls the
 * private setters. writeTo and getSerializedSize apply the same presence rules (non-zero id,
 * non-default state, non-null notes) in field order 1, 2, 4. When dynamicMethod decodes a stream,
 * a notes field that appears more than once is merged into the earlier notes rather than replacing
 * them. getNotes never returns null, because unset notes read as TaskNotes' default instance.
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
 * Request message that updates a task's state and notes.
 */
public final class ReqTasksUpdate extends GeneratedMessageLite<ReqTasksUpdate, ReqTasksUpdate.Builder>
        implements ReqTasksUpdateOrBuilder {
    /**
     * Immutable shared prototype that every builder and the parser start from.
     */
    private static final ReqTasksUpdate DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER; declared volatile so the double-checked locking there
     * publishes the parser safely.
     */
    private static volatile Parser<ReqTasksUpdate> PARSER;

    static {
        DEFAULT_INSTANCE = new ReqTasksUpdate();
        DEFAULT_INSTANCE.makeImmutable();
    }

    // Field 1: task id.
    private long taskId_;
    // Field 4: task notes.
    private TaskNotes notes_;
    // Field 2: task state, stored as its enum number.
    private int state_;

    private ReqTasksUpdate() {
    }

    public static ReqTasksUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A builder starts from the default instance, so the id is 0, the state is the enum number 0
     * and the notes are null until set.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqTasksUpdate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Example: a taskId of 300 is written as tag byte 8 followed by the varint bytes 0xAC
        // 0x02. Field number 3 is never written.
        if (this.taskId_ != 0) {
            output.writeInt64(1, this.taskId_);
        }
        if (this.state_ != TaskState.TaskStateUnknown.getNumber()) {
            output.writeEnum(2, this.state_);
        }
        // Presence here depends on the reference, not on its content, so notes set to an empty
        // TaskNotes are still written as a zero-length field 4.
        if (this.notes_ != null) {
            output.writeMessage(4, getNotes());
        }
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached size once it has been computed; -1 means it has not been computed
        // yet.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (this.taskId_ != 0) {
            size += CodedOutputStream.computeInt64Size(1, this.taskId_);
        }
        if (this.state_ != TaskState.TaskStateUnknown.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.state_);
        }
        if (this.notes_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputStream.computeMessageSize(4, getNotes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    // Handles the operations the protobuf runtime dispatches to this message.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqTasksUpdate();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReqTasksUpdate other = (ReqTasksUpdate) arg1;
                // A zero id or state in other is treated as absent and leaves this message's value
                // unchanged.
                this.taskId_ = visitor.visitLong(this.taskId_ != 0, this.taskId_, other.taskId_ != 0, other.taskId_);
                this.state_ = visitor.visitInt(this.state_ != 0, this.state_, other.state_ != 0, other.state_);
                // The visitor combines the two notes objects; when only one side has notes, that
                // side's notes are used.
                this.notes_ = visitor.visitMessage(this.notes_, other.notes_);
                // Leftover of the merge-visitor check; has no effect.
                MergeFromVisitor unused = MergeFromVisitor.INSTANCE;

                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until end of input (tag 0) or a field that cannot be skipped.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is the id and tag 16 is the state, both as varints. Tag 34 is
                            // field 4 as a length-delimited message (4 << 3 | 2).
                            if (tag == 8) {
                                this.taskId_ = input.readInt64();
                            } else if (tag == 16) {
                                this.state_ = input.readEnum();
                            } else if (tag == 34) {
                                // Merges into existing notes instead of replacing them.
                                GeneratedMessageLite.Builder builder;
                                if (this.notes_ != null) {
                                    builder = this.notes_.toBuilder();
                                } else {
                                    builder = null;
                                }
                                // The new occurrence is parsed on its own. If notes already
                                // existed, the new values are merged over the old ones, so fields
                                // the later occurrence leaves unset keep their earlier values.
                                this.notes_ = input.readMessage(TaskNotes.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.notes_);
                                    // buildPartial returns the merged notes without checking for
                                    // required fields.
                                    this.notes_ = (TaskNotes) builder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures are rethrown unchecked, wrapping an
                        // InvalidProtocolBufferException that carries the partly read message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                // Double-checked so that concurrent first callers still end up sharing a single
                // parser.
                if (PARSER == null) {
                    synchronized (ReqTasksUpdate.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both break to this point and return the
        // default instance.
        return DEFAULT_INSTANCE;
    }

    public TaskNotes getNotes() {
        // Reading unset notes gives TaskNotes' default instance, so callers never have to check
        // for null.
        return this.notes_ == null ? TaskNotes.getDefaultInstance() : this.notes_;
    }

    private void setTaskId(long value) {

        this.taskId_ = value;
    }

    /**
     * Keeps only the enum's number; null is refused with NullPointerException.
     */
    private void setState(TaskState value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.state_ = value.getNumber();
    }

    private void setNotes(TaskNotes.TaskNotesBuilder builderForValue) {
        // Stores the result of builderForValue.build(). A null builder fails with
        // NullPointerException at this call.
        this.notes_ = (TaskNotes) builderForValue.build();
    }

    /**
     * Each setter returns the builder so that calls can be chained.
     */
    public static final class Builder
            extends GeneratedMessageLite.Builder<ReqTasksUpdate, Builder>
            implements ReqTasksUpdateOrBuilder {
        private Builder() {
            super(ReqTasksUpdate.DEFAULT_INSTANCE);
        }

        public Builder setTaskId(long value) {
            // Makes sure this builder owns its instance before the private setter changes it.
            copyOnWrite();
            ((ReqTasksUpdate) this.instance).setTaskId(value);
            return this;
        }

        public Builder setState(TaskState value) {
            copyOnWrite();
            ((ReqTasksUpdate) this.instance).setState(value);
            return this;
        }

        public Builder setNotes(TaskNotes.TaskNotesBuilder builderForValue) {
            copyOnWrite();
            ((ReqTasksUpdate) this.instance).setNotes(builderForValue);
            return this;
        }
    }
}
