/*
 * Encodes an item position as an ItemPosition kind and a 64-bit timestamp, protocol buffers fields
 * 1 and 2. The kind is kept as its raw enum number, so values the enum does not list survive a
 * parse-and-write cycle, and getType reports them as UNRECOGNIZED. getSerializedSize and writeTo
 * both skip a field that holds its default: PositionUnknown's number for the kind, or 0 for the
 * timestamp. Values are set only through the nested Builder, which copies the working instance
 * before each change.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class Position extends
        GeneratedMessageLite<
                Position, Position.Builder> implements
        PositionOrBuilder {
    private Position() {
    }
    /**
     * Raw wire number for the kind, kept as an int so unknown numbers are not lost.
     */
    private int type_;

    public ItemPosition getType() {
        // A null from forNumber becomes UNRECOGNIZED, so callers never get null back.
        ItemPosition result =
                ItemPosition.forNumber(type_);
        return result == null ? ItemPosition.UNRECOGNIZED : result;
    }
    private void setType(ItemPosition value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value.getNumber();
    }

    /**
     * Field 2; no unit or range is enforced here, and 0 is not written.
     */
    private long timestamp_;

    public long getTimestamp() {
        return timestamp_;
    }
    private void setTimestamp(long value) {

        timestamp_ = value;
    }

    public static Position.Builder newBuilder() {
        return (Position.Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // A kind equal to PositionUnknown's number is omitted, so it reads back the same as an
        // unset kind.
        if (type_ != ItemPosition.PositionUnknown.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, type_);
        }
        // Worked size: a timestamp of 1,000,000 fits in 20 bits, which is a three-byte varint, so
        // field 2 adds 1 + 3 = 4 bytes.
        if (timestamp_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, timestamp_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Same order and presence tests as getSerializedSize; any change here must be made there
        // too.
        if (type_ != ItemPosition.PositionUnknown.getNumber()) {
            output.writeEnum(1, type_);
        }
        if (timestamp_ != 0L) {
            output.writeInt64(2, timestamp_);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Position();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Position.Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Position other = (Position) arg1;
                // In a merge, other's kind and timestamp each replace this instance's value only
                // when other's is non-zero.
                type_ = visitor.visitInt(type_ != 0, type_,
                        other.type_ != 0, other.type_);
                timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
                        other.timestamp_ != 0L, other.timestamp_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // no presence bits to merge
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // tag 0 ends the input; unknown fields are skipped until one cannot be
                while (!done) {
                    try {
                        // Tag 8 is field 1 and tag 16 is field 2, both with the varint wire type.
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
                            case 8: {
                                // Stored unchecked against ItemPosition, so an unknown kind is
                                // kept and written back as read.
                                int rawValue = input.readEnum();

                                type_ = rawValue;
                                break;
                            }
                            case 16: {

                                timestamp_ = input.readInt64();
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partial message attached, since
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // Also reached by fall-through when the MERGE_FROM_STREAM loop finishes.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER, so concurrent first calls share a
                // single parser.
                if (PARSER == null) {    synchronized (Position.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Position DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Position();
        // Frozen before it is handed out, so builders must copy it before any change.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Position getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Position> PARSER;

    public static com.google.protobuf.Parser<Position> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Position, Builder> implements
            PositionOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * Delegates to the message's getType, so unknown numbers show up here as UNRECOGNIZED as
         * well.
         */
        public ItemPosition getType() {
            return ((Position) this.instance).getType();
        }

        /**
         * Null throws NullPointerException from the message setter, after copyOnWrite has run.
         */
        public Builder setType(ItemPosition value) {
            copyOnWrite();
            ((Position) this.instance).setType(value);
            return this;
        }




        /**
         * Any long is accepted; a value of 0 leaves the field out of the encoding.
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            ((Position) this.instance).setTimestamp(value);
            return this;
        }
    }

}
