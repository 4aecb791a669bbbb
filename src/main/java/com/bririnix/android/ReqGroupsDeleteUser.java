/*
 * Defines an immutable protobuf-lite message holding two int64 values: groupId_ as field 1 and
 * userId_ as field 2. It is filled through the nested Builder and written by writeTo, which emits
 * the fields in field-number order. It is read back through the parser, which runs the
 * MERGE_FROM_STREAM loop in dynamicMethod. The shared frozen default instance seeds builders and
 * parsers. The other cases of the same switch handle merging two messages field by field,
 * supplying the parser and creating fresh instances.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqGroupsDeleteUser extends GeneratedMessageLite<ReqGroupsDeleteUser, ReqGroupsDeleteUser.Builder> implements ReqGroupsDeleteUserOrBuilder {
    /**
     * The empty, frozen message shared by getDefaultInstance, newBuilder and the parser; both of
     * its fields are 0.
     */
    private static final ReqGroupsDeleteUser defaultInstance = new ReqGroupsDeleteUser();
    private long groupId_;
    /**
     * Filled once under the class lock in GET_PARSER; volatile makes the unlocked first check
     * there read a completely constructed parser.
     */
    private static volatile Parser<ReqGroupsDeleteUser> PARSER;
    private long userId_;

    private ReqGroupsDeleteUser() {
    }

    /**
     * Both setters are private, so a message changes only through its Builder before it is built.
     */
    private void setGroupId(long value) {
        this.groupId_ = value;
    }

    private void setUserId(long value) {
        this.userId_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each field is written only when non-zero, so an all-zero message serializes to nothing.
        // Field 1 is written before field 2.
        if (this.groupId_ != 0) {
            output.writeInt64(1, this.groupId_);
        }
        if (this.userId_ != 0) {
            output.writeInt64(2, this.userId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached value other than -1 is returned at once; the sum below runs only the first
        // time.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.groupId_ != 0) {
            // The first field assigns and the second adds. With groupId_ 1 and userId_ 1, each
            // costs 1 tag byte plus 1 varint byte, so size = 2 + 2 = 4.
            size = CodedOutputStream.computeInt64Size(1, this.groupId_) + 0;
        }
        if (this.userId_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.userId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        // Returns a builder whose instance starts from the default, with both fields at 0.
        return defaultInstance.toBuilder();
    }

    public static Parser<ReqGroupsDeleteUser> parser() {
        return defaultInstance.getParserForType();
    }

    public static ReqGroupsDeleteUser getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case IS_INITIALIZED:
                // Non-null means initialized; this message has no required fields, so it always
                // passes.
                return defaultInstance;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqGroupsDeleteUser other = (ReqGroupsDeleteUser) arg1;
                boolean equals = this.groupId_ != 0;
                long j = this.groupId_;
                boolean equals2 = other.groupId_ != 0;
                // The merge visitor keeps this value unless the other message's value is non-zero.
                // The two fields are merged independently, so other (0, 9) merged into (4, 2)
                // yields (4, 9).
                this.groupId_ = visitor.visitLong(equals, j, equals2, other.groupId_);
                equals = this.userId_ != 0;
                j = this.userId_;
                equals2 = other.userId_ != 0;
                this.userId_ = visitor.visitLong(equals, j, equals2, other.userId_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    return this;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 ends the input. Tag 8 is field 1 and tag 16 is field 2 (2 << 3 |
                        // 0), both varints. Fields may arrive in any order, and a repeated field
                        // keeps its last value.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // field 1, varint
                            this.groupId_ = input.readInt64();
                        } else if (tag == 16) {
                            // field 2, varint
                            this.userId_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            // An end-group tag makes skipField return false and ends the loop; any
                            // other unknown field is skipped and discarded.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked exceptions cannot leave dynamicMethod, so the error is wrapped
                        // together with the partially parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O failures are turned into InvalidProtocolBufferException first,
                        // so callers see a single error type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return defaultInstance;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqGroupsDeleteUser.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new ReqGroupsDeleteUser();
            case MAKE_IMMUTABLE:
                // Nothing needs freezing, because both fields are primitives.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        defaultInstance.makeImmutable();
    }
    
    public static final class Builder extends GeneratedMessageLite.Builder<ReqGroupsDeleteUser, ReqGroupsDeleteUser.Builder> implements ReqGroupsDeleteUserOrBuilder {
        private Builder() {
            super(ReqGroupsDeleteUser.defaultInstance);
        }

        public Builder setGroupId(long value) {
            copyOnWrite();
            ((ReqGroupsDeleteUser) this.instance).setGroupId(value);
            return this;
        }

        /**
         * Like setGroupId, this copies the instance first if it has already been built, then sets
         * the value and returns the builder for chaining.
         */
        public Builder setUserId(long value) {
            copyOnWrite();
            ((ReqGroupsDeleteUser) this.instance).setUserId(value);
            return this;
        }
    }

}
