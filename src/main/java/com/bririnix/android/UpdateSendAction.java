/*
 * Holds a message with a timestamp at field 1, an optional Peer at field 2 and an optional
 * SendAction at field 3, and provides its encoding, cached size and parsing with protobuf-lite. A
 * zero timestamp and null sub-messages are treated as absent. writeTo and getSerializedSize both
 * skip them under the same conditions, so the cached size matches the bytes written. Parsing runs
 * through dynamicMethod's MERGE_FROM_STREAM branch, which fills this instance in place and merges
 * repeated sub-message fields.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UpdateSendAction extends GeneratedMessageLite<UpdateSendAction, UpdateSendAction.UpdateSendActionBuilder> implements UpdateSendActionOrBuilder {
    private static final UpdateSendAction DEFAULT_INSTANCE;

    private static volatile Parser<UpdateSendAction> PARSER;

    private Peer peer_;

    private SendAction action_;

    /**
     * Zero doubles as unset: it is not written and VISIT treats it as absent.
     */
    private long timestamp_;

    private UpdateSendAction() {
    }

    public static UpdateSendAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateSendAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long timestamp = this.timestamp_;
        // Fields go out in field-number order; a timestamp of 0 is omitted entirely.
        if (timestamp != 0) {
            output.writeInt64(1, timestamp);
        }
        if (this.peer_ != null) {
            output.writeMessage(2, getPeer());
        }
        if (this.action_ != null) {
            output.writeMessage(3, getAction());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        int size2 = 0;
        if (size != -1) {
            return size;
        }
        long timestamp = this.timestamp_;
        if (timestamp != 0) {
            // computeInt64Size is one tag byte plus the varint: timestamp 1 gives 1 + 1 = 2 bytes,
            // 300 gives 1 + 2 = 3, and any negative value 1 + 10 = 11.
            size2 = 0 + CodedOutputStream.computeInt64Size(1, timestamp);
        }
        if (this.peer_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getPeer());
        }
        if (this.action_ != null) {
            size2 += CodedOutputStream.computeMessageSize(3, getAction());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public SendAction getAction() {
        SendAction sendAction = this.action_;
        // Never null; an unset action reads as SendAction's default instance.
        return sendAction == null ? SendAction.getDefaultInstance() : sendAction;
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
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateSendAction other = (UpdateSendAction) arg1;
                // visitLong receives presence as value != 0 for both sides, so a zero timestamp
                // never counts as set in a merge.
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0, this.timestamp_, other.timestamp_ != 0, other.timestamp_);
                this.peer_ = visitor.visitMessage(this.peer_, other.peer_);
                this.action_ = visitor.visitMessage(this.action_, other.action_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags here are 8 for field 1 as a varint (1 << 3 | 0), and 18 for field 2
                        // and 26 for field 3, both length-delimited (n << 3 | 2); 0 ends the
                        // input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // A repeated timestamp overwrites the earlier one.
                            this.timestamp_ = input.readInt64();
                        } else if (tag == 18) {
                            // merge into an already read peer instead of replacing it
                            Peer.Builder peerBuilder = null;
                            if (this.peer_ != null) {
                                peerBuilder = (Peer.Builder) this.peer_.toBuilder();
                            }
                            // Parsed on its own, then merged onto the builder snapshot of any
                            // earlier peer.
                            this.peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                            if (peerBuilder != null) {
                                peerBuilder.mergeFrom(this.peer_);
                                this.peer_ = (Peer) peerBuilder.buildPartial();
                            }
                        } else if (tag != 26) {
                            if (!input.skipField(tag)) {
                                // Unknown fields are skipped and dropped; skipField returning
                                // false, as on an end-group tag, stops the loop.
                                done = true;
                            }
                        } else {
                            // Same snapshot-then-merge pattern as the peer, so two action
                            // occurrences combine instead of the second replacing the first.
                            SendAction.Builder subBuilder = null;
                            if (this.action_ != null) {
                                subBuilder = (SendAction.Builder) this.action_.toBuilder();
                            }
                            this.action_ = input.readMessage(SendAction.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.action_);
                                this.action_ = (SendAction) subBuilder.buildPartial();
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error as a RuntimeException out of dynamicMethod, with
                        // this partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (UpdateSendAction.class) {
                        if (PARSER == null) {
                            // Built from DEFAULT_INSTANCE, the prototype from which the parser
                            // obtains new messages to fill.
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new UpdateSendActionBuilder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                // Fresh mutable instance with all fields unset, which MERGE_FROM_STREAM then
                // fills.
                return new UpdateSendAction();
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        UpdateSendAction defaultInstance = new UpdateSendAction();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezing in the static block means the shared default is immutable before any caller can
        // obtain it.
        defaultInstance.makeImmutable();
    }

    public static final class UpdateSendActionBuilder extends GeneratedMessageLite.Builder<UpdateSendAction, UpdateSendActionBuilder> implements UpdateSendActionOrBuilder {
        private UpdateSendActionBuilder() {
            super(UpdateSendAction.DEFAULT_INSTANCE);
        }
    }
}
