/*
 * Describes forwarding events from a source peer to a target peer: two lists of 64-bit ids,
 * eventIds in field 2 and forwardedIds in field 4, plus the two peers in fields 1 and 3. Builder
 * appends ids and sets peers on a private copy of the frozen default. writeTo emits each id as its
 * own tagged varint, and getSerializedSize counts exactly that layout, one tag byte per element.
 * The parse loop accepts each id list both one element per tag and in packed form, and merges a
 * repeated peer field into the earlier value.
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
import java.util.List;

public final class ReqEventsForward extends GeneratedMessageLite<ReqEventsForward, ReqEventsForward.Builder>
        implements ReqEventsForwardOrBuilder {
    private static final ReqEventsForward DEFAULT_INSTANCE;
    private static volatile Parser<ReqEventsForward> PARSER = null;
    private int bitField0_;
    /**
     * Primitive long lists that avoid boxing; both start as the shared unmodifiable empty list and
     * are copied before the first add.
     */
    private Internal.LongList eventIds_ = GeneratedMessageLite.emptyLongList();
    private Internal.LongList forwardedIds_ = GeneratedMessageLite.emptyLongList();
    /**
     * Null means unset for both peers; the getters fall back to Peer's default instance and the
     * field is left off the wire.
     */
    private Peer source_;
    private Peer target_;

    public static final class Builder extends GeneratedMessageLite.Builder<ReqEventsForward, Builder>
            implements ReqEventsForwardOrBuilder {
        private Builder() {
            super(ReqEventsForward.DEFAULT_INSTANCE);
        }

        /**
         * Appends to the ids already held: calling it with [1, 2] and then [3] gives [1, 2, 3].
         */
        public Builder addAllEventIds(Iterable<? extends Long> value) {
            copyOnWrite();
            ((ReqEventsForward) instance).addAllEventIds(value);
            return this;
        }

        public Builder setSource(Peer value) {
            copyOnWrite();
            ((ReqEventsForward) instance).setSource(value);
            return this;
        }

        public Builder setTarget(Peer value) {
            copyOnWrite();
            ((ReqEventsForward) instance).setTarget(value);
            return this;
        }

        /**
         * Appends the same way as addAllEventIds, to the second list.
         */
        public Builder addAllForwardedIds(Iterable<? extends Long> value) {
            copyOnWrite();
            ((ReqEventsForward) instance).addAllForwardedIds(value);
            return this;
        }
    }

    private ReqEventsForward() {
    }

    public Peer getSource() {
        if (this.source_ == null) {
            return Peer.getDefaultInstance();
        }
        return this.source_;
    }

    /**
     * Null is rejected, as in setTarget, because null is kept to mean unset.
     */
    private void setSource(Peer value) {
        if (value != null) {
            this.source_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<Long> getEventIdsList() {
        return this.eventIds_;
    }

    private void ensureEventIdsIsMutable() {
        // Copies once when the list is the shared empty one or frozen; later adds reuse that copy.
        if (!this.eventIds_.isModifiable()) {
            this.eventIds_ = GeneratedMessageLite.mutableCopy(this.eventIds_);
        }
    }

    private void addAllEventIds(Iterable<? extends Long> values) {
        ensureEventIdsIsMutable();
        // ensureEventIdsIsMutable runs first so the add never lands on a frozen list.
        AbstractMessageLite.addAll(values, this.eventIds_);
    }

    public Peer getTarget() {
        if (this.target_ == null) {
            return Peer.getDefaultInstance();
        }
        return this.target_;
    }

    private void setTarget(Peer value) {
        if (value != null) {
            this.target_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public List<Long> getForwardedIdsList() {
        return this.forwardedIds_;
    }

    private void ensureForwardedIdsIsMutable() {
        // Same copy-once rule as ensureEventIdsIsMutable, for the forwarded ids.
        if (!this.forwardedIds_.isModifiable()) {
            this.forwardedIds_ = GeneratedMessageLite.mutableCopy(this.forwardedIds_);
        }
    }

    private void addAllForwardedIds(Iterable<? extends Long> values) {
        ensureForwardedIdsIsMutable();
        AbstractMessageLite.addAll(values, this.forwardedIds_);
    }

    public static ReqEventsForward getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqEventsForward> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before any bytes are written.
        getSerializedSize();
        if (this.source_ != null) {
            output.writeMessage(1, getSource());
        }
        for (int i = 0; i < this.eventIds_.size(); i++) {
            // Unpacked layout: every id gets its own tag 16 and varint, so [5, 7] becomes the
            // bytes 16, 5, 16, 7.
            output.writeInt64(2, this.eventIds_.getLong(i));
        }
        if (this.target_ != null) {
            output.writeMessage(3, getTarget());
        }
        for (int i2 = 0; i2 < this.forwardedIds_.size(); i2++) {
            // Same layout with tag 32 for field 4.
            output.writeInt64(4, this.forwardedIds_.getLong(i2));
        }
    }

    @Override
    public int getSerializedSize() {
        int i;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // A set peer counts its tag, length prefix and body; an unset source adds 0.
        int serializedSize = this.source_ != null ? CodedOutputStream.computeMessageSize(1, getSource()) + 0 : 0;
        i = 0;
        for (int i2 = 0; i2 < this.eventIds_.size(); i2++) {
            // Sums only the varint bodies of the ids; their tags are added on the next step.
            i += CodedOutputStream.computeInt64SizeNoTag(this.eventIds_.getLong(i2));
        }
        // Adds one byte per element because tag 16 fits in a single varint byte: ids [1, 300] give
        // 1 + 2 body bytes plus 2 tag bytes, 5 in all.
        serializedSize = (serializedSize + i) + (getEventIdsList().size() * 1);
        if (this.target_ != null) {
            serializedSize += CodedOutputStream.computeMessageSize(3, getTarget());
        }
        i = 0;
        for (int i3 = 0; i3 < this.forwardedIds_.size(); i3++) {
            i += CodedOutputStream.computeInt64SizeNoTag(this.forwardedIds_.getLong(i3));
        }
        // Field 4's tag 32 is also one byte, so the same rule applies before the total is cached.
        size = (serializedSize + i) + (getForwardedIdsList().size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqEventsForward();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                ReqEventsForward other = (ReqEventsForward) arg1;
                this.source_ = (Peer) ((Visitor) arg0).visitMessage(this.source_, other.source_);
                // On a merge both list visits append other's ids after this message's ids.
                this.eventIds_ = ((Visitor) arg0).visitLongList(this.eventIds_, other.eventIds_);
                this.target_ = (Peer) ((Visitor) arg0).visitMessage(this.target_, other.target_);
                this.forwardedIds_ = ((Visitor) arg0).visitLongList(this.forwardedIds_, other.forwardedIds_);
                if (arg0 == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MAKE_IMMUTABLE:
                // Both lists are frozen so the instance can be shared; the parse loop and the
                // ensure methods copy before adding.
                this.eventIds_.makeImmutable();
                this.forwardedIds_.makeImmutable();
                return null;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags: 10 and 26 are the peers in fields 1 and 3; 16 and 32 single ids in
                        // fields 2 and 4; 18 and 34 packed runs of ids in fields 2 and 4; 0 ends
                        // the input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            GeneratedMessageLite.Builder subBuilder;
                            if (tag == 10) {
                                // A second field 1 is merged into the earlier source rather than
                                // replacing it.
                                if (this.source_ != null) {
                                    subBuilder = (Peer.Builder) this.source_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.source_ = (Peer) input.readMessage(Peer.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.source_);
                                    this.source_ = (Peer) subBuilder.buildPartial();
                                }
                            } else if (tag == 16) {
                                // The copy happens only while the list is unmodifiable, so a
                                // stream of unpacked ids copies once.
                                if (!this.eventIds_.isModifiable()) {
                                    this.eventIds_ = GeneratedMessageLite.mutableCopy(this.eventIds_);
                                }
                                this.eventIds_.addLong(input.readInt64());
                            } else if (tag != 18) {
                                if (tag == 26) {
                                    // Same merge rule for a repeated target field.
                                    if (this.target_ != null) {
                                        subBuilder = (Peer.Builder) this.target_.toBuilder();
                                    } else {
                                        subBuilder = null;
                                    }
                                    this.target_ = (Peer) input.readMessage(Peer.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.target_);
                                        this.target_ = (Peer) subBuilder.buildPartial();
                                    }
                                } else if (tag != 32) {
                                    if (tag == 34) {
                                        // Packed encoding of the repeated field
                                        int limit = input.pushLimit(input.readRawVarint32());
                                        // The copy is skipped for a zero-length packed run, so an
                                        // empty field 4 leaves the shared empty list untouched.
                                        if (!this.forwardedIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                            this.forwardedIds_ = GeneratedMessageLite.mutableCopy(this.forwardedIds_);
                                        }
                                        // Reads varints until the byte limit set by pushLimit is
                                        // used up.
                                        while (input.getBytesUntilLimit() > 0) {
                                            this.forwardedIds_.addLong(input.readInt64());
                                        }
                                        // Restores the outer limit saved by pushLimit so later
                                        // fields are read against the whole message again.
                                        input.popLimit(limit);
                                    } else if (!input.skipField(tag)) {
                                        // Unknown tags are skipped; skipField returns false on an
                                        // end-group tag, which ends the loop.
                                        done = true;
                                    }
                                } else {
                                    if (!this.forwardedIds_.isModifiable()) {
                                        this.forwardedIds_ = GeneratedMessageLite.mutableCopy(this.forwardedIds_);
                                    }
                                    this.forwardedIds_.addLong(input.readInt64());
                                }
                            } else {
                                // Packed encoding of the repeated field
                                int limit2 = input.pushLimit(input.readRawVarint32());
                                // A packed run with length 3 holding the varints 1 and 300 (one
                                // byte and two bytes) yields two ids, after which
                                // getBytesUntilLimit reaches 0.
                                if (!this.eventIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.eventIds_ = GeneratedMessageLite.mutableCopy(this.eventIds_);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    this.eventIds_.addLong(input.readInt64());
                                }
                                // Must pair with the pushLimit above, or every later read would
                                // stay bounded by this run's length.
                                input.popLimit(limit2);
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both catch blocks attach this partly filled message and rethrow
                        // unchecked, since dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the class; the volatile PARSER lets later calls skip
                // the lock.
                if (PARSER == null) {
                    synchronized (ReqEventsForward.class) {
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
        ReqEventsForward instance = new ReqEventsForward();
        DEFAULT_INSTANCE = instance;
        // Freezes the default, including both of its empty id lists.
        instance.makeImmutable();
    }
}
