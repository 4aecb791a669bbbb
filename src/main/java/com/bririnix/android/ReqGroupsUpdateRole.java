/*
 * Defines a protocol buffer lite request message with a 64-bit group id as field 1, a 64-bit user
 * id as field 2 and a MemberRole enum stored by its number as field 3. The nested Builder sets
 * each field on a private copy, and the role setter rejects null. getSerializedSize and writeTo
 * skip zero ids and a role equal to MemberRole.RoleUnknown's number. dynamicMethod handles
 * creation, merging, stream parsing and the lazily created parser, all based on DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqGroupsUpdateRole
        extends GeneratedMessageLite<ReqGroupsUpdateRole, ReqGroupsUpdateRole.Builder>
        implements ReqGroupsUpdateRoleOrBuilder {
    /**
     * Immutable template with every field zero, shared by the builder, the parser and
     * getDefaultInstance.
     */
    private static final ReqGroupsUpdateRole DEFAULT_INSTANCE;
    /**
     * Built on first GET_PARSER call; volatile for the double-checked locking used there.
     */
    private static volatile Parser<ReqGroupsUpdateRole> PARSER;
    private long groupId_;
    private long userId_;
    /**
     * Holds the enum's wire number rather than the enum, so a number read from the stream is kept
     * even if no MemberRole constant has it.
     */
    private int role_;

    private ReqGroupsUpdateRole() {
    }

    public static ReqGroupsUpdateRole getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.bririnix.android.ReqGroupsUpdateRole.Builder newBuilder() {
        return
                (com.bririnix.android.ReqGroupsUpdateRole.Builder) ((
                        com.bririnix.android.ReqGroupsUpdateRole.Builder) DEFAULT_INSTANCE.toBuilder());
    }

    static {
        ReqGroupsUpdateRole default_instance = new ReqGroupsUpdateRole();
        DEFAULT_INSTANCE = default_instance;
        default_instance.makeImmutable();
    }

    public static Parser<ReqGroupsUpdateRole> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (this.groupId_ != 0L) {
            output.writeInt64(1, this.groupId_);
        }

        if (this.userId_ != 0L) {
            output.writeInt64(2, this.userId_);
        }

        // The role is left out only when it equals RoleUnknown's number; getSerializedSize uses
        // the same test so the two stay consistent.
        if (this.role_ != MemberRole.RoleUnknown.getNumber()) {
            output.writeEnum(3, this.role_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Reuses the cached size unless it is -1; for example ids 5 and 7 plus a role of number 1
        // give 2 + 2 + 2 = 6 bytes.
        if (size != -1) { return size; }
        size = 0;
        if (this.groupId_ != 0L) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.groupId_);
        }

        if (this.userId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.userId_);
        }

        if (this.role_ != MemberRole.RoleUnknown.getNumber()) {
            // Enum values use varint sizing, so a negative role number costs 10 bytes after the
            // tag.
            size += CodedOutputStream.computeEnumSize(3, this.role_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    private void setUserId(long value) {
        this.userId_ = value;
    }

    private void setGroupId(long value) {
        this.groupId_ = value;
    }

    private void setRole(MemberRole value) {
        if (value != null) {
            // Only the number is stored; null is refused with NullPointerException.
            this.role_ = value.getNumber();
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqGroupsUpdateRole();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                boolean otherHasRole;
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqGroupsUpdateRole other = (ReqGroupsUpdateRole) arg1;
                this.groupId_ = visitor.visitLong(this.groupId_ != 0L, this.groupId_, other.groupId_ != 0L, other.groupId_);
                // Each id from the other message replaces this one only when it is non-zero.
                this.userId_ = visitor.visitLong(this.userId_ != 0L, this.userId_, other.userId_ != 0L, other.userId_);
                int role = this.role_;
                otherHasRole = true;
                // For the merge, a role number of 0 counts as unset on either side, so a non-zero
                // role in the other message replaces this one.
                boolean hasRole = role != 0;
                int otherRole = other.role_;
                if (other.role_ == 0) {
                    otherHasRole = false;
                }
                this.role_ = visitor.visitInt(hasRole, role, otherHasRole, otherRole);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until tag 0 or an unknown field that cannot be skipped
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tags 8, 16 and 24 are fields 1, 2 and 3, all as varints; other
                            // non-zero tags are skipped.
                            if (tag == 8) {
                                this.groupId_ = input.readInt64();
                                continue;
                            } else if (tag == 16) {
                                this.userId_ = input.readInt64();
                                continue;
                            } else if (tag != 24) {
                                // Skipped data is discarded; false at an end-group tag ends the
                                // loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            } else {
                                // The raw number is stored without checking that MemberRole
                                // defines it.
                                this.role_ = input.readEnum();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The checked error is wrapped with the partial message so it can leave
                        // dynamicMethod.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // Parsing falls through to here and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqGroupsUpdateRole.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<ReqGroupsUpdateRole, Builder>
            implements ReqGroupsUpdateRoleOrBuilder {
        private Builder() {
            super(ReqGroupsUpdateRole.DEFAULT_INSTANCE);
        }

        public Builder setGroupId(long value) {
            // copyOnWrite copies the instance before the first change so earlier built messages
            // stay unchanged.
            copyOnWrite();
            ((ReqGroupsUpdateRole) this.instance).setGroupId(value);
            return this;
        }

        public Builder setUserId(long value) {
            copyOnWrite();
            ((ReqGroupsUpdateRole) this.instance).setUserId(value);
            return this;
        }

        public Builder setRole(MemberRole value) {
            // Passing null throws NullPointerException from the message's own setter after the
            // copy is made.
            copyOnWrite();
            ((ReqGroupsUpdateRole) this.instance).setRole(value);
            return this;
        }
    }
}
