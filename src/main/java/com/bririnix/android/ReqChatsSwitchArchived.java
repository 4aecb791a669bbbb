/*
 * Represents a request with an optional nested Peer at field 1 and a boolean archived flag at
 * field 2, in protobuf-lite form. Callers build instances through Builder, whose setters copy the
 * wrapped message before changing it. They read them back through parser(), which lazily creates
 * one shared parser seeded from the frozen default instance. The runtime drives everything else
 * through dynamicMethod: blank instances, visitor merges and stream parsing. Only fields that
 * differ from their defaults are sized and written, so an unset peer with a false flag encodes to
 * zero bytes.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqChatsSwitchArchived extends GeneratedMessageLite<ReqChatsSwitchArchived, ReqChatsSwitchArchived.Builder> implements ReqChatsSwitchArchivedOrBuilder {
    private static volatile com.google.protobuf.Parser<ReqChatsSwitchArchived> PARSER;
    /**
     * Shared empty message, frozen in the static block; builders, the parser and the
     * GET_DEFAULT_INSTANCE case all start from it.
     */
    private static final ReqChatsSwitchArchived defaultInstance;
    private boolean archived_;
    /**
     * Null means the peer is unset; getPeer hides this by returning Peer's default instance, while
     * sizing and writing test the field itself.
     */
    private Peer peer_;

    static {
        ReqChatsSwitchArchived reqChatsSwitchArchived = new ReqChatsSwitchArchived();
        defaultInstance = reqChatsSwitchArchived;
        reqChatsSwitchArchived.makeImmutable();
    }

    private ReqChatsSwitchArchived() {
    }

    public static ReqChatsSwitchArchived getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Private, so the flag changes only through Builder.setArchived after copyOnWrite.
     */
    private void setArchived(boolean archived) {
        this.archived_ = archived;
    }

    public Peer getPeer() {
        Peer peer = this.peer_;
        return peer == null ? Peer.getDefaultInstance() : peer;
    }

    private void setPeer(Peer peer) {
        // Null is rejected with NullPointerException, so a set peer can't be cleared this way.
        if (peer != null) {
            this.peer_ = peer;
            return;
        }
        throw new NullPointerException();
    }

    public static Builder newBuilder() {
        // Yields a Builder seeded from the empty default; its first setter call copies that
        // instance instead of changing the shared one.
        return (Builder) defaultInstance.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqChatsSwitchArchived> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.peer_ != null) {
            // Example: a peer whose own encoding is 5 bytes costs 1 tag byte, 1 length byte and
            // the 5 bytes, giving 7.
            size = 0 + CodedOutputStream.computeMessageSize(1, getPeer());
        }
        boolean archived = this.archived_;
        if (archived) {
            // A true flag adds 2 bytes, one tag byte and one value byte; false adds nothing,
            // matching what writeTo skips.
            size += CodedOutputStream.computeBoolSize(2, archived);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.peer_ != null) {
            // Fields go out in number order under the same conditions as getSerializedSize, so the
            // written length equals the computed size.
            codedOutputStream.writeMessage(1, getPeer());
        }
        boolean archived = this.archived_;
        if (archived) {
            codedOutputStream.writeBool(2, archived);
        }
    }

    // Dispatches the protobuf-lite lifecycle operations.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqChatsSwitchArchived();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqChatsSwitchArchived other = (ReqChatsSwitchArchived) arg1;
                this.peer_ = (Peer) visitor.visitMessage(this.peer_, other.peer_);
                boolean thisArchived = this.archived_;
                boolean otherArchived = other.archived_;
                // Each value doubles as its own presence flag, so false counts as unset and a
                // merge copies only a true flag from the other message.
                this.archived_ = visitor.visitBoolean(thisArchived, thisArchived, otherArchived, otherArchived);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tagged fields until the end of input or an unknown end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 shifted left 3, plus 2), a
                            // length-delimited Peer.
                            Peer.Builder builder;
                            // A peer read earlier is turned into a builder first, so a repeated
                            // field-1 entry is merged into it instead of replacing it.
                            if (this.peer_ != null) {
                                builder = (Peer.Builder) this.peer_.toBuilder();
                            } else {
                                builder = null;
                            }
                            this.peer_ = (Peer) input.readMessage(Peer.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.peer_);
                                this.peer_ = (Peer) builder.buildPartial();
                            }
                        } else if (tag == 16) {
                            // Tag 16 is field 2 as a varint (2 shifted left 3, plus 0); a later
                            // occurrence overwrites an earlier one.
                            this.archived_ = input.readBool();
                        } else if (!input.skipField(tag)) {
                            // Reached when skipField returns false, which happens on an end-group
                            // tag; other unknown fields are skipped and dropped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in a RuntimeException carrying the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            // The stream loop has no return, so MERGE_FROM_STREAM falls through to here and
            // returns the default instance.
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER: the lock is taken only while it
                // is null, and the re-read inside keeps two threads from creating two parsers.
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (ReqChatsSwitchArchived.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<ReqChatsSwitchArchived> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReqChatsSwitchArchived, Builder> implements ReqChatsSwitchArchivedOrBuilder {
        private Builder() {
            super(ReqChatsSwitchArchived.defaultInstance);
        }

        public Builder setPeer(Peer peer) {
            // copyOnWrite gives the builder its own copy when needed, so messages already built
            // from it keep their values.
            copyOnWrite();
            ((ReqChatsSwitchArchived) this.instance).setPeer(peer);
            return this;
        }

        public Builder setArchived(boolean archived) {
            copyOnWrite();
            ((ReqChatsSwitchArchived) this.instance).setArchived(archived);
            return this;
        }
    }
}
