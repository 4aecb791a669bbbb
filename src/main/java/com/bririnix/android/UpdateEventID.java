/*
 * Holds two 64-bit values, eventId (field 1) and version (field 2), as a protobuf-lite message
 * with no lists and no submessages. Both fields follow one rule throughout: zero means unset.
 * writeTo and getSerializedSize skip a zero field, and a VISIT merge lets a nonzero value from the
 * other message replace this one's. The MERGE_FROM_STREAM case of dynamicMethod fills the fields
 * by tag, and DEFAULT_INSTANCE, with both fields at zero, seeds the builder and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class UpdateEventID extends
        GeneratedMessageLite<
                UpdateEventID, UpdateEventID.Builder> implements
        UpdateEventIDOrBuilder {
    private static volatile com.google.protobuf.Parser<UpdateEventID> PARSER;

    private UpdateEventID() {
    }
    /**
     * Zero means unset and is left off the wire.
     */
    private long eventId_;

    public long getEventId() {
        return eventId_;
    }

    /**
     * Zero means unset, the same rule as for eventId_.
     */
    private long version_;

    public long getVersion() {
        return version_;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Example: an eventId of 5 writes 2 bytes, tag 8 then the varint 5; a message with both
        // fields at zero writes nothing.
        if (eventId_ != 0L) {
            output.writeInt64(1, eventId_);
        }
        if (version_ != 0L) {
            output.writeInt64(2, version_);
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached serialized size, -1 until computed
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (eventId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, eventId_);
        }
        if (version_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, version_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdateEventID, Builder> implements
            UpdateEventIDOrBuilder {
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
                return new UpdateEventID();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Both fields are primitives, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UpdateEventID other = (UpdateEventID) arg1;
                // Presence is judged by nonzero, so on a merge a zero in other never overwrites a
                // set value here.
                eventId_ = visitor.visitLong(eventId_ != 0L, eventId_,
                        other.eventId_ != 0L, other.eventId_);
                version_ = visitor.visitLong(version_ != 0L, version_,
                        other.version_ != 0L, other.version_);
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
                            // Tag 8 is field 1 and tag 16 is field 2, both varints; a field seen
                            // twice keeps the last value read.
                            case 8: {
                                eventId_ = input.readInt64();
                                break;
                            }
                            case 16: {
                                version_ = input.readInt64();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave dynamicMethod wrapped in a RuntimeException, carrying
                    // this partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // A finished parse falls through to here; the values read are already stored in
                // this instance.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // One parser is created lazily and shared; the second null check runs under the
                // class lock.
                if (PARSER == null) {    synchronized (UpdateEventID.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<UpdateEventID>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UpdateEventID DEFAULT_INSTANCE;
    static {
        // Frozen at class load; both values are zero.
        DEFAULT_INSTANCE = new UpdateEventID();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateEventID getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UpdateEventID> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
