/*
 * Holds a request made of a peer message, a notify flag and a 64-bit event id, and turns it to and
 * from the protobuf binary wire format as fields 1, 3 and 4. Callers fill values through Builder,
 * which copies the shared frozen default before its first change, and read them through getPeer
 * and the static parser. writeTo and getSerializedSize both leave out fields at their default
 * value (null peer, false, zero), so the two must keep the same conditions for the cached size to
 * match the bytes written. dynamicMethod answers the requests GeneratedMessageLite makes for a new
 * instance, a builder, a merge, a stream parse and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqEventsDelete extends GeneratedMessageLite<ReqEventsDelete, ReqEventsDelete.Builder>
        implements ReqEventsDeleteOrBuilder {
    /**
     * Frozen empty instance set up in the static block; builders and the parser start from it.
     */
    private static final ReqEventsDelete DEFAULT_INSTANCE;
    /**
     * Created lazily on the first GET_PARSER request; volatile so the double-checked lock in
     * dynamicMethod hands other threads a fully built parser.
     */
    private static volatile Parser<ReqEventsDelete> PARSER;
    private long eventId_;
    private boolean notify_;
    /**
     * Null means unset; getPeer then returns Peer's default instance, and field 1 is neither
     * written nor counted.
     */
    private Peer peer_;

    public static final class Builder extends GeneratedMessageLite.Builder<ReqEventsDelete, Builder>
            implements ReqEventsDeleteOrBuilder {
        private Builder() {
            super(ReqEventsDelete.DEFAULT_INSTANCE);
        }

        public Builder setNotify(boolean value) {
            // copyOnWrite swaps the shared instance for a private copy before the first change, so
            // the frozen default is never altered.
            copyOnWrite();
            ((ReqEventsDelete) instance).setNotify(value);
            return this;
        }

        public Builder setPeer(Peer value) {
            copyOnWrite();
            ((ReqEventsDelete) instance).setPeer(value);
            return this;
        }

        public Builder setEventId(long value) {
            copyOnWrite();
            ((ReqEventsDelete) instance).setEventId(value);
            return this;
        }
    }

    private ReqEventsDelete() {
    }

    public Peer getPeer() {
        if (this.peer_ == null) {
            return Peer.getDefaultInstance();
        }
        return this.peer_;
    }

    /**
     * Null is rejected with NullPointerException because null is kept to mean unset.
     */
    private void setPeer(Peer value) {
        if (value != null) {
            this.peer_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setNotify(boolean value) {
        this.notify_ = value;
    }

    private void setEventId(long value) {
        this.eventId_ = value;
    }

    public static ReqEventsDelete getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqEventsDelete> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.peer_ != null) {
            output.writeMessage(1, getPeer());
        }
        // Only true is written; false is the default and stays off the wire, so a reader that sees
        // no field 3 gets false.
        if (this.notify_) {
            output.writeBool(3, this.notify_);
        }
        if (this.eventId_ != 0) {
            output.writeInt64(4, this.eventId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; after that the cached
        // result is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.peer_ != null) {
            size = 0 + CodedOutputStream.computeMessageSize(1, getPeer());
        }
        if (this.notify_) {
            size += CodedOutputStream.computeBoolSize(3, this.notify_);
        }
        if (this.eventId_ != 0) {
            // An id of 300 needs a two-byte varint plus one tag byte, so 3 bytes; a negative id
            // takes the full 10 varint bytes plus the tag, 11.
            size += CodedOutputStream.computeInt64Size(4, this.eventId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqEventsDelete();
            // A non-null reply tells the library the message is initialized; there are no required
            // fields to check.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                ReqEventsDelete other = (ReqEventsDelete) arg1;
                this.peer_ = (Peer) ((Visitor) arg0).visitMessage(this.peer_, other.peer_);
                // The value itself serves as the presence flag here and on the next line, so on a
                // merge a false or zero in other leaves this value as it is.
                this.notify_ = ((Visitor) arg0).visitBoolean(this.notify_, this.notify_, other.notify_, other.notify_);
                this.eventId_ = ((Visitor) arg0).visitLong(this.eventId_ != 0, this.eventId_, other.eventId_ != 0, other.eventId_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input. A tag is the field number shifted
                        // left by 3 plus the wire type: 10 is field 1 length-delimited, 24 field 3
                        // varint, 32 field 4 varint.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                GeneratedMessageLite.Builder subBuilder;
                                // If field 1 appears again after a peer is set, the new peer is
                                // merged into the old one instead of replacing it, as protobuf
                                // requires for message fields.
                                if (this.peer_ != null) {
                                    subBuilder = (Peer.Builder) this.peer_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.peer_ = (Peer) input.readMessage(Peer.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.peer_);
                                    this.peer_ = (Peer) subBuilder.buildPartial();
                                }
                            } else if (tag == 24) {
                                this.notify_ = input.readBool();
                            } else if (tag != 32) {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                this.eventId_ = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both catch blocks attach this partly filled message to an
                        // InvalidProtocolBufferException and wrap it in a RuntimeException, since
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqEventsDelete.class) {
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

    static {
        ReqEventsDelete instance = new ReqEventsDelete();
        DEFAULT_INSTANCE = instance;
        // Freezing the default lets every builder and parser share it without copying.
        instance.makeImmutable();
    }
}
