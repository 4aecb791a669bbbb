/*
 * Pairs an Event submessage (field 1) with a 64-bit timestamp (field 2) in a protobuf-lite
 * message, with the same wire layout as UpdateEventEdited. A null event_ means the event is
 * absent: getEvent then returns Event's default instance, and writeTo and getSerializedSize leave
 * field 1 out. The MERGE_FROM_STREAM case of dynamicMethod merges repeated copies of field 1 into
 * a single Event, and a zero timestamp counts as unset.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class UpdateEventNew extends
        GeneratedMessageLite<
                UpdateEventNew, UpdateEventNew.Builder> implements
        UpdateEventNewOrBuilder {
    private static volatile com.google.protobuf.Parser<UpdateEventNew> PARSER;

    private UpdateEventNew() {
    }
    /**
     * Null means absent; with only getEvent shown, an absent event can't be told apart from an
     * empty one.
     */
    private Event event_;

    public Event getEvent() {
        // Substitutes the default instance so that callers never get null.
        return event_ == null ? Event.getDefaultInstance() : event_;
    }

    private long timestamp_;

    public long getTimestamp() {
        return timestamp_;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (event_ != null) {
            // The null check above means getEvent yields event_ itself here.
            output.writeMessage(1, getEvent());
        }
        if (timestamp_ != 0L) {
            output.writeInt64(2, timestamp_);
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached serialized size, -1 until computed
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (event_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getEvent());
        }
        if (timestamp_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, timestamp_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdateEventNew, Builder> implements
            UpdateEventNewOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateEventNew();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no lists, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UpdateEventNew other = (UpdateEventNew) arg1;
                // On a merge the two events are combined, and the timestamp from other replaces
                // this one only when it is nonzero.
                event_ = visitor.visitMessage(event_, other.event_);
                timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
                        other.timestamp_ != 0L, other.timestamp_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // A repeated event field is merged into the one read before
                                Event.Builder subBuilder = null;
                                // Keeps the previously read event as a builder before event_ is
                                // overwritten, so its fields survive the merge below.
                                if (event_ != null) {
                                    subBuilder = event_.toBuilder();
                                }
                                // Tag 10 is field 1 with the length-delimited wire type: (1 << 3)
                                // | 2.
                                event_= input.readMessage(Event.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(event_);
                                    event_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 16: {
                                // Tag 16 is field 2 as a varint; the last occurrence wins.
                                timestamp_ = input.readInt64();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped so the error can leave dynamicMethod; the partly parsed message goes
                    // with it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Parsing falls through to here; the result lives in this instance, not in the
                // returned default.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazy creation under the class lock, with a second null check so only one parser
                // is ever stored.
                if (PARSER == null) {    synchronized (UpdateEventNew.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<UpdateEventNew>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UpdateEventNew DEFAULT_INSTANCE;
    static {
        // Built and frozen once at class load; its event is null and its timestamp is zero.
        DEFAULT_INSTANCE = new UpdateEventNew();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateEventNew getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UpdateEventNew> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
