/*
 * Holds a message whose only field is an optional Peer at field 1, with its encoding, cached size
 * and parsing built on protobuf-lite. An unset peer is a null reference: it is never written,
 * counts zero bytes, and getPeer returns Peer's default instance in its place. dynamicMethod
 * serves the base class for merging, stream parsing, parser lookup and creating instances and
 * builders.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UpdatePeerTags extends GeneratedMessageLite<UpdatePeerTags, UpdatePeerTags.UpdatePeerTagsBuilder> implements UpdatePeerTagsOrBuilder {
    /**
     * Frozen in the static block; it is the builder's starting point and what GET_DEFAULT_INSTANCE
     * returns.
     */
    private static final UpdatePeerTags DEFAULT_INSTANCE;

    /**
     * Created on the first GET_PARSER request; volatile so the unlocked first read sees either
     * null or a fully built parser.
     */
    private static volatile Parser<UpdatePeerTags> PARSER;

    private Peer peer_;

    private UpdatePeerTags() {
    }

    public static UpdatePeerTags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdatePeerTags> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.peer_ != null) {
            output.writeMessage(1, getPeer());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // With no peer the size stays 0, so such an instance serializes to zero bytes.
        if (this.peer_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getPeer());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public Peer getPeer() {
        Peer peer = this.peer_;
        // Never null; an unset peer and an explicitly empty one look the same to callers of
        // getPeer.
        return peer == null ? Peer.getDefaultInstance() : peer;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                // The visitor combines this and the other message's possibly null peer.
                this.peer_ = visitor.visitMessage(this.peer_, ((UpdatePeerTags) arg1).peer_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Only tag 10, field 1 as length-delimited (1 << 3 | 2), is read; 0 ends
                        // input and every other tag is skipped without being kept.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 10) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            // merge into an already read peer instead of replacing it
                            Peer.Builder subBuilder = null;
                            if (this.peer_ != null) {
                                subBuilder = (Peer.Builder) this.peer_.toBuilder();
                            }
                            // If the peer appears twice, the first is snapshotted as a builder
                            // before this read and the second is merged onto it.
                            this.peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.peer_);
                                this.peer_ = (Peer) subBuilder.buildPartial();
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Non-protocol I/O errors become InvalidProtocolBufferException carrying
                        // the same message, then get wrapped like parse errors.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    // The second null check under the lock keeps two racing threads from each
                    // building a parser.
                    synchronized (UpdatePeerTags.class) {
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
                return new UpdatePeerTagsBuilder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new UpdatePeerTags();
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        UpdatePeerTags defaultInstance = new UpdatePeerTags();
        DEFAULT_INSTANCE = defaultInstance;
        // Frozen before the class finishes initializing, so getDefaultInstance hands out the
        // immutable instance.
        defaultInstance.makeImmutable();
    }

    public static final class UpdatePeerTagsBuilder extends GeneratedMessageLite.Builder<UpdatePeerTags, UpdatePeerTagsBuilder> implements UpdatePeerTagsOrBuilder {
        private UpdatePeerTagsBuilder() {
            super(UpdatePeerTags.DEFAULT_INSTANCE);
        }
    }
}
