/*
 * Holds three optional fields and converts them to and from the protobuf wire format: a 64-bit
 * message id (field 1), a 64-bit sequence (field 2) and a Timestamp message (field 3). writeTo and
 * getSerializedSize walk the fields in number order and skip any that are zero or unset, and
 * getSerializedSize caches its total in memoizedSerializedSize. The protobuf runtime reaches every
 * other operation through dynamicMethod: new instances, builders, merging from another message or
 * from a stream, and parser lookup. The frozen DEFAULT_INSTANCE is the template for both the
 * Builder and the lazily built parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;

public final class UpdateEventSent extends GeneratedMessageLite<UpdateEventSent, UpdateEventSent.Builder> implements UpdateEventSentOrBuilder {
    /**
     * Shared empty instance, made immutable in the static block below; returned by
     * getDefaultInstance and GET_DEFAULT_INSTANCE and used as the template for Builder and the
     * parser.
     */
    private static final UpdateEventSent DEFAULT_INSTANCE = new UpdateEventSent();
    /**
     * Built lazily in the GET_PARSER case; volatile so the double-checked locking there publishes
     * a fully built parser to other threads.
     */
    private static volatile Parser<UpdateEventSent> PARSER;
    private long messageId_;
    private long sequence_;
    /**
     * Null means unset; getTimestamp hides that behind the Timestamp default, while writeTo and
     * getSerializedSize test the field itself so an unset timestamp adds no bytes.
     */
    private Timestamp timestamp_;

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateEventSent, Builder> implements UpdateEventSentOrBuilder {
        private Builder() {
            super(UpdateEventSent.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private UpdateEventSent() {
    }

    public static UpdateEventSent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateEventSent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero scalars are omitted, so a reader sees 0 both for an absent field and for an
        // explicit 0; messageId 300, for example, is written as tag byte 8 plus two varint bytes.
        long j = this.messageId_;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        j = this.sequence_;
        if (j != 0) {
            output.writeInt64(2, j);
        }
        if (this.timestamp_ != null) {
            output.writeMessage(3, getTimestamp());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; after the first call the stored total is returned without
        // walking the fields again, so it must match what writeTo emits field for field.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        long j = this.messageId_;
        if (j != 0) {
            // Tag byte plus varint: a value of 1 costs 2 bytes, and a negative value costs 11
            // because negative int64 values always take ten varint bytes.
            size = 0 + CodedOutputStream.computeInt64Size(1, j);
        }
        j = this.sequence_;
        if (j != 0) {
            size += CodedOutputStream.computeInt64Size(2, j);
        }
        if (this.timestamp_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getTimestamp());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public long getMessageId() {
        return this.messageId_;
    }

    public Timestamp getTimestamp() {
        Timestamp timestamp = this.timestamp_;
        // An unset timestamp reads as Timestamp.getDefaultInstance() rather than null.
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public long getSequence() {
        return this.sequence_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Every generic operation of the protobuf runtime is routed through this switch; most
        // cases return their object, while MERGE_FROM_STREAM fills this instance in place and
        // breaks to the final return.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateEventSent();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateEventSent other = (UpdateEventSent) arg1;
                // visitLong gets a presence flag (value nonzero) with each value; when merging, a
                // nonzero value from other replaces this one and a zero in other leaves it
                // unchanged.
                long j = this.messageId_;
                boolean z = j != 0;
                long j2 = other.messageId_;
                this.messageId_ = visitor.visitLong(z, j, j2 != 0, j2);
                j = this.sequence_;
                boolean z2 = j != 0;
                j2 = other.sequence_;
                this.sequence_ = visitor.visitLong(z2, j, j2 != 0, j2);
                // With the merge visitor two present timestamps are merged, and a null on either
                // side takes the other side's value.
                this.timestamp_ = visitor.visitMessage(this.timestamp_, other.timestamp_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs (field number << 3) | wire type: 8 is field 1 varint, 16 is
                        // field 2 varint, 26 is field 3 length-delimited; readTag returns 0 at end
                        // of input, which ends the loop.
                        int tag = input.readTag();
                        GeneratedMessageLite.Builder builder;
                        if (tag != 0) {
                            if (tag == 8) {
                                this.messageId_ = input.readInt64();
                            } else if (tag == 16) {
                                this.sequence_ = input.readInt64();
                            } else if (tag != 26) {
                                // Unknown fields are skipped; stop when they cannot be.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                // A timestamp seen earlier in the same input is kept: the newly
                                // read one is merged into a builder of the old one, so fields set
                                // in the later record win and the rest survive.
                                if (this.timestamp_ != null) {
                                    builder = (Timestamp.Builder) this.timestamp_.toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                Timestamp timestamp = this.timestamp_;
                                if (builder != null) {
                                    builder.mergeFrom(timestamp);
                                    this.timestamp_ = (Timestamp) builder.buildPartial();
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled instance travels with the exception so callers can see
                        // what was read before the failure; plain IOExceptions are first wrapped
                        // into InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: only the first caller to find PARSER still null under
                // the class lock builds it.
                if (PARSER == null) {
                    synchronized (UpdateEventSent.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM; the parsed data is in this instance, not in the
        // returned value.
        return DEFAULT_INSTANCE;
    }
}
