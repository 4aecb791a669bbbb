/*
 * Pairs one Event submessage (field 1) with a 64-bit timestamp (field 2) as a protobuf-lite
 * message. The event is a nullable reference: null means absent, getEvent then substitutes Event's
 * default instance, and writeTo and getSerializedSize leave field 1 out. When field 1 arrives more
 * than once in the input, the MERGE_FROM_STREAM case merges each new copy into the event read
 * earlier instead of replacing it. A zero timestamp counts as unset.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class UpdateEventEdited extends
        GeneratedMessageLite<
                UpdateEventEdited, UpdateEventEdited.Builder> implements
        UpdateEventEditedOrBuilder {
    private static volatile com.google.protobuf.Parser<UpdateEventEdited> PARSER;

    private UpdateEventEdited() {
    }
    /**
     * Null stands for an absent event; hasEvent reports exactly this.
     */
    private Event event_;

    public Event getEvent() {
        // Never returns null, so callers that need to tell absence from an empty event must ask
        // hasEvent.
        return event_ == null ? Event.getDefaultInstance() : event_;
    }

    public boolean hasEvent() {
        return event_ != null;
    }

    private long timestamp_;

    public long getTimestamp() {
        return timestamp_;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (event_ != null) {
            // Guarded by the null check, so getEvent here returns event_ itself and not the
            // default instance.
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
                    UpdateEventEdited, Builder> implements
            UpdateEventEditedOrBuilder {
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
                return new UpdateEventEdited();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no lists to freeze; the event reference and the timestamp need no
                // freezing here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UpdateEventEdited other = (UpdateEventEdited) arg1;
                // On a merge, visitMessage combines the two events, and a nonzero timestamp from
                // other replaces this one.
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
                                // The earlier event is captured as a builder before event_ is
                                // overwritten; without this step the first copy would be lost.
                                if (event_ != null) {
                                    subBuilder = event_.toBuilder();
                                }
                                // Tag 10 is field 1, length-delimited; readMessage reads the
                                // length prefix and parses an Event within that many bytes.
                                event_= input.readMessage(Event.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(event_);
                                    event_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 16: {
                                // Tag 16 is field 2 as a varint; a repeated occurrence overwrites
                                // the earlier value.
                                timestamp_ = input.readInt64();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped so the error can leave dynamicMethod, with the partly read message
                    // attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached by fall-through once parsing ends; the parsed fields live in this
                // instance, not in the returned default.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Builds the parser at most once; the synchronized re-check covers two threads
                // that both saw null.
                if (PARSER == null) {    synchronized (UpdateEventEdited.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<UpdateEventEdited>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UpdateEventEdited DEFAULT_INSTANCE;
    static {
        // Frozen at class load, with a null event and a zero timestamp.
        DEFAULT_INSTANCE = new UpdateEventEdited();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateEventEdited getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UpdateEventEdited> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
