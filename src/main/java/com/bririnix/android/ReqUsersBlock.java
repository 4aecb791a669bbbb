/*
 * Encodes a request carrying a 64-bit user id and a blocked flag as a protocol buffer message on
 * the lite runtime. Callers get a Builder from newBuilder, whose setters copy the frozen default
 * instance before writing through the private setters. The runtime reaches creation, merging and
 * parsing through dynamicMethod, while getSerializedSize and writeTo emit only fields that differ
 * from their defaults, so an all-default message encodes as zero bytes. The static block must
 * build and freeze DEFAULT_INSTANCE before any builder or parser is asked for, since both start
 * from it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqUsersBlock extends
        GeneratedMessageLite<ReqUsersBlock, ReqUsersBlock.Builder> implements
        ReqUsersBlockOrBuilder {
    private ReqUsersBlock() {
    }

    private long userId_;

    private void setUserId(long value) {

        userId_ = value;
    }

    private boolean blocked_;

    private void setBlocked(boolean value) {

        blocked_ = value;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqUsersBlock, Builder> implements
            ReqUsersBlockOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setUserId(long value) {
            // copyOnWrite gives this builder its own mutable copy before the write, so the default
            // instance and messages already built are left unchanged.
            copyOnWrite();
            ((ReqUsersBlock) instance)
                    .setUserId(value);
            return this;
        }

        public Builder setBlocked(boolean value) {
            copyOnWrite();
            ((ReqUsersBlock) instance)
                    .setBlocked(value);
            return this;
        }
    }

    // Runtime dispatch: instance and builder creation, field visiting, stream merging and parser lookup.
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqUsersBlock();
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                ReqUsersBlock other = (ReqUsersBlock) arg2;
                // Presence means nonzero: on merge a nonzero other.userId_ replaces this value,
                // while zero leaves it as it is.
                userId_ = visitor.visitLong(userId_ != 0L, userId_,
                        other.userId_ != 0L, other.userId_);
                // The flag doubles as its own presence bit, so merging in true sets it and merging
                // in false keeps the current value.
                blocked_ = visitor.visitBoolean(blocked_,
                        blocked_, other.blocked_, other.blocked_);
                GeneratedMessageLite.MergeFromVisitor sharedInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg1;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg2;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is field number times 8 plus wire type: 8 is field 1 as a varint,
                        // 16 is field 2 as a varint, and 0 marks end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {

                                userId_ = input.readInt64();
                                break;
                            }
                            case 16: {

                                blocked_ = input.readBool();
                                break;
                            }
                            default: {
                                // Unknown fields are read past and dropped; skipField returns
                                // false on an end-group tag, which also ends the loop.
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
                } finally {
                }
            }
            // Also reached by fall-through once a stream merge finishes without error.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile, so this double check skips the lock once it is set and stops
                // two threads from both storing one.
                if (PARSER == null) {
                    synchronized (ReqUsersBlock.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    // Serialized size, cached in g once computed.
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (userId_ != 0L) {
            // One tag byte plus the varint: userId_ 300 takes 1 + 2 = 3 bytes, and any negative id
            // takes 1 + 10 = 11.
            size += CodedOutputStream
                    .computeInt64Size(1, userId_);
        }
        if (blocked_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(2, blocked_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The checks match getSerializedSize; if they drift, the cached size no longer matches the
        // bytes written.
        if (userId_ != 0L) {
            output.writeInt64(1, userId_);
        }
        if (blocked_ != false) {
            output.writeBool(2, blocked_);
        }
    }

    public static ReqUsersBlock getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ReqUsersBlock DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ReqUsersBlock();
        // Must run before DEFAULT_INSTANCE is handed to any Builder or parser.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<ReqUsersBlock> PARSER;

    public static com.google.protobuf.Parser<ReqUsersBlock> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
}
