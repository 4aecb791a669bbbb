/*
 * Holds a Peer message (field 1) and two 64-bit values, a message id (field 2) and a timestamp
 * (field 3), and converts them to and from the protobuf wire format. writeTo and getSerializedSize
 * emit fields in number order, skipping a null peer and any zero value, and cache the size after
 * the first computation. Through dynamicMethod the runtime creates instances and builders, merges
 * another instance in, parses from a stream and fetches the shared parser. When parsing, repeated
 * peer records are merged rather than replaced.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UpdateHistoryDeleted extends GeneratedMessageLite<UpdateHistoryDeleted, UpdateHistoryDeleted.Builder> implements UpdateHistoryDeletedOrBuilder {
    /**
     * Frozen in the static block; shared by getDefaultInstance, the Builder and the parser as
     * their template.
     */
    private static final UpdateHistoryDeleted DEFAULT_INSTANCE = new UpdateHistoryDeleted();
    private static volatile Parser<UpdateHistoryDeleted> PARSER;
    private long messageId_;
    /**
     * Null means unset; getPeer substitutes Peer's default instance, but writeTo and
     * getSerializedSize test the field directly so an unset peer writes nothing.
     */
    private Peer peer_;
    /**
     * A plain int64, unlike the Timestamp message in UpdateEventSent; encoded as varint field 3
     * and omitted when 0.
     */
    private long timestamp_;

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateHistoryDeleted, Builder> implements UpdateHistoryDeletedOrBuilder {
        private Builder() {
            super(UpdateHistoryDeleted.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private UpdateHistoryDeleted() {
    }

    public static UpdateHistoryDeleted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateHistoryDeleted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Peer goes first as a length-delimited record, then the two varints if nonzero; with a
        // null peer and both values 0 the output is empty.
        if (this.peer_ != null) {
            output.writeMessage(1, getPeer());
        }
        long j = this.messageId_;
        if (j != 0) {
            output.writeInt64(2, j);
        }
        j = this.timestamp_;
        if (j != 0) {
            output.writeInt64(3, j);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the cache as empty; for example no peer, messageId 1 and timestamp 0 give 2
        // bytes, one tag byte and one varint byte.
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
        j = this.timestamp_;
        if (j != 0) {
            size2 += CodedOutputStream.computeInt64Size(3, j);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public long getMessageId() {
        return this.messageId_;
    }

    public Peer getPeer() {
        Peer peer = this.peer_;
        return peer == null ? Peer.getDefaultInstance() : peer;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateHistoryDeleted();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateHistoryDeleted other = (UpdateHistoryDeleted) arg1;
                // With the merge visitor two present peers are merged and a null on one side takes
                // the other's value; each long is replaced only by a nonzero value from other.
                this.peer_ = visitor.visitMessage(this.peer_, other.peer_);
                long j = this.messageId_;
                boolean z = j != 0;
                long j2 = other.messageId_;
                this.messageId_ = visitor.visitLong(z, j, j2 != 0, j2);
                long j3 = this.timestamp_;
                boolean z2 = j3 != 0;
                j = other.timestamp_;
                this.timestamp_ = visitor.visitLong(z2, j3, j != 0, j);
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
                            // 10 is field 1 length-delimited, 16 is field 2 varint, 24 is field 3
                            // varint; any other nonzero tag is skipped and 0 ends the loop.
                            if (tag == 10) {
                                // A second peer record in the same input is merged into the first
                                // through a builder, so later set fields override and unset ones
                                // are kept.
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
                            } else if (tag != 24) {
                                // Unknown fields are skipped; stop when they cannot be.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                this.timestamp_ = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors carry the partly parsed instance; IOExceptions are first wrapped
                        // in InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Only one parser is created, guarded by the class lock and published through the
                // volatile field.
                if (PARSER == null) {
                    synchronized (UpdateHistoryDeleted.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after stream parsing; the parsed values are in this instance.
        return DEFAULT_INSTANCE;
    }
}
