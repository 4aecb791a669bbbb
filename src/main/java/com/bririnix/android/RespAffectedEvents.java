/*
 * Holds a response message with one 64-bit integer, eventCount, and encodes and decodes it in the
 * protobuf binary format through the lite runtime. The runtime creates, merges and parses
 * instances through dynamicMethod, which reads the value from tag 8. writeTo and getSerializedSize
 * skip the field when it is zero, and the cached size must match what writeTo emits. The value is
 * not exposed through a getter and has no setter, so it is set by parsing or merging.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public  final class RespAffectedEvents extends
        GeneratedMessageLite<RespAffectedEvents, RespAffectedEvents.Builder> implements
        RespAffectedEventsOrBuilder {
    private RespAffectedEvents() {
    }

    /**
     * Zero is both the default and "not present", so a count of 0 is not serialized and reads back
     * as 0.
     */
    private long eventCount_;

    /**
     * Writes the count as a varint under tag 8 when it is non-zero; an empty count gives an empty
     * encoding.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (eventCount_ != 0L) {
            output.writeInt64(1, eventCount_);
        }
    }

    /**
     * Cached in memoizedSerializedSize, where -1 means not yet computed; a count of 5 takes 1 tag
     * + 1 varint = 2 bytes, 300 takes 3, and any negative count takes 1 + 10 = 11.
     */
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (eventCount_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, eventCount_);
        }
        memoizedSerializedSize = size;
        return size;
    }



    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespAffectedEvents();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new RespAffectedEvents.Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RespAffectedEvents other = (RespAffectedEvents) arg1;
                // Presence is "non-zero", so under a merge a zero count in other keeps this count,
                // and any other value replaces it.
                eventCount_ = visitor.visitLong(eventCount_ != 0L, eventCount_,
                        other.eventCount_ != 0L, other.eventCount_);
                MergeFromVisitor infos = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                try {
                    // Each tag packs (field << 3) | wire type; tag 0 signals end of input.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: // END_TAG
                                done = true;
                                break;
                            // 8 = (1 << 3) | 0, field 1 as a varint; if the field repeats, the
                            // last value wins.
                            case 8: { // field "eventCount"
                                eventCount_ = input.readInt64();
                                break;
                            }
                            default: {
                                // Other tags are skipped and not retained; an end-group tag makes
                                // skipField return false and ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true; // stop when the field cannot be skipped
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped with the partly parsed message, since dynamicMethod cannot throw
                    // checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Raw I/O errors are turned into InvalidProtocolBufferException before
                    // wrapping.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                // falls through to return the default instance
            }
            // Reached by fall-through once MERGE_FROM_STREAM has filled this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER yields a single shared parser.
                if (PARSER == null) {
                    synchronized (RespAffectedEvents.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RespAffectedEvents>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Adds no setters; it starts from DEFAULT_INSTANCE through the private constructor.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<RespAffectedEvents, RespAffectedEvents.Builder> implements
            RespAffectedEventsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Returns the default instance
     *
     * @return The default instance
     */
    public static RespAffectedEvents getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Immutable instance with eventCount 0, built in the static block before any builder or parser
     * needs it.
     */
    private static final RespAffectedEvents DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new RespAffectedEvents();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<RespAffectedEvents> PARSER;

    /**
     * Delegates to GET_PARSER via getParserForType; the first call creates the parser.
     */
    public static Parser<RespAffectedEvents> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
