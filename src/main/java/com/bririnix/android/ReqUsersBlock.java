package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Request message holding a user id and a blocked flag. Instances come only from newBuilder(), the
 * parser or DEFAULT_INSTANCE, since the constructor is private.
 */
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
            GeneratedMessageLite.b<ReqUsersBlock, Builder> implements
            ReqUsersBlockOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setUserId(long value) {
            d();
            ((ReqUsersBlock) f)
                    .setUserId(value);
            return this;
        }

        public Builder setBlocked(boolean value) {
            d();
            ((ReqUsersBlock) f)
                    .setBlocked(value);
            return this;
        }
    }

    // Runtime dispatch: instance and builder creation, field visiting, stream merging and parser lookup.
    @Override
    protected final Object a(
            GeneratedMessageLite.i_2 method,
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
                GeneratedMessageLite.j_2 visitor = (GeneratedMessageLite.j_2) arg1;
                ReqUsersBlock other = (ReqUsersBlock) arg2;
                // Presence is judged by a nonzero value, so an id of 0 cannot be told apart from
                // no id.
                userId_ = visitor.a(userId_ != 0L, userId_,
                        other.userId_ != 0L, other.userId_);
                // blocked_ is passed as its own presence flag, so false counts the same as never
                // set.
                blocked_ = visitor.a(blocked_,
                        blocked_, other.blocked_, other.blocked_);
                GeneratedMessageLite.h_2 sharedInstance = GeneratedMessageLite.h_2.a;
                return this;
            }
            // There is no return after the loop. Once reading stops, control falls through into
            // GET_DEFAULT_INSTANCE and returns the default instance.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.f_2 input = (com.google.protobuf.f_2) arg1;
                com.google.protobuf.h_2 extensionRegistry = (com.google.protobuf.h_2) arg2;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.m();
                        switch (tag) {
                            // Field numbers start at 1, so 0 is never a real tag here and ends the
                            // loop.
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0 = 8), the user id as a
                            // varint. Tag 16 below is field 2 as a varint (2 << 3 | 0 = 16).
                            case 8: {

                                userId_ = input.g();
                                break;
                            }
                            case 16: {

                                blocked_ = input.c();
                                break;
                            }
                            // Any other tag is passed to input.d, and a false result stops
                            // reading.
                            default: {
                                if (!input.d(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // a() declares no checked exceptions, so parse failures leave wrapped in
                    // RuntimeException. The IOException path first becomes an
                    // InvalidProtocolBufferException so both paths carry the same type.
                    throw new RuntimeException(e.a(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).a(this));
                } finally {
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile, so a thread that sees it non-null sees a fully built parser.
                // The lock ensures only one parser is ever created.
                if (PARSER == null) {
                    synchronized (ReqUsersBlock.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.c_2<>(DEFAULT_INSTANCE);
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
    public int c() {
        int size = g;
        // A cached value of -1 means the size has not been computed yet.
        if (size != -1) return size;

        size = 0;
        // Zero and false are left out, so a message with both fields at default sizes to 0 bytes.
        // These tests must match the ones in a(CodedOutputStream), or the size will disagree with
        // the bytes written.
        if (userId_ != 0L) {
            size += CodedOutputStream
                    .c(1, userId_);
        }
        if (blocked_ != false) {
            size += CodedOutputStream
                    .b(2, blocked_);
        }
        g = size;
        return size;
    }

    @Override
    public void a(CodedOutputStream output)
            throws CodedOutputStream.OutOfSpaceException {
        // Fields are written in field-number order, 1 then 2, mirroring the sum in c().
        if (userId_ != 0L) {
            output.a(1, userId_);
        }
        if (blocked_ != false) {
            output.a(2, blocked_);
        }
    }

    public static ReqUsersBlock getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ReqUsersBlock DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ReqUsersBlock();
        DEFAULT_INSTANCE.h();
    }

    private static volatile com.google.protobuf.r<ReqUsersBlock> PARSER;

    public static com.google.protobuf.r<ReqUsersBlock> parser() {
        return DEFAULT_INSTANCE.f();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.d();
    }
}
