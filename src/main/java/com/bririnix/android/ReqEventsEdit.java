/*
 * Carries an edit to one event: a 64-bit event id, a peer, a note string and a list of Run
 * messages, encoded as protobuf fields 1 to 4. Builder works on a private copy of the frozen
 * default through copyOnWrite, then the private setters store each value. writeTo and
 * getSerializedSize share the same skip rules (zero id, null peer, empty note) and walk runs in
 * list order, so the cached size matches the bytes written. dynamicMethod parses from a stream,
 * merges two instances through a Visitor and freezes the runs list on MAKE_IMMUTABLE.
 */
package com.bririnix.android;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqEventsEdit extends GeneratedMessageLite<ReqEventsEdit, ReqEventsEdit.Builder>
        implements ReqEventsEditOrBuilder {
    private static final ReqEventsEdit DEFAULT_INSTANCE;
    private static volatile Parser<ReqEventsEdit> PARSER = null;
    /**
     * Changed only during a merge, where the other message's bits are OR'd in.
     */
    private int bitField0_;
    private long eventId_;
    /**
     * The empty string stands for unset; null is kept out because setNote rejects it.
     */
    private String note_ = "";
    private Peer peer_;
    /**
     * Starts as the shared unmodifiable empty list; ensureRunsIsMutable or the parse loop puts in
     * a mutable copy before the first add.
     */
    private Internal.ProtobufList<Run> runs_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<ReqEventsEdit, Builder>
            implements ReqEventsEditOrBuilder {
        private Builder() {
            super(ReqEventsEdit.DEFAULT_INSTANCE);
        }

        public Builder setEventId(long value) {
            copyOnWrite();
            ((ReqEventsEdit) instance).setEventId(value);
            return this;
        }

        public Builder setPeer(Peer value) {
            copyOnWrite();
            ((ReqEventsEdit) instance).setPeer(value);
            return this;
        }

        public Builder setNote(String value) {
            copyOnWrite();
            ((ReqEventsEdit) instance).setNote(value);
            return this;
        }

        /**
         * Appends to any runs already present instead of replacing them.
         */
        public Builder addAllRuns(Iterable<? extends Run> value) {
            copyOnWrite();
            ((ReqEventsEdit) instance).addAllRuns(value);
            return this;
        }
    }

    private ReqEventsEdit() {
    }

    private void setEventId(long value) {
        this.eventId_ = value;
    }

    public Peer getPeer() {
        if (this.peer_ == null) {
            return Peer.getDefaultInstance();
        }
        return this.peer_;
    }

    private void setPeer(Peer value) {
        if (value != null) {
            this.peer_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Returns the empty string, not null, when no note has been set.
     */
    public String getNote() {
        return this.note_;
    }

    private void setNote(String value) {
        if (value != null) {
            this.note_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void addAllRuns(Iterable<? extends Run> values) {
        // Must come first: adding to the shared empty list or to a list frozen by makeImmutable
        // would fail.
        ensureRunsIsMutable();
        AbstractMessageLite.addAll(values, this.runs_);
    }

    private void ensureRunsIsMutable() {
        // isModifiable is false for the shared empty list and after makeImmutable, so the copy is
        // made once and reused by later adds.
        if (!this.runs_.isModifiable()) {
            this.runs_ = GeneratedMessageLite.mutableCopy(this.runs_);
        }
    }

    public static ReqEventsEdit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqEventsEdit> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.eventId_ != 0) {
            output.writeInt64(1, this.eventId_);
        }
        if (this.peer_ != null) {
            output.writeMessage(2, getPeer());
        }
        if (!this.note_.isEmpty()) {
            // Written as a length-prefixed UTF-8 string only when non-empty, matching the check in
            // getSerializedSize.
            output.writeString(3, getNote());
        }
        // Each run is written as its own field 4 entry in list order, so a reader rebuilds the
        // list in the same order.
        for (int i = 0; i < this.runs_.size(); i++) {
            output.writeMessage(4, this.runs_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.eventId_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.eventId_);
        }
        if (this.peer_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getPeer());
        }
        if (!this.note_.isEmpty()) {
            // A note "hi" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
            size += CodedOutputStream.computeStringSize(3, getNote());
        }
        for (int i = 0; i < this.runs_.size(); i++) {
            // Each run adds its tag, length prefix and body; an empty list adds nothing.
            size += CodedOutputStream.computeMessageSize(4, this.runs_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqEventsEdit();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                ReqEventsEdit other = (ReqEventsEdit) arg1;
                this.eventId_ = ((Visitor) arg0).visitLong(this.eventId_ != 0, this.eventId_, other.eventId_ != 0, other.eventId_);
                this.peer_ = (Peer) ((Visitor) arg0).visitMessage(this.peer_, other.peer_);
                // XOR with true turns isEmpty into a has-value flag, so an empty note in other
                // leaves this note unchanged on a merge.
                this.note_ = ((Visitor) arg0).visitString(this.note_.isEmpty() ^ true, this.note_, other.note_.isEmpty() ^ true, other.note_);
                // On a merge the list visit appends other's runs after this message's runs.
                this.runs_ = ((Visitor) arg0).visitList(this.runs_, other.runs_);
                if (arg0 == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MAKE_IMMUTABLE:
                // Freezes runs so the message can be shared; later adds have to go through a
                // mutable copy.
                this.runs_.makeImmutable();
                return null;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags: 8 is field 1 varint, 18 field 2 and 26 field 3 length-delimited,
                        // 34 field 4 length-delimited; 0 marks end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.eventId_ = input.readInt64();
                            } else if (tag == 18) {
                                GeneratedMessageLite.Builder subBuilder;
                                // A repeated field 2 is merged into the peer already read rather
                                // than replacing it.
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
                            } else if (tag == 26) {
                                // Invalid UTF-8 throws InvalidProtocolBufferException, which the
                                // catch below wraps.
                                this.note_ = input.readStringRequireUtf8();
                            } else if (tag != 34) {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                // Each field 4 entry adds one Run, so runs spread across the
                                // stream are joined in arrival order.
                                if (!this.runs_.isModifiable()) {
                                    this.runs_ = GeneratedMessageLite.mutableCopy(this.runs_);
                                }
                                this.runs_.add(input.readMessage(Run.parser(), extensionRegistry));
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                    synchronized (ReqEventsEdit.class) {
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
        ReqEventsEdit instance = new ReqEventsEdit();
        DEFAULT_INSTANCE = instance;
        // Freezes the default, including its empty runs list.
        instance.makeImmutable();
    }
}
