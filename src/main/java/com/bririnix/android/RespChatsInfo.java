/*
 * Carries one embedded Chat in a reply and encodes it as field 1 of the protobuf lite wire format.
 * An absent chat is kept as null and written as nothing, while getChat returns Chat's default
 * instance instead of null. When parsing, a repeated field 1 is merged into the chat already read
 * rather than replacing it. dynamicMethod handles every request the runtime makes, from instance
 * and builder creation to merging, stream parsing and lazy parser setup.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RespChatsInfo extends GeneratedMessageLite<RespChatsInfo, RespChatsInfo.Builder> implements RespChatsInfoOrBuilder {
    private static final RespChatsInfo defaultInstance = new RespChatsInfo();
    private static volatile Parser<RespChatsInfo> PARSER;
    /**
     * Null means absent. Only writeTo, getSerializedSize and the merge paths look at the raw
     * field.
     */
    private Chat chat_;

    public static final class Builder extends GeneratedMessageLite.Builder<RespChatsInfo, Builder> implements RespChatsInfoOrBuilder {
        private Builder() {
            super(RespChatsInfo.defaultInstance);
        }
    }

    static {
        // Runs once at class load and freezes the shared default before it is handed out.
        defaultInstance.makeImmutable();
    }

    private RespChatsInfo() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.chat_ != null) {
            // writeMessage writes the tag, then the chat's length, then its bytes. The length
            // comes from Chat's own getSerializedSize.
            output.writeMessage(1, getChat());
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached after the first computation, and -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.chat_ != null) {
            // For example, a chat whose body is 20 bytes adds 1 tag byte, 1 length byte and 20
            // body bytes, 22 bytes in all.
            size = 0 + CodedOutputStream.computeMessageSize(1, getChat());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public Chat getChat() {
        // Never returns null, so callers can read fields of an unset chat and get defaults.
        return this.chat_ == null ? Chat.getDefaultInstance() : this.chat_;
    }

    public static RespChatsInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespChatsInfo> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespChatsInfo();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RespChatsInfo other = (RespChatsInfo) arg1;
                // With the merge visitor, two present chats are merged, with other's set fields
                // overriding. If one side is null, the other side is kept.
                this.chat_ = visitor.visitMessage(this.chat_, other.chat_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type.
                            if (tag == 10) {
                                // If a chat was already read, a builder copy lets the new
                                // occurrence merge on top instead of overwriting it. Fields the
                                // later copy leaves unset keep their earlier values.
                                Chat.ChatBuilder builder = this.chat_ != null ? (Chat.ChatBuilder) this.chat_.toBuilder() : null;
                                this.chat_ = input.readMessage(Chat.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.chat_);
                                    this.chat_ = (Chat) builder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The checked parse error is wrapped because dynamicMethod cannot declare
                        // it, and the partly read message is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Lazily creates the parser under the class lock, and the volatile PARSER
                // publishes it to other threads.
                if (PARSER == null) {
                    synchronized (RespChatsInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Shared exit for GET_DEFAULT_INSTANCE and for a finished stream merge.
        return defaultInstance;
    }
}
