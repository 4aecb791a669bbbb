/*
 * Encodes a request holding a single 64-bit user id as a lite protocol buffer message. A Builder
 * from newBuilder sets the id by copying the frozen default instance and writing through the
 * private setter, and dynamicMethod serves the runtime's instance, builder, merge, parse and
 * parser requests. On the wire the id is field 1 as a varint and is left out entirely when zero,
 * so a zero id and an unset one both encode as zero bytes.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqUsersInfo extends
        GeneratedMessageLite<ReqUsersInfo, ReqUsersInfo.Builder> implements
        ReqUsersInfoOrBuilder {
    private ReqUsersInfo() {
    }

    private long userId_;

    private void setUserId(long value) {

        userId_ = value;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqUsersInfo, Builder> implements
            ReqUsersInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setUserId(long value) {
            // Ensures the builder writes to its own instance rather than to the shared default.
            copyOnWrite();
            ((ReqUsersInfo) instance)
                    .setUserId(value);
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
                return new ReqUsersInfo();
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
                ReqUsersInfo other = (ReqUsersInfo) arg2;
                // With the merge visitor, other's id wins when nonzero: this 7 and other 0 keeps
                // 7, this 0 and other 7 gives 7.
                userId_ = visitor.visitLong(userId_ != 0L, userId_,
                        other.userId_ != 0L, other.userId_);
                GeneratedMessageLite.MergeFromVisitor sharedInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg1;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg2;
                try {
                    boolean done = false;
                    while (!done) {
                        // Loops until readTag returns 0 at end of input or skipField reports an
                        // end-group tag.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {

                                // Tag 8 is field 1 with varint wire type; a later duplicate
                                // replaces the earlier value.
                                userId_ = input.readInt64();
                                break;
                            }
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The message filled so far is attached to the error before it is rethrown
                    // unchecked.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // A finished stream merge falls through to here and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The second check under the class lock keeps a single parser when threads race on
                // first use; volatile makes the stored parser visible to them.
                if (PARSER == null) {
                    synchronized (ReqUsersInfo.class) {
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
            // Example: userId_ 1 gives 2 bytes, one for tag 8 and one for the value; 128 needs a
            // second varint byte, giving 3.
            size += CodedOutputStream
                    .computeInt64Size(1, userId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (userId_ != 0L) {
            // Must use the same zero check as getSerializedSize so the size matches what is
            // written.
            output.writeInt64(1, userId_);
        }
    }

    public static ReqUsersInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ReqUsersInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ReqUsersInfo();
        // Runs once when the class loads, before any builder or parser can reach the default
        // instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<ReqUsersInfo> PARSER;

    public static com.google.protobuf.Parser<ReqUsersInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
}
