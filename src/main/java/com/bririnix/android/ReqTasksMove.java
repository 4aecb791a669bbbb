/*
 * Defines a protobuf-lite message with taskId_ on field 1, a nested Position message on field 2
 * and targetListId_ on field 3, and encodes it in the protobuf wire format. From outside, fields
 * are set only through Builder, which copies before each write. Parsing enters dynamicMethod's
 * MERGE_FROM_STREAM branch through parser(). position_ stays null until set or parsed. getPosition
 * hides that null behind Position's default instance, while writeTo and getSerializedSize test the
 * raw field, so an unset position is not written.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTasksMove extends
        GeneratedMessageLite<ReqTasksMove, ReqTasksMove.Builder> implements ReqTasksMoveOrBuilder {
    /**
     * Each setter runs copyOnWrite first and returns the builder, so messages built earlier keep
     * their values and calls can be chained.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ReqTasksMove, Builder> implements
            ReqTasksMoveOrBuilder {
        private Builder() {
            super(ReqTasksMove.DEFAULT_INSTANCE);
        }

        /**
         * A null value is rejected by the instance setter with a NullPointerException.
         */
        public com.bririnix.android.ReqTasksMove.Builder setPosition(com.bririnix.android.Position value) {
            copyOnWrite();
            ((ReqTasksMove) this.instance).setPosition(value);
            return this;
        }

        public com.bririnix.android.ReqTasksMove.Builder setTargetListId(long value) {
            copyOnWrite();
            ((ReqTasksMove) this.instance).setTargetListId(value);
            return this;
        }

        public com.bririnix.android.ReqTasksMove.Builder setTaskId(long value) {
            copyOnWrite();
            ((ReqTasksMove) this.instance).setTaskId(value);
            return this;
        }
    }

    /**
     * Frozen empty prototype shared by getDefaultInstance, newBuilder and parser(); its position_
     * is null.
     */
    private static final com.bririnix.android.ReqTasksMove DEFAULT_INSTANCE;
    private static volatile Parser<com.bririnix.android.ReqTasksMove> PARSER;
    /**
     * Null means unset. A set but empty Position still counts as present and is serialized.
     */
    private Position position_;
    private long targetListId_;
    private long taskId_;

    static {
        DEFAULT_INSTANCE = new com.bririnix.android.ReqTasksMove();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ReqTasksMove() {
    }

    public static com.bririnix.android.ReqTasksMove getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.bririnix.android.ReqTasksMove.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<com.bririnix.android.ReqTasksMove> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        com.bririnix.android.ReqTasksMove other;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.bririnix.android.ReqTasksMove();
            case IS_INITIALIZED:
                // Returns DEFAULT_INSTANCE whatever the fields hold, including the nested
                // position.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new com.bririnix.android.ReqTasksMove.Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (com.bririnix.android.ReqTasksMove) arg1;
                this.taskId_ = visitor.visitLong(this.taskId_ != 0, this.taskId_, other.taskId_ != 0, other.taskId_);
                // The visitor combines the nested messages itself. When merging, a present
                // position from other is merged into this one, and one that is absent on either
                // side leaves the other side's value.
                this.position_ = visitor.visitMessage(this.position_, other.position_);
                this.targetListId_ = visitor.visitLong(this.targetListId_ != 0, this.targetListId_, other.targetListId_ != 0, other.targetListId_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // 8 is field 1 and 24 is field 3, both varints. 18 is field 2 with wire
                        // type 2, a length-prefixed nested message.
                        int tag = input.readTag();
                        // tag 0 marks the end of the input; unknown fields are skipped
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.taskId_ = input.readInt64();
                        } else if (tag == 18) {
                            // an already present position is merged with the one read
                            GeneratedMessageLite.Builder subBuilder;
                            // The earlier position is captured as a builder before readMessage
                            // overwrites the field, because afterwards only the newly read copy is
                            // left.
                            if (this.position_ != null) {
                                subBuilder = (Position.Builder) this.position_.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            // Parses with Position's own parser and the same extension registry,
                            // limited to the bytes given by the length prefix.
                            this.position_ = input.readMessage(Position.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                // The new copy is merged into the old one: fields it sets take the
                                // later values, and fields it leaves at their defaults keep the
                                // earlier ones.
                                subBuilder.mergeFrom(this.position_);
                                this.position_ = (Position) subBuilder.buildPartial();
                            }
                        } else if (tag == 24) {
                            this.targetListId_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure kinds leave dynamicMethod as unchecked exceptions that
                        // carry the partly read message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazy, lock-guarded creation so that all callers share one parser.
                if (PARSER == null) {
                    synchronized (com.bririnix.android.ReqTasksMove.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a stream merge; the result lives in this instance's fields.
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.taskId_ != 0) {
            output.writeInt64(1, this.taskId_);
        }
        // Tests position_ rather than getPosition(), because getPosition never returns null and
        // would make every message carry a position.
        if (this.position_ != null) {
            output.writeMessage(2, getPosition());
        }
        if (this.targetListId_ != 0) {
            output.writeInt64(3, this.targetListId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The cached size is reused afterwards, so it assumes the
        // fields stay unchanged.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.taskId_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.taskId_);
        }
        if (this.position_ != null) {
            // A nested message costs a tag byte, a varint of its length and its own bytes. An
            // empty Position therefore adds 1 + 1 + 0 = 2 bytes.
            size += CodedOutputStream.computeMessageSize(2, getPosition());
        }
        if (this.targetListId_ != 0) {
            size += CodedOutputStream.computeInt64Size(3, this.targetListId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Never returns null: an unset field reads as Position's default instance, so this getter
     * cannot tell unset from empty.
     */
    public Position getPosition() {
        if (this.position_ == null) {
            return Position.getDefaultInstance();
        }
        return this.position_;
    }

    private void setTaskId(long value) {
        this.taskId_ = value;
    }

    private void setPosition(Position value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.position_ = value;
    }

    private void setTargetListId(long value) {
        this.targetListId_ = value;
    }
}
