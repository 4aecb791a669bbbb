/*
 * Holds a task id (field 1, int64) and an InEventFileUnion message (field 2) as a protocol buffer
 * lite message. Callers fill it through Builder, whose setters copy the underlying instance before
 * writing. getSerializedSize and writeTo then emit the fields, and both skip a zero id and an
 * unset file. Parsing runs in dynamicMethod's MERGE_FROM_STREAM case, reached through the lazily
 * created parser(), which reads tags until the input ends. One frozen DEFAULT_INSTANCE serves as
 * the builder seed, the parser template and the value returned for an unset message.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTasksAttachFile extends GeneratedMessageLite<ReqTasksAttachFile, ReqTasksAttachFile.Builder> implements ReqTasksAttachFileOrBuilder {
    /**
     * Created on the first GET_PARSER request. It is volatile so that the double-checked lock in
     * dynamicMethod publishes a fully built parser to other threads.
     */
    private static volatile Parser<ReqTasksAttachFile> PARSER;
    private static final ReqTasksAttachFile DEFAULT_INSTANCE = new ReqTasksAttachFile();
    private InEventFileUnion file_;
    /**
     * Zero counts as unset: it is neither sized nor written, so a task id of 0 never reaches the
     * output.
     */
    private long taskId_;

    public static final class Builder extends GeneratedMessageLite.Builder<ReqTasksAttachFile, Builder> implements ReqTasksAttachFileOrBuilder {
        public Builder setTaskId(long value) {
            // copyOnWrite gives the builder its own instance before the change, so a message
            // already returned by build() is not altered.
            copyOnWrite();
            ((ReqTasksAttachFile) this.instance).setTaskId(value);
            return this;
        }

        private Builder() {
            super(ReqTasksAttachFile.DEFAULT_INSTANCE);
        }

        public Builder setFile(InEventFileUnion value) {
            copyOnWrite();
            ((ReqTasksAttachFile) this.instance).setFile(value);
            return this;
        }
    }

    private ReqTasksAttachFile() {}

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.taskId_ != 0) {
            // The size is the tag byte plus the varint. For example, taskId_ 150 gives 1 + 2 = 3
            // bytes, while any negative id takes a 10-byte varint, 11 bytes in all.
            size2 = 0 + CodedOutputStream.computeInt64Size(1, this.taskId_);
        }
        // Tests the field rather than getFile(), so an unset file adds nothing even though the
        // getter would return a default instance.
        if (this.file_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getFile());
        }
        // Cached so that later calls return early at the -1 check instead of recomputing.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public InEventFileUnion getFile() {
        // Never returns null: an unset file reads as the shared InEventFileUnion default.
        return this.file_ == null ? InEventFileUnion.getDefaultInstance() : this.file_;
    }

    private void setTaskId(long value) {
        this.taskId_ = value;
    }

    private void setFile(InEventFileUnion value) {
        // Null is rejected with NullPointerException rather than being taken as clearing the
        // field.
        if (value == null) {
            throw new NullPointerException();
        }
        this.file_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.taskId_ != 0) {
            output.writeInt64(1, this.taskId_);
        }
        if (this.file_ != null) {
            output.writeMessage(2, getFile());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTasksAttachFile();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ReqTasksAttachFile other = (ReqTasksAttachFile) arg1;
                // Each side passes a flag saying whether its value counts as set, with zero
                // meaning unset, and the visitor picks which value survives.
                this.taskId_ = visitor.visitLong(this.taskId_ != 0, this.taskId_, other.taskId_ != 0, other.taskId_);
                this.file_ = visitor.visitMessage(this.file_, other.file_);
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
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0), tag 18 is field
                            // 2 length-delimited (2 << 3 | 2), and tag 0 marks the end of input.
                            if (tag == 8) {
                                this.taskId_ = input.readInt64();
                                continue;
                            } else if (tag != 18) {
                                // Unknown fields are skipped. skipField returns false on an
                                // end-group tag, which ends the loop just as tag 0 does.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            } else {
                                GeneratedMessageLite.Builder builder = null;
                                // When field 2 occurs more than once, the earlier value goes into
                                // a builder and the new one is merged over it, so the fields of
                                // both occurrences combine instead of the last simply replacing
                                // the first.
                                if (this.file_ != null) {
                                    builder = this.file_.toBuilder();
                                }
                                this.file_ = input.readMessage(InEventFileUnion.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.file_);
                                    this.file_ = (InEventFileUnion) builder.buildPartial();
                                }
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked with the partly filled message
                        // attached. Plain IO errors are first wrapped as
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized test keeps the common path lock-free,
                // and the second test stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (ReqTasksAttachFile.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a finished stream merge both end here. The merge has already
        // filled this instance in place.
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default so that builders and parsers seeded from it cannot change it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqTasksAttachFile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The builder starts from the default, so every field begins unset.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqTasksAttachFile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
