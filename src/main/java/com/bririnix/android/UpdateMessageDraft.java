/*
 * Holds a message with two optional sub-messages, a Peer at field 1 and a Draft at field 2, and
 * provides its binary encoding, cached size and parsing on top of protobuf-lite's
 * GeneratedMessageLite. An unset field is a null reference. writeTo and getSerializedSize skip it,
 * and the getters return the type's default instance in its place. The base class sends parsing,
 * merging, parser lookup and object creation through dynamicMethod. Its MERGE_FROM_STREAM branch
 * reads a CodedInputStream and fills this instance in place.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UpdateMessageDraft extends GeneratedMessageLite<UpdateMessageDraft, UpdateMessageDraft.Builder> implements UpdateMessageDraftOrBuilder {
    /**
     * Frozen empty instance set up in the static block; the builder, the parser and several
     * dynamicMethod branches hand it out.
     */
    private static final UpdateMessageDraft DEFAULT_INSTANCE;

    private static volatile Parser<UpdateMessageDraft> PARSER;

    private Draft draft_;

    private Peer peer_;

    private UpdateMessageDraft() {
    }

    public static UpdateMessageDraft getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateMessageDraft> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.peer_ != null) {
            output.writeMessage(1, getPeer());
        }
        if (this.draft_ != null) {
            output.writeMessage(2, getDraft());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; any other value was stored by an earlier call and is returned
        // without walking the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.peer_ != null) {
            // computeMessageSize counts the tag, the length prefix and the body: a set but empty
            // Peer costs 1 + 1 + 0 = 2 bytes, while an unset one costs nothing.
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getPeer());
        }
        if (this.draft_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getDraft());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public Draft getDraft() {
        Draft draft = this.draft_;
        // Never null, so callers can chain getters; use hasDraft to tell an unset draft from a set
        // but empty one.
        return draft == null ? Draft.getDefaultInstance() : draft;
    }

    public Peer getPeer() {
        Peer peer = this.peer_;
        return peer == null ? Peer.getDefaultInstance() : peer;
    }

    public boolean hasDraft() {
        return this.draft_ != null;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // arg0 and arg1 change meaning per branch: a visitor and another message for VISIT, an
        // input stream and extension registry for MERGE_FROM_STREAM, and unused in every other
        // branch.
        switch (method) {
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateMessageDraft other = (UpdateMessageDraft) arg1;
                this.peer_ = visitor.visitMessage(this.peer_, other.peer_);
                this.draft_ = visitor.visitMessage(this.draft_, other.draft_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number shifted left three bits plus the wire type,
                        // so 10 is field 1 (1 << 3 | 2, length-delimited) and 18 is field 2 (2 <<
                        // 3 | 2); 0 means end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // merge into an already read peer instead of replacing it
                            Peer.Builder peerBuilder = null;
                            if (this.peer_ != null) {
                                peerBuilder = (Peer.Builder) this.peer_.toBuilder();
                            }
                            // Parses the new occurrence on its own; if a peer was already present,
                            // the builder captured above merges it on top, so scalar fields set in
                            // the later occurrence win.
                            this.peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                            if (peerBuilder != null) {
                                peerBuilder.mergeFrom(this.peer_);
                                this.peer_ = (Peer) peerBuilder.buildPartial();
                            }
                        } else if (tag == 18) {
                            Draft.Builder draftBuilder = null;
                            if (this.draft_ != null) {
                                draftBuilder = (Draft.Builder) this.draft_.toBuilder();
                            }
                            this.draft_ = input.readMessage(Draft.parser(), extensionRegistry);
                            if (draftBuilder != null) {
                                draftBuilder.mergeFrom(this.draft_);
                                this.draft_ = (Draft) draftBuilder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            // Any other field is read past and discarded, so it is lost on
                            // re-serialization; skipField returns false on an end-group tag, which
                            // also ends the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                    synchronized (UpdateMessageDraft.class) {
                        if (PARSER == null) {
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
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new UpdateMessageDraft();
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        UpdateMessageDraft defaultInstance = new UpdateMessageDraft();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateMessageDraft, Builder> implements UpdateMessageDraftOrBuilder {
        private Builder() {
            super(UpdateMessageDraft.DEFAULT_INSTANCE);
        }
    }
}
