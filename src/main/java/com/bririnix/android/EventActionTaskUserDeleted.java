/*
 * Defines a protobuf-lite message with one int64 field, number 1, read through getTimestamp. The
 * base message class calls dynamicMethod to create instances and builders, merge one message into
 * another, parse from a CodedInputStream and lazily build the shared parser. getSerializedSize and
 * writeTo encode the field and leave it out when it holds 0. A default instance made immutable at
 * class load backs getDefaultInstance, the parser and each new Builder.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskUserDeleted extends GeneratedMessageLite<EventActionTaskUserDeleted, EventActionTaskUserDeleted.Builder> implements EventActionTaskUserDeletedOrBuilder {
    private static final EventActionTaskUserDeleted DEFAULT_INSTANCE = new EventActionTaskUserDeleted();
    private static volatile Parser<EventActionTaskUserDeleted> PARSER;
    /**
     * Zero doubles as unset: it is never written and, during a merge, never replaces a value.
     */
    private long timestamp_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int i = 0;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionTaskUserDeleted();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventActionTaskUserDeleted other = (EventActionTaskUserDeleted) arg1;
                // The visitor is told a side has the field only when its value is non-zero; under
                // a merge visitor a non-zero other.timestamp_ replaces this one, while 0 leaves it
                // alone.
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0, this.timestamp_, other.timestamp_ != 0, other.timestamp_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                while (i == 0) {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with the varint wire type, (1 << 3) | 0; a repeated
                            // occurrence overwrites the earlier value.
                            if (tag == 8) {
                                this.timestamp_ = codedInputStream.readInt64();
                                continue;
                            } else if (codedInputStream.skipField(tag)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 at the end of input, or when skipField returns false
                        // for a tag it cannot skip, such as an end-group marker.
                        i = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod unchecked, carrying the partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazy, double-checked creation of one parser shared by all threads.
                if (PARSER == null) {
                    synchronized (EventActionTaskUserDeleted.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // After parsing, the result is in this; the returned default instance is not the parsed
        // message.
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.timestamp_ != 0) {
            // Example: timestamp_ 1 gives 1 tag byte plus 1 value byte, so 2; a negative value
            // takes 10 value bytes as int64, so 11.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.timestamp_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must skip exactly the values getSerializedSize skips, or the reported size and the
        // written bytes would differ.
        if (this.timestamp_ != 0) {
            output.writeInt64(1, this.timestamp_);
        }
    }

    public static EventActionTaskUserDeleted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventActionTaskUserDeleted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventActionTaskUserDeleted() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskUserDeleted, Builder> implements EventActionTaskUserDeletedOrBuilder {
        private Builder() {
            super(EventActionTaskUserDeleted.DEFAULT_INSTANCE);
        }
    }
}
