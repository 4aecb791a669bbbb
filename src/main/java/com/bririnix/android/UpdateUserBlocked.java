/*
 * Carries a protobuf lite message reporting a user id (field 1, int64) together with a blocked
 * flag (field 2, bool). The nested Builder copies the message before each private setter runs.
 * writeTo and getSerializedSize skip a zero id and a false flag. dynamicMethod covers the
 * runtime's operations: creating copies, visitor-driven merge, stream parsing, and the shared
 * default instance and parser.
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
 * Update telling whether userId (1) is now blocked (2).
 */
public final class UpdateUserBlocked extends
        GeneratedMessageLite<UpdateUserBlocked, UpdateUserBlocked.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private UpdateUserBlocked() {
    }

    private long userId_;

    public long getUserId() {
        return userId_;
    }

    private void setUserId(long value) {
        userId_ = value;
    }

    /**
     * False is the unset value, so an "unblocked" message carries only the user id on the wire.
     */
    private boolean blocked_;

    public boolean getBlocked() {
        return blocked_;
    }

    private void setBlocked(boolean value) {
        blocked_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (userId_ != 0L) {
            output.writeInt64(1, userId_);
        }
        if (blocked_) {
            output.writeBool(2, blocked_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed. Example: user id 7 and blocked true give 2 bytes for field 1
        // and 2 for field 2 (tag byte plus one value byte), total 4. The same user unblocked gives
        // 2.
        if (size != -1) return size;

        size = 0;
        if (userId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, userId_);
        }
        if (blocked_) {
            size += CodedOutputStream.computeBoolSize(2, blocked_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateUserBlocked();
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
                UpdateUserBlocked other = (UpdateUserBlocked) arg1;
                // A merging visitor takes other's user id only when it is non-zero.
                userId_ = visitor.visitLong(userId_ != 0L, userId_,
                        other.userId_ != 0L, other.userId_);
                // The flag is passed as its own presence marker, so false counts as absent. A
                // merge can turn false into true but never true back into false.
                blocked_ = visitor.visitBoolean(blocked_, blocked_,
                        other.blocked_, other.blocked_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        // Tag 8 is field 1 as a varint and 16 is field 2 as a varint. readBool
                        // treats any non-zero varint as true.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                userId_ = input.readInt64();
                                break;
                            case 16:
                                blocked_ = input.readBool();
                                break;
                            default: {
                                // Unknown tags are skipped. An end-group tag makes skipField
                                // return false and stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries the partly filled message and is wrapped unchecked. An
                    // IOException first becomes an InvalidProtocolBufferException with the same
                    // message text.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // A completed parse falls through to here, so the parsing case ends by returning the
            // default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking with a volatile field; the parser is made once and then
                // shared by all threads.
                if (PARSER == null) {
                    synchronized (UpdateUserBlocked.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateUserBlocked>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Rejects every operation kind not listed above.
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Each setter copies the instance first via copyOnWrite, so earlier built messages are not
     * altered by later edits.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<UpdateUserBlocked, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUserId(long value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        public Builder setBlocked(boolean value) {
            copyOnWrite();
            instance.setBlocked(value);
            return this;
        }
    }

    private static final UpdateUserBlocked DEFAULT_INSTANCE;
    static {
        // Built and frozen once at class load. It seeds every builder and serves as the template
        // for the parser.
        DEFAULT_INSTANCE = new UpdateUserBlocked();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateUserBlocked getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateUserBlocked> PARSER;

    public static Parser<UpdateUserBlocked> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
