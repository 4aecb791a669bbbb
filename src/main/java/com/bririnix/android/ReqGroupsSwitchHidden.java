/*
 * Defines a protocol buffer lite request message holding a 64-bit group id as field 1 and a
 * boolean hidden flag as field 2. Field values reach an instance only through the VISIT merge and
 * the MERGE_FROM_STREAM parse in dynamicMethod. getSerializedSize and writeTo leave out zero and
 * false values and must follow the same rules. The shared DEFAULT_INSTANCE is the source for the
 * builder and the lazily created parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqGroupsSwitchHidden
        extends GeneratedMessageLite<ReqGroupsSwitchHidden, ReqGroupsSwitchHidden.Builder>
        implements ReqGroupsSwitchHiddenOrBuilder {
    /**
     * Immutable all-zero instance that every builder, parser and getDefaultInstance call starts
     * from.
     */
    private static final ReqGroupsSwitchHidden DEFAULT_INSTANCE;
    /**
     * Filled on the first GET_PARSER request; volatile because it is read outside the lock.
     */
    private static volatile Parser<ReqGroupsSwitchHidden> PARSER;
    private long groupId_;
    private boolean hidden_;

    private ReqGroupsSwitchHidden() {
    }

    public static ReqGroupsSwitchHidden getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ReqGroupsSwitchHidden default_instance = new ReqGroupsSwitchHidden();
        DEFAULT_INSTANCE = default_instance;
        default_instance.makeImmutable();
    }

    public static Parser<ReqGroupsSwitchHidden> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Skipping zero and false matches getSerializedSize exactly; an empty message writes no
        // bytes at all.
        if (this.groupId_ != 0L) {
            output.writeInt64(1, this.groupId_);
        }
        if (this.hidden_) {
            output.writeBool(2, this.hidden_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Returns the cached size unless it is still -1; for example groupId 1 with hidden true is
        // 2 + 2 = 4 bytes.
        if (size != -1) { return size; }
        size = 0;
        if (this.groupId_ != 0L) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.groupId_);
        }
        if (this.hidden_) {
            size += CodedOutputStream.computeBoolSize(2, this.hidden_);
        }

        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqGroupsSwitchHidden();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqGroupsSwitchHidden other = (ReqGroupsSwitchHidden) arg1;
                // A non-zero id in the other message replaces this one during a merge; a zero id
                // leaves this one as it is.
                this.groupId_ = visitor.visitLong(this.groupId_ != 0L, this.groupId_, other.groupId_ != 0L, other.groupId_);
                boolean hidden = this.hidden_;
                boolean otherHidden = other.hidden_;
                // The flag doubles as its own presence bit, so merging false into true keeps true.
                this.hidden_ = visitor.visitBoolean(hidden, hidden, otherHidden, otherHidden);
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
                            // 8 selects field 1 and 16 selects field 2, both as varints; any other
                            // non-zero tag is treated as unknown.
                            if (tag != 8) {
                                if (tag != 16) {
                                    // Unknown fields are consumed and dropped; a false result at
                                    // an end-group tag stops the loop.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                } else {
                                    this.hidden_ = input.readBool();
                                    continue;
                                }
                            } else {
                                this.groupId_ = input.readInt64();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked so it can cross dynamicMethod; the message read so far
                        // is attached to the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // Parsing falls through into this case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqGroupsSwitchHidden.class) {
                        if (PARSER == null) {
                            // The parser builds new messages from DEFAULT_INSTANCE and fills them
                            // through MERGE_FROM_STREAM.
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
            extends GeneratedMessageLite.Builder<ReqGroupsSwitchHidden, Builder>
            implements ReqGroupsSwitchHiddenOrBuilder {
        private Builder() {
            super(ReqGroupsSwitchHidden.DEFAULT_INSTANCE);
        }
    }
}
