/*
 * Defines a protocol buffer lite request message with two optional fields: a 64-bit group id as
 * field 1 and a boolean enabled flag as field 2. Values are set through the nested Builder, which
 * edits a private copy and calls the message's private setters. getSerializedSize and writeTo emit
 * only non-default fields and must agree field for field. dynamicMethod is the single hook through
 * which the protobuf runtime creates instances, merges, parses from a stream and obtains the
 * shared parser. All of these start from DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqGroupsSwitchAllAdmins
        extends GeneratedMessageLite<ReqGroupsSwitchAllAdmins, ReqGroupsSwitchAllAdmins.Builder>
        implements ReqGroupsSwitchAllAdminsOrBuilder {
    /**
     * Shared all-zero template, made immutable in the static block; builders, parsing and
     * getDefaultInstance all hand it out or copy from it.
     */
    private static final ReqGroupsSwitchAllAdmins DEFAULT_INSTANCE;
    /**
     * Created lazily by the GET_PARSER case; volatile so the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<ReqGroupsSwitchAllAdmins> PARSER;
    /**
     * Wire field 1; 0 counts as absent, so it is never written or sized.
     */
    private long groupId_;
    /**
     * Wire field 2; false counts as absent, so only true reaches the wire.
     */
    private boolean enabled_;

    private ReqGroupsSwitchAllAdmins() {
    }

    public static ReqGroupsSwitchAllAdmins getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * toBuilder asks dynamicMethod for NEW_BUILDER and merges this default instance into it, so
     * the builder starts with groupId 0 and enabled false.
     */
    public static com.bririnix.android.ReqGroupsSwitchAllAdmins.Builder newBuilder() {
        return
                (com.bririnix.android.ReqGroupsSwitchAllAdmins.Builder) ((
                        com.bririnix.android.ReqGroupsSwitchAllAdmins.Builder) DEFAULT_INSTANCE.toBuilder());
    }

    static {
        ReqGroupsSwitchAllAdmins default_instance = new ReqGroupsSwitchAllAdmins();
        DEFAULT_INSTANCE = default_instance;
        // makeImmutable runs MAKE_IMMUTABLE, which has nothing to freeze because the message has
        // no repeated or map fields.
        default_instance.makeImmutable();
    }

    public static Parser<ReqGroupsSwitchAllAdmins> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // A cached value of -1 means "not yet computed"; later calls reuse the cache, so fields
        // must not change after the first size is taken.
        int size = this.memoizedSerializedSize;
        if (size != -1) { return size; }
        size = 0;
        if (this.groupId_ != 0L) {
            // Tag byte plus varint, for example groupId 300 gives 1 + 2 = 3 bytes, and a negative
            // id always costs 1 + 10 = 11 bytes; with enabled true another 2 bytes make 5.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.groupId_);
        }
        if (this.enabled_) {
            size += CodedOutputStream.computeBoolSize(2, this.enabled_);
        }

        this.memoizedSerializedSize = size;
        return size;
    }

    private void setGroupId(long value) {
        this.groupId_ = value;
    }

    private void setEnabled(boolean value) {
        this.enabled_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in number order under the same skip rules as getSerializedSize, so the
        // byte count written equals the size reported.
        if (this.groupId_ != 0L) {
            output.writeInt64(1, this.groupId_);
        }
        if (this.enabled_) {
            output.writeBool(2, this.enabled_);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqGroupsSwitchAllAdmins();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqGroupsSwitchAllAdmins other = (ReqGroupsSwitchAllAdmins) arg1;
                // With a merge visitor, the other message's id wins whenever it is non-zero, and
                // this id is kept otherwise.
                this.groupId_ = visitor.visitLong(this.groupId_ != 0L, this.groupId_, other.groupId_ != 0L, other.groupId_);
                boolean enabled = this.enabled_;
                boolean otherEnabled = other.enabled_;
                // Presence is the flag itself, so a merge only copies a true from the other
                // message: true merged with false stays true.
                this.enabled_ = visitor.visitBoolean(enabled, enabled, otherEnabled, otherEnabled);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until tag 0 or an unknown field that cannot be skipped
                while (!done) {
                    try {
                        // Tag is field number shifted left by 3 with the wire type in the low
                        // bits: 8 is field 1 as a varint, 16 is field 2 as a varint, and 0 marks
                        // end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (tag != 16) {
                                    // Unknown fields are skipped without being stored; skipField
                                    // returns false at an end-group tag, which ends the loop like
                                    // end of input.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                } else {
                                    this.enabled_ = input.readBool();
                                    continue;
                                }
                            } else {
                                this.groupId_ = input.readInt64();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The checked exception is wrapped so it can leave dynamicMethod; the
                        // partly filled message travels with it for callers that want what was
                        // read.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // The parse loop falls through to here, so MERGE_FROM_STREAM returns DEFAULT_INSTANCE
            // once the loop ends.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The first check avoids locking on every call; the second stops two threads from
                // each building a parser.
                if (PARSER == null) {
                    synchronized (ReqGroupsSwitchAllAdmins.class) {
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
            extends GeneratedMessageLite.Builder<ReqGroupsSwitchAllAdmins, Builder>
            implements ReqGroupsSwitchAllAdminsOrBuilder {
        private Builder() {
            super(ReqGroupsSwitchAllAdmins.DEFAULT_INSTANCE);
        }

        public Builder setGroupId(long value) {
            // copyOnWrite gives the builder its own instance before the first change, so messages
            // built earlier keep their values.
            copyOnWrite();
            ((ReqGroupsSwitchAllAdmins) this.instance).setGroupId(value);
            return this;
        }

        public Builder setEnabled(boolean value) {
            copyOnWrite();
            ((ReqGroupsSwitchAllAdmins) this.instance).setEnabled(value);
            return this;
        }
    }
}
