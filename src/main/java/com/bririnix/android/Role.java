/*
 * Pairs a 64-bit role id (field 1) with a MemberRole type stored as its raw enum number (field 2),
 * as a protobuf-lite message. Serialization writes only the fields that are not at their defaults.
 * Parsing through the MERGE_FROM_STREAM case of dynamicMethod overwrites each scalar with the last
 * value seen. getType maps the raw number back to a MemberRole and gives UNRECOGNIZED for a number
 * it does not know, while the number itself is kept so that it is written out again unchanged.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Role extends GeneratedMessageLite<Role, Role.Builder> implements RoleOrBuilder {
    private static final Role defaultInstance = new Role();
    private static volatile Parser<Role> PARSER;
    /**
     * Zero means unset under proto3 rules and is left out of the output.
     */
    private long roleId_;
    /**
     * Raw MemberRole number, kept as an int so that unknown values read from the wire are not
     * lost.
     */
    private int type_;

    public static final class Builder extends GeneratedMessageLite.Builder<Role, Role.Builder> implements RoleOrBuilder {
        private Builder() {
            super(Role.defaultInstance);
        }
    }

    static {
        // Freezes the shared default before it is used as the builder prototype and parse
        // template.
        defaultInstance.makeImmutable();
    }

    private Role() {
    }

    public static Parser<Role> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.roleId_ != 0) {
            // Tag 8 is field 1 as a varint; a negative id such as -1 costs 1 + 10 bytes.
            output.writeInt64(1, this.roleId_);
        }
        if (this.type_ != MemberRole.RoleUnknown.getNumber()) {
            // Written only when it differs from RoleUnknown's number, which is treated as the
            // field's default.
            output.writeEnum(2, this.type_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.roleId_ != 0) {
            // Counts the same fields under the same conditions as writeTo, so the cached size
            // matches the written bytes.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.roleId_);
        }
        if (this.type_ != MemberRole.RoleUnknown.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.type_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public MemberRole getType() {
        // An unknown number gives UNRECOGNIZED, while type_ keeps the original number for writeTo.
        MemberRole result = MemberRole.forNumber(this.type_);
        if (result == null) {
            return MemberRole.UNRECOGNIZED;
        }
        return result;
    }

    public long getRoleId() {
        return this.roleId_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Used by VISIT: it is set only when the other role's type is non-zero.
        boolean otherHasType = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Role();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Role other = (Role) arg1;
                // Non-zero counts as set: merging a role id of 9 into 0 gives 9, and merging 0
                // into 9 leaves 9.
                this.roleId_ = visitor.visitLong(this.roleId_ != 0, this.roleId_, other.roleId_ != 0, other.roleId_);
                boolean hasType = this.type_ != 0;
                int type = this.type_;
                // The type follows the same non-zero-means-set rule as the role id above.
                if (other.type_ != 0) {
                    otherHasType = true;
                }
                this.type_ = visitor.visitInt(hasType, type, otherHasType, other.type_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 is (1 << 3) | 0, field 1 as a varint; a repeated occurrence
                            // overwrites the id.
                            this.roleId_ = input.readInt64();
                        } else if (tag == 16) {
                            // Tag 16 is field 2 as a varint; readEnum accepts numbers that have no
                            // MemberRole constant.
                            this.type_ = input.readEnum();
                        } else if (!input.skipField(tag)) {
                            // skipField returns false only on an end-group tag, which ends
                            // parsing.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The checked error is wrapped because dynamicMethod cannot throw it, and
                        // it keeps the partly parsed role.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing ends by returning the default instance
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Role.class) {
                        if (PARSER == null) {
                            // The second null check under the class lock stops two threads from
                            // each installing a parser.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
