/*
 * Carries a protobuf lite message with a user id (field 1, int64) and an embedded UserStatus
 * message (field 2), and implements UpdateUserStatusOrBuilder. The nested Builder copies the
 * message before each private setter runs. Status presence is a non-null reference: getStatus
 * falls back to the default UserStatus, and hasStatus tells whether one was set. writeTo and
 * getSerializedSize emit a non-zero id and a present status. dynamicMethod handles copies,
 * merging, parsing with merge of repeated status occurrences, and the shared default instance and
 * parser.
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
 * Update of a user's status: userId (1) and status (2).
 */
public final class UpdateUserStatus extends
        GeneratedMessageLite<UpdateUserStatus, UpdateUserStatus.Builder> implements
        UpdateUserStatusOrBuilder {
    private UpdateUserStatus() {
    }

    /**
     * Zero is the unset value and is never written.
     */
    private long userId_;

    public long getUserId() {
        return userId_;
    }

    private void setUserId(long value) {
        userId_ = value;
    }

    /**
     * Null stands for "no status". getStatus hides that by returning the default instance, so
     * hasStatus is the only way to tell absent from empty.
     */
    private UserStatus status_;

    public boolean hasStatus() {
        return status_ != null;
    }

    public UserStatus getStatus() {
        return status_ == null ? UserStatus.getDefaultInstance() : status_;
    }

    /**
     * Null is rejected; a status can be absent only by never being set.
     */
    private void setStatus(UserStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        status_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (userId_ != 0L) {
            output.writeInt64(1, userId_);
        }
        // Presence, not content, decides: an empty status is still written as field 2 with length
        // 0.
        if (status_ != null) {
            output.writeMessage(2, getStatus());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet cached. Example: user id 7 with an empty status gives 2 bytes for field
        // 1 and 2 for field 2 (tag byte 18 plus a zero length), total 4. A non-empty status adds
        // its own encoded size.
        if (size != -1) return size;

        size = 0;
        if (userId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, userId_);
        }
        if (status_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getStatus());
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
                return new UpdateUserStatus();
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
                UpdateUserStatus other = (UpdateUserStatus) arg1;
                // A merging visitor overwrites the id only with a non-zero value from other.
                userId_ = visitor.visitLong(userId_ != 0L, userId_,
                        other.userId_ != 0L, other.userId_);
                // Two present statuses are merged field by field; if only one side has a status,
                // it is kept.
                status_ = visitor.visitMessage(status_, other.status_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                userId_ = input.readInt64();
                                break;
                            // Tag 18 is field 2, length-delimited. A status already read earlier
                            // in the stream is turned into a builder, and the new occurrence is
                            // merged into it instead of replacing it.
                            case 18: {
                                UserStatus.Builder subBuilder = null;
                                if (status_ != null) {
                                    subBuilder = status_.toBuilder();
                                }
                                status_ = input.readMessage(UserStatus.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(status_);
                                    // buildPartial returns the merged status without an
                                    // initialization check.
                                    status_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unknown tags are skipped; skipField returns false on an
                                // end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception keeps the partly parsed message and is wrapped unchecked. An
                    // IOException is first wrapped as an InvalidProtocolBufferException with the
                    // same message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // The parsing case falls through to here when done, so it returns the default
            // instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile field lets all threads see the single
                // parser once it is created.
                if (PARSER == null) {
                    synchronized (UpdateUserStatus.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateUserStatus>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Operation kinds not handled above end in this exception.
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Every setter calls copyOnWrite before changing the instance, so built messages stay fixed
     * while the builder keeps being edited.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<UpdateUserStatus, Builder> implements
            UpdateUserStatusOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUserId(long value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        public Builder setStatus(UserStatus value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }
    }

    private static final UpdateUserStatus DEFAULT_INSTANCE;
    static {
        // Made and frozen once at class load; every builder starts from it and the parser is based
        // on it.
        DEFAULT_INSTANCE = new UpdateUserStatus();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateUserStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateUserStatus> PARSER;

    public static Parser<UpdateUserStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
