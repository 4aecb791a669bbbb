/*
 * Holds a response message with two 64-bit integers, startTime and endTime, and encodes and
 * decodes them in the protobuf binary format through the lite runtime. The runtime creates, merges
 * and parses instances through dynamicMethod. writeTo and getSerializedSize each handle the two
 * fields in field order and skip zeros, and the cached size must match the written bytes. Neither
 * field has a setter, so values arrive by parsing or merging; nothing here checks that startTime
 * is at most endTime.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public  final class RespAffectedHistory extends
        GeneratedMessageLite<RespAffectedHistory, RespAffectedHistory.Builder> implements
        RespAffectedHistoryOrBuilder {
    private RespAffectedHistory() {
    }

    /**
     * 0 is the default and is not written, so a zero time cannot be told apart from a missing one.
     */
    private long startTime_;

    public long getStartTime() {
        return startTime_;
    }


    private long endTime_;

    public long getEndTime() {
        return endTime_;
    }


    /**
     * Writes field 1 (tag 8) before field 2 (tag 16), each as a varint and only when non-zero;
     * both zero gives an empty encoding.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (startTime_ != 0L) {
            output.writeInt64(1, startTime_);
        }
        if (endTime_ != 0L) {
            output.writeInt64(2, endTime_);
        }
    }

    /**
     * Cached after the first call in memoizedSerializedSize, which starts at -1; startTime 1000
     * and endTime 0 give 1 + 2 = 3 bytes, and a negative time costs 11 bytes.
     */
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (startTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, startTime_);
        }
        if (endTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, endTime_);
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
                return new RespAffectedHistory();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new RespAffectedHistory.Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RespAffectedHistory other = (RespAffectedHistory) arg1;
                // Each field is merged on its own: under a merge a non-zero value in other
                // replaces this one, and a zero keeps it, so a merged range can mix start and end
                // from different messages.
                startTime_ = visitor.visitLong(startTime_ != 0L, startTime_,
                        other.startTime_ != 0L, other.startTime_);
                endTime_ = visitor.visitLong(endTime_ != 0L, endTime_,
                        other.endTime_ != 0L, other.endTime_);
                MergeFromVisitor infos = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                try {
                    // Tags are (field << 3) | wire type; 0 ends the input.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: // END_TAG
                                done = true;
                                break;
                            // 8 = (1 << 3) | 0, startTime as a varint; a repeated field keeps the
                            // last value.
                            case 8: { // field "startTime"
                                startTime_ = input.readInt64();
                                break;
                            }
                            // 16 = (2 << 3) | 0, endTime as a varint.
                            case 16: { // field "endTime"
                                endTime_ = input.readInt64();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true; // stop when the field cannot be skipped
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped, with the partly parsed message attached, because dynamicMethod
                    // cannot throw checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are converted to InvalidProtocolBufferException first.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                // falls through to return the default instance
            }
            // MERGE_FROM_STREAM falls through here after updating this instance in place.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile PARSER is rechecked under the class lock, so one parser is created.
                if (PARSER == null) {
                    synchronized (RespAffectedHistory.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RespAffectedHistory>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Adds no setters; the private constructor starts it from DEFAULT_INSTANCE.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<RespAffectedHistory, RespAffectedHistory.Builder> implements
            RespAffectedHistoryOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Returns the default instance
     *
     * @return The default instance
     */
    public static RespAffectedHistory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Immutable instance with both times 0, set in the static block before Builder, parser() or
     * getDefaultInstance() use it.
     */
    private static final RespAffectedHistory DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new RespAffectedHistory();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<RespAffectedHistory> PARSER;

    /**
     * Goes through GET_PARSER, so the first call creates the shared parser.
     */
    public static Parser<RespAffectedHistory> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
