/*
 * Pairs a 64-bit group ID with a UTF-8 title and converts them to and from protobuf lite wire
 * bytes. The Builder starts from the shared immutable DEFAULT_INSTANCE and copies it before its
 * first change. The GeneratedMessageLite base class drives creation, merging, parsing and visiting
 * through dynamicMethod. writeTo and getSerializedSize both leave out a zero ID and an empty title
 * under the same tests, so parsing such output yields those defaults again.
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
 * Request for group title update, carrying groupId (field 1) and title (field 2); the session key
 * in RequestPacket identifies the account. A field at its proto3 default is not written.
 */
public final class ReqGroupsUpdateTitle extends
        GeneratedMessageLite<ReqGroupsUpdateTitle, ReqGroupsUpdateTitle.Builder> implements
        ReqGroupsUpdateTitleOrBuilder {
    private ReqGroupsUpdateTitle() {
    }

    /**
     * Defaults to 0, which doubles as absent: an ID of 0 is never written and cannot be told apart
     * from an unset one.
     */
    private long groupId_;

    public long getGroupId() {
        return groupId_;
    }

    private void setGroupId(long value) {
        // Any long is accepted, negatives included.
        groupId_ = value;
    }

    private String title_ = "";

    public String getTitle() {
        return title_;
    }

    private void setTitle(String value) {
        // Null throws at once. An empty title is allowed and leaves field 2 off the wire.
        if (value == null) throw new NullPointerException();
        title_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero is skipped. A negative ID is written as a 10-byte varint, because int64 uses no
        // zigzag encoding.
        if (groupId_ != 0L) {
            output.writeInt64(1, groupId_);
        }
        if (!title_.isEmpty()) {
            output.writeString(2, title_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size is not yet computed. Example: groupId 300 takes 1 tag byte + 2 varint
        // bytes = 3, and title "Hi" takes 1 + 1 + 2 = 4, so the total is 7. A groupId of -1 alone
        // would take 11.
        if (size != -1) return size;

        size = 0;
        if (groupId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, groupId_);
        }
        if (!title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, title_);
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
                return new ReqGroupsUpdateTitle();
            }
            case IS_INITIALIZED: {
                // No field is required, so a non-null answer reports the message as initialized.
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
                ReqGroupsUpdateTitle other = (ReqGroupsUpdateTitle) arg1;
                // Zero and empty serve as the presence flags. A merge takes other's ID only if it
                // is nonzero, and other's title only if it is non-empty.
                groupId_ = visitor.visitLong(groupId_ != 0L, groupId_, other.groupId_ != 0L, other.groupId_);
                title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // readTag yields 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 = (1 << 3) | 0, which is field 1 as a varint.
                            case 8: {
                                groupId_ = input.readInt64();
                                break;
                            }
                            // Tag 18 = (2 << 3) | 2, which is field 2, length-delimited. Invalid
                            // UTF-8 fails here with InvalidProtocolBufferException.
                            case 18: {
                                title_ = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unrecognised fields are skipped and not kept. An end-group tag
                                // makes skipField return false and stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors become unchecked exceptions that hold the partly read message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM lacks a return, so a completed read falls through here and returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile and rechecked under the class lock, so it is created once and
                // later calls avoid locking.
                if (PARSER == null) {
                    synchronized (ReqGroupsUpdateTitle.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ReqGroupsUpdateTitle>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any MethodToInvoke value not handled above ends here.
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqGroupsUpdateTitle, Builder> implements
            ReqGroupsUpdateTitleOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setGroupId(long value) {
            // copyOnWrite makes the builder's instance a private copy first, so DEFAULT_INSTANCE
            // is never changed.
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }

        public Builder setTitle(String value) {
            // Same copy step as setGroupId. A null title then throws inside setTitle.
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }
    }

    private static final ReqGroupsUpdateTitle DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqGroupsUpdateTitle();
        // Made immutable at class load and shared by every Builder and by getDefaultInstance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqGroupsUpdateTitle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqGroupsUpdateTitle> PARSER;

    public static Parser<ReqGroupsUpdateTitle> parser() {
        // Goes through getParserForType to the same lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
