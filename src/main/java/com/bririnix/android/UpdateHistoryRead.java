/*
 * Holds a Peer message (field 1) and three 64-bit values, and converts them to and from the
 * protobuf wire format: a message id (field 2), a read timestamp (field 3) and a last message id
 * (field 4). writeTo and getSerializedSize walk the fields in number order, skipping a null peer
 * and any zero value, and the size is cached after its first computation. dynamicMethod serves the
 * runtime's requests. Stream parsing fills this instance and merges repeated peer records, and the
 * visitor case merges another instance in. The frozen DEFAULT_INSTANCE backs the Builder and the
 * lazily built parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UpdateHistoryRead extends GeneratedMessageLite<UpdateHistoryRead, UpdateHistoryRead.Builder> implements UpdateHistoryReadOrBuilder {
    /**
     * Frozen by the static block; shared by getDefaultInstance, GET_DEFAULT_INSTANCE, the Builder
     * and the parser.
     */
    private static final UpdateHistoryRead DEFAULT_INSTANCE = new UpdateHistoryRead();
    /**
     * Built once in GET_PARSER; volatile so the double-checked locking there publishes it safely.
     */
    private static volatile Parser<UpdateHistoryRead> PARSER;
    private long lastMessageId_;
    private long messageId_;
    /**
     * Null while unset; getPeer hides that behind Peer's default instance.
     */
    private Peer peer_;
    private long readTimestamp_;

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateHistoryRead, Builder> implements UpdateHistoryReadOrBuilder {
        private Builder() {
            super(UpdateHistoryRead.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private UpdateHistoryRead() {
    }

    public static Parser<UpdateHistoryRead> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static UpdateHistoryRead getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Peer is written only when set; calling getPeer inside the null check yields the field
        // itself.
        if (this.peer_ != null) {
            output.writeMessage(1, getPeer());
        }
        long j = this.messageId_;
        if (j != 0) {
            output.writeInt64(2, j);
        }
        j = this.readTimestamp_;
        if (j != 0) {
            output.writeInt64(3, j);
        }
        // Field 4 is written last; with no peer and messageId, readTimestamp and lastMessageId all
        // 0 the output is empty.
        j = this.lastMessageId_;
        if (j != 0) {
            output.writeInt64(4, j);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed. For example messageId 1, readTimestamp 0, lastMessageId 200 and
        // no peer give 2 + 3 = 5 bytes, since 200 needs a two-byte varint.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.peer_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getPeer());
        }
        long j = this.messageId_;
        if (j != 0) {
            size2 += CodedOutputStream.computeInt64Size(2, j);
        }
        j = this.readTimestamp_;
        if (j != 0) {
            size2 += CodedOutputStream.computeInt64Size(3, j);
        }
        j = this.lastMessageId_;
        if (j != 0) {
            size2 += CodedOutputStream.computeInt64Size(4, j);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public long getReadTimestamp() {
        return this.readTimestamp_;
    }

    public Peer getPeer() {
        Peer peer = this.peer_;
        return peer == null ? Peer.getDefaultInstance() : peer;
    }

    public long getMessageId() {
        return this.messageId_;
    }

    public long getLastMessageId() {
        return this.lastMessageId_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The runtime sends every generic operation here; MERGE_FROM_STREAM fills this instance in
        // place and breaks to the final return.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateHistoryRead();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateHistoryRead other = (UpdateHistoryRead) arg1;
                // Merge visitor: two present peers are merged and a null takes the other side's
                // value; each long is replaced only by a nonzero value from other.
                this.peer_ = visitor.visitMessage(this.peer_, other.peer_);
                long j = this.messageId_;
                boolean z = j != 0;
                long j2 = other.messageId_;
                this.messageId_ = visitor.visitLong(z, j, j2 != 0, j2);
                long j3 = this.readTimestamp_;
                boolean z2 = j3 != 0;
                j = other.readTimestamp_;
                this.readTimestamp_ = visitor.visitLong(z2, j3, j != 0, j);
                j3 = this.lastMessageId_;
                z2 = j3 != 0;
                j = other.lastMessageId_;
                this.lastMessageId_ = visitor.visitLong(z2, j3, j != 0, j);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        GeneratedMessageLite.Builder builder;
                        if (tag != 0) {
                            // Tags: 10 is field 1 length-delimited, and 16, 24 and 32 are fields
                            // 2, 3 and 4 as varints; 0 ends the input and any other tag is
                            // skipped.
                            if (tag == 10) {
                                // An earlier peer is kept and the new record merged into it, so
                                // later set fields override and unset ones are preserved.
                                if (this.peer_ != null) {
                                    builder = (Peer.Builder) this.peer_.toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                                Peer peer = this.peer_;
                                if (builder != null) {
                                    builder.mergeFrom(peer);
                                    this.peer_ = (Peer) builder.buildPartial();
                                }
                            } else if (tag == 16) {
                                this.messageId_ = input.readInt64();
                            } else if (tag == 24) {
                                this.readTimestamp_ = input.readInt64();
                            } else if (tag != 32) {
                                // Unknown fields are skipped; stop when they cannot be.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                this.lastMessageId_ = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled instance is attached to the exception; IOExceptions
                        // are wrapped into InvalidProtocolBufferException first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking with the volatile field yields a single shared parser.
                if (PARSER == null) {
                    synchronized (UpdateHistoryRead.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after the stream loop; parsed values are in this instance, not in the returned
        // default.
        return DEFAULT_INSTANCE;
    }
}
