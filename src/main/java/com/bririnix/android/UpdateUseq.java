/*
 * Carries a protobuf lite message with a single int64 field, the sequence number (field 1). The
 * nested Builder copies the message before calling the private setter, and getSequence reads the
 * value back. writeTo and getSerializedSize emit the field only when it is non-zero. dynamicMethod
 * serves the protobuf runtime: new copies, merging, stream parsing, and the shared default
 * instance and lazily made parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Update carrying the user sequence number (1).
 */
public final class UpdateUseq extends
        GeneratedMessageLite<UpdateUseq, UpdateUseq.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private UpdateUseq() {
    }

    /**
     * Zero is the unset value. A message whose sequence is 0 serializes to no bytes at all.
     */
    private long sequence_;

    public long getSequence() {
        return sequence_;
    }

    private void setSequence(long value) {
        sequence_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (sequence_ != 0L) {
            output.writeInt64(1, sequence_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // A value of -1 means no size is cached yet. Example: sequence 300 takes 1 tag byte plus a
        // two-byte varint, so 3 bytes. A negative sequence needs a ten-byte varint, giving 11.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (sequence_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, sequence_);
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
                return new UpdateUseq();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UpdateUseq other = (UpdateUseq) arg1;
                // A merging visitor takes other's sequence only when it is non-zero, so merging
                // never zeroes an existing value.
                sequence_ = visitor.visitLong(sequence_ != 0L, sequence_,
                        other.sequence_ != 0L, other.sequence_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        // Tag 8 is field 1 as a varint (1*8+0), and 0 signals end of input. Any
                        // other tag, even field 1 with another wire type, goes to the default
                        // branch and is skipped.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                sequence_ = input.readInt64();
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly read message travels with the exception, wrapped unchecked
                    // because dynamicMethod declares none. An IOException is first converted,
                    // keeping its message text.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Parsing falls through into this case once the loop ends, so a finished parse returns
            // the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on a volatile field, so at most one parser is created and
                // every thread sees it once published.
                if (PARSER == null) {
                    synchronized (UpdateUseq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateUseq>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Unhandled operation kinds end here.
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * copyOnWrite runs before the setter so that edits land on the builder's own copy, never on a
     * message already handed out.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<UpdateUseq, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSequence(long value) {
            copyOnWrite();
            instance.setSequence(value);
            return this;
        }
    }

    private static final UpdateUseq DEFAULT_INSTANCE;
    static {
        // Created and frozen at class load; builders start from it, and it is what an empty
        // message reads as.
        DEFAULT_INSTANCE = new UpdateUseq();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateUseq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateUseq> PARSER;

    public static Parser<UpdateUseq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
