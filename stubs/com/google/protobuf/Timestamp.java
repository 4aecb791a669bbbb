// Stand-in for the lite Timestamp well-known type (google/protobuf/timestamp.proto), which the
// registry does not serve for protobuf-lite 3.0.1. It keeps only what the app calls: seconds
// (field 1, int64), getDefaultInstance, newBuilder/setSeconds/build, toBuilder/mergeFrom and parser.
package com.google.protobuf;

import java.io.IOException;

public final class Timestamp extends
        GeneratedMessageLite<Timestamp, Timestamp.Builder> implements
        MessageLiteOrBuilder {
    private Timestamp() {
    }

    private long seconds_;

    public long getSeconds() {
        return seconds_;
    }

    private void setSeconds(long value) {
        seconds_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (seconds_ != 0L) {
            output.writeInt64(1, seconds_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (seconds_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, seconds_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Timestamp, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSeconds(long value) {
            copyOnWrite();
            instance.setSeconds(value);
            return this;
        }
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Timestamp();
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
                Timestamp other = (Timestamp) arg1;
                seconds_ = visitor.visitLong(seconds_ != 0L, seconds_,
                        other.seconds_ != 0L, other.seconds_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                seconds_ = input.readInt64();
                                break;
                            // Field 2 holds nanos in the library's Timestamp; this stub skips it
                            // like an unknown field. A parsed timestamp therefore keeps only whole
                            // seconds, and nanos are never written back out.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (Timestamp.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Timestamp>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final Timestamp DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Timestamp();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Timestamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Timestamp> PARSER;

    public static Parser<Timestamp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
