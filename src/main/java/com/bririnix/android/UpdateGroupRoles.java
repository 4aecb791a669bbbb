/*
 * Carries a 64-bit group id (field 1) and a repeated list of Role messages (field 2), and converts
 * them to and from the protobuf wire format. writeTo and getSerializedSize skip a zero id and emit
 * one length-delimited record per role in list order, so an empty list costs no bytes. The
 * runtime's other requests go through dynamicMethod. Stream parsing appends roles to the list, and
 * MAKE_IMMUTABLE freezes it, so the list must be copied before roles are added.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class UpdateGroupRoles extends GeneratedMessageLite<UpdateGroupRoles, UpdateGroupRoles.Builder> implements UpdateGroupRolesOrBuilder {
    private static final UpdateGroupRoles DEFAULT_INSTANCE = new UpdateGroupRoles();
    private static volatile Parser<UpdateGroupRoles> PARSER;
    private int bitField0_;
    private long groupId_;
    /**
     * Starts as the shared empty immutable list and is swapped for a mutable copy before the first
     * add; getRolesList returns this list itself rather than a copy.
     */
    private Internal.ProtobufList<Role> roles_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateGroupRoles, Builder> implements UpdateGroupRolesOrBuilder {
        private Builder() {
            super(UpdateGroupRoles.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private UpdateGroupRoles() {
    }

    public static UpdateGroupRoles getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateGroupRoles> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long j = this.groupId_;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        // Each role becomes its own field-2 record, so three roles produce three tags in list
        // order and a reader rebuilds the same order.
        for (int i = 0; i < this.roles_.size(); i++) {
            output.writeMessage(2, this.roles_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed; each role adds its tag byte, a length prefix and the role's own
        // encoded size to the total.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        long j = this.groupId_;
        if (j != 0) {
            size2 = 0 + CodedOutputStream.computeInt64Size(1, j);
        }
        for (int i = 0; i < this.roles_.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(2, this.roles_.get(i));
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public long getGroupId() {
        return this.groupId_;
    }

    public List<Role> getRolesList() {
        return this.roles_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateGroupRoles();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the role list once the message is built; the parsing branch below checks
                // isModifiable for this reason.
                this.roles_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateGroupRoles other = (UpdateGroupRoles) arg1;
                long j = this.groupId_;
                boolean z = j != 0;
                long j2 = other.groupId_;
                this.groupId_ = visitor.visitLong(z, j, j2 != 0, j2);
                // With the merge visitor, roles from other are appended after this message's roles
                // rather than replacing them; the id follows visitLong's rule that a nonzero value
                // from other wins.
                this.roles_ = visitor.visitList(this.roles_, other.roles_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 8 is field 1 varint and 18 is field 2 length-delimited (2 << 3 | 2);
                            // each 18 adds one role, so repeated records accumulate rather than
                            // overwrite.
                            if (tag != 8) {
                                if (tag != 18) {
                                    // Unknown fields are skipped; stop when they cannot be.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                } else {
                                    // The list may still be the frozen empty list or one frozen
                                    // earlier, so it is copied into a modifiable list before
                                    // adding.
                                    if (!this.roles_.isModifiable()) {
                                        this.roles_ = GeneratedMessageLite.mutableCopy(this.roles_);
                                    }
                                    this.roles_.add(input.readMessage(Role.parser(), extensionRegistry));
                                }
                            } else {
                                this.groupId_ = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message, including the roles read so far, travels with
                        // the exception; IOExceptions are wrapped first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking builds a single parser and publishes it through the
                // volatile field.
                if (PARSER == null) {
                    synchronized (UpdateGroupRoles.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
