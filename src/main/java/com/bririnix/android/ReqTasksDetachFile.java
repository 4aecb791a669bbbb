/*
 * Defines a protobuf-lite message holding two int64 values, taskId_ on field 1 and ownerId_ on
 * field 2, and encodes it to and from the protobuf wire format. Values reach the message from
 * outside only through Builder, which starts from the frozen DEFAULT_INSTANCE and calls
 * copyOnWrite before each write. Parsing runs through parser(), whose parser drives
 * dynamicMethod's MERGE_FROM_STREAM branch. getSerializedSize and writeTo emit only non-zero
 * fields, so a zero id and an absent id encode the same way.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTasksDetachFile extends
        GeneratedMessageLite<ReqTasksDetachFile, ReqTasksDetachFile.Builder> implements
        com.bririnix.android.ReqTasksDetachFileOrBuilder {
    /**
     * Each setter calls copyOnWrite before touching the instance, so a message already built from
     * this builder, or the shared default, is not changed by later calls. Setters return the
     * builder so calls can be chained.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<com.bririnix.android.ReqTasksDetachFile, Builder>
            implements com.bririnix.android.ReqTasksDetachFileOrBuilder {
        private Builder() {
            super(ReqTasksDetachFile.DEFAULT_INSTANCE);
        }

        public com.bririnix.android.ReqTasksDetachFile.Builder setOwnerId(long value) {
            copyOnWrite();
            ((ReqTasksDetachFile) this.instance).setOwnerId(value);
            return this;
        }

        public com.bririnix.android.ReqTasksDetachFile.Builder setTaskId(long value) {
            copyOnWrite();
            ((ReqTasksDetachFile) this.instance).setTaskId(value);
            return this;
        }
    }

    /**
     * Shared empty message with both ids zero. It backs getDefaultInstance and is the prototype
     * for newBuilder and the parser, and the static block freezes it with makeImmutable.
     */
    private static final com.bririnix.android.ReqTasksDetachFile DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER branch. It is volatile so that a thread seeing a non-null
     * value also sees the fully constructed parser.
     */
    private static volatile Parser<com.bririnix.android.ReqTasksDetachFile> PARSER;
    private long ownerId_;
    private long taskId_;

    static {
        DEFAULT_INSTANCE = new com.bririnix.android.ReqTasksDetachFile();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ReqTasksDetachFile() {
    }

    public static com.bririnix.android.ReqTasksDetachFile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.bririnix.android.ReqTasksDetachFile.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<com.bririnix.android.ReqTasksDetachFile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        GeneratedMessageLite.MethodToInvoke methodToInvoke = method;
        Object obj = arg0;
        Object obj2 = arg1;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new com.bririnix.android.ReqTasksDetachFile();
            // The result is DEFAULT_INSTANCE whatever the field values are, so the answer never
            // depends on what has been set.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new com.bririnix.android.ReqTasksDetachFile.Builder();
            // Hands both fields to the visitor with "non-zero" as the presence flag. When merging,
            // a non-zero value from other replaces this one, so a merge can never reset an id back
            // to zero.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                com.bririnix.android.ReqTasksDetachFile other = (com.bririnix.android.ReqTasksDetachFile) obj2;
                this.taskId_ = visitor.visitLong(this.taskId_ != 0, this.taskId_, other.taskId_ != 0, other.taskId_);
                this.ownerId_ = visitor.visitLong(this.ownerId_ != 0, this.ownerId_, other.ownerId_ != 0, other.ownerId_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs field number and wire type as number * 8 + type, so 8 is
                        // field 1 as a varint and 16 is field 2 as a varint. skipField returns
                        // false on an end-group tag, which also ends the loop.
                        int tag = input.readTag();
                        // tag 0 marks the end of the input; unknown fields are skipped
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.taskId_ = input.readInt64();
                        } else if (tag == 16) {
                            this.ownerId_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are wrapped unchecked because dynamicMethod declares no checked
                        // exception, and setUnfinishedMessage attaches the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are first turned into an
                        // InvalidProtocolBufferException, so callers see the same exception type
                        // either way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The check outside the lock keeps later calls cheap. The second check inside the
                // lock stops two racing threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (com.bririnix.android.ReqTasksDetachFile.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM finishes. The parsed values live in this instance's
        // fields, not in the returned object.
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero ids are left out entirely. This matches getSerializedSize and the zero-means-absent
        // rule of the visit step.
        if (this.taskId_ != 0) {
            output.writeInt64(1, this.taskId_);
        }
        if (this.ownerId_ != 0) {
            output.writeInt64(2, this.ownerId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. A stored value is reused on later calls, which holds
        // only if the fields stay unchanged after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.taskId_ != 0) {
            // Each present field costs one tag byte plus a varint of the value. A taskId_ of 300
            // takes 1 + 2 = 3 bytes, while -1 takes 1 + 10 = 11 bytes because negative int64
            // varints are sign-extended to 64 bits.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.taskId_);
        }
        if (this.ownerId_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.ownerId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Private and reached only through Builder.setTaskId, after its copyOnWrite. Any long is
     * accepted, including zero, which is then not serialized.
     */
    private void setTaskId(long value) {
        this.taskId_ = value;
    }

    private void setOwnerId(long value) {
        this.ownerId_ = value;
    }
}
