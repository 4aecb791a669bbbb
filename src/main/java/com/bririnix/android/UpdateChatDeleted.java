/*
 * Reports a deleted chat as a protobuf-lite message holding a Peer sub-message (field 1) and a
 * 64-bit chat id (field 2). A null peer_ means unset: it is not written, it adds nothing to the
 * size, and getPeer returns Peer's default instance in its place. When the stream carries field 1
 * more than once, the later Peer is merged into the earlier one rather than replacing it. Parsing,
 * merging and builder creation all dispatch through dynamicMethod, with the frozen default
 * instance as the template.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class UpdateChatDeleted extends GeneratedMessageLite<UpdateChatDeleted, UpdateChatDeleted.UpdateChatDeletedBuilder> implements UpdateChatDeletedOrBuilder {
    private static final UpdateChatDeleted DEFAULT_INSTANCE = new UpdateChatDeleted();
    private long chatId_;
    /**
     * Null until set; serialization tests this field directly rather than going through getPeer,
     * which never returns null.
     */
    private Peer peer_;
    private static volatile com.google.protobuf.Parser<UpdateChatDeleted> PARSER;

    public static final class UpdateChatDeletedBuilder extends GeneratedMessageLite.Builder<UpdateChatDeleted, UpdateChatDeletedBuilder> implements UpdateChatDeletedOrBuilder {
        private UpdateChatDeletedBuilder() {
            super(UpdateChatDeleted.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private UpdateChatDeleted() {
    }

    public static UpdateChatDeleted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UpdateChatDeleted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.peer_ != null) {
            // A nested message is written as its tag, a varint length, then the Peer's own bytes,
            // so even an empty Peer costs two bytes when peer_ is non-null.
            output.writeMessage(1, getPeer());
        }
        if (this.chatId_ != 0) {
            output.writeInt64(2, this.chatId_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; any other value is the cached total from an earlier call.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.peer_ != null) {
            // For a Peer whose body is 5 bytes, this adds 1 tag byte + 1 length byte + 5 = 7.
            size = 0 + CodedOutputStream.computeMessageSize(1, getPeer());
        }
        if (this.chatId_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.chatId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public Peer getPeer() {
        // Callers get an empty, non-null Peer when none is set, so this getter cannot be used to
        // test whether a peer is present.
        return this.peer_ == null ? Peer.getDefaultInstance() : this.peer_;
    }

    public long getChatId() {
        return this.chatId_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        // Stays null until a second field 1 arrives; after that, each further field 1 reassigns it
        // from the current peer_ before merging.
        GeneratedMessageLite.Builder builder = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateChatDeleted();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new UpdateChatDeletedBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateChatDeleted other = (UpdateChatDeleted) arg1;
                // visitMessage receives both references, null ones included, and the visitor
                // decides how an unset peer on either side combines.
                this.peer_ = visitor.visitMessage(this.peer_, other.peer_);
                // chatId_ counts as present only when non-zero, the same rule writeTo uses.
                this.chatId_ = visitor.visitLong(this.chatId_ != 0, this.chatId_, other.chatId_ != 0, other.chatId_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // A repeated peer field is merged into the one already read
                                if (this.peer_ != null) {
                                    builder = (Peer.Builder) this.peer_.toBuilder();
                                }
                                // readMessage parses a fresh Peer from a length-limited slice of
                                // the input, consuming the whole field.
                                this.peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                                if (builder == null) {
                                    break;
                                }
                                // Fields from the newly read Peer override those in the copy of
                                // the earlier one, while fields that only the earlier Peer had are
                                // kept; buildPartial skips the initialization check.
                                builder.mergeFrom(this.peer_);
                                this.peer_ = (Peer) builder.buildPartial();
                                break;
                            case 16:
                                // Tag 16 is field 2 with varint wire type.
                                this.chatId_ = input.readInt64();
                                break;
                            default:
                                // Unrecognized fields are skipped; a false return from skipField
                                // ends the loop as if the input had ended.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message travels with the exception, wrapped unchecked
                        // because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            // After parsing, control falls through to this case and returns the default instance.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Checked again inside the lock, so that two threads racing here build only one
                // parser.
                if (PARSER == null) {
                    synchronized (UpdateChatDeleted.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
