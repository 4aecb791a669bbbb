/*
 * Carries a token as field 1 and a user id as field 2, both UTF-8 strings, as a lite protocol
 * buffer message. The base class drives it through dynamicMethod, which makes empty instances,
 * merges two messages, reads fields from a stream, and hands out the shared default and a lazily
 * built parser. Encoding and size counting skip empty strings in the same way, so their results
 * agree. A parsed message is a new empty instance that the read loop fills tag by tag.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqAccountDelete extends
        GeneratedMessageLite<ReqAccountDelete, ReqAccountDelete.Builder> implements
        ReqAccountDeleteOrBuilder {
    /**
     * The "" starting values keep every field non-null, which the isEmpty tests below rely on.
     */
    private ReqAccountDelete() {
        token_ = "";
        userId_ = "";
    }

    private String token_;

    public String getToken() {
        return token_;
    }

    private String userId_;

    public String getUserId() {
        return userId_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and only when non-empty; a message with both
        // strings empty encodes to no bytes at all.
        if (!token_.isEmpty()) {
            output.writeString(1, getToken());
        }
        if (!userId_.isEmpty()) {
            output.writeString(2, getUserId());
        }
    }

    @Override
    public int getSerializedSize() {
        // The stored size is reused once it is no longer -1.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (!token_.isEmpty()) {
            // Each present string costs tag, length prefix and UTF-8 bytes: a token of 20 ASCII
            // characters adds 1 + 1 + 20 = 22 bytes.
            size += CodedOutputStream.computeStringSize(1, getToken());
        }
        if (!userId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getUserId());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        // Each operation the base class needs is chosen here by kind; an unlisted kind reaches the
        // UnsupportedOperationException after the switch.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqAccountDelete();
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqAccountDelete other = (ReqAccountDelete) arg1;
                // visitString is given presence flags based on emptiness plus both values; for a
                // merge, a non-empty value in other replaces the current one and an empty one
                // leaves it alone.
                token_ = visitor.visitString(!token_.isEmpty(),
                        token_, !other.token_
                        .isEmpty(), other.token_);
                userId_ = visitor.visitString(!userId_.isEmpty(),
                        userId_, !other.userId_
                        .isEmpty(), other.userId_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs field number and wire type: 10 = (1 << 3) | 2 is the token
                        // and 18 = (2 << 3) | 2 is the user id; 0 signals end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Tags for other fields are skipped, so data carrying extra fields
                                // still parses; a false result from skipField also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8,
                                // and that error reaches the catch below.
                                String s = input.readStringRequireUtf8();

                                token_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                userId_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException so
                        // callers see the same exception type, carrying the partial message, as
                        // for malformed data.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                e.getMessage())
                                .setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // With no return after the loop, a finished stream merge falls through to here and
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The parser is created at most once under the class lock; the volatile read lets
                // later calls skip locking.
                if (PARSER == null) {
                    synchronized (ReqAccountDelete.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ReqAccountDelete getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ReqAccountDelete DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqAccountDelete();
        // The default is made immutable right after construction, before the class can hand it
        // out.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.google.protobuf.Parser<ReqAccountDelete> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile com.google.protobuf.Parser<ReqAccountDelete> PARSER;

    public static final class Builder
            extends
            GeneratedMessageLite.Builder<ReqAccountDelete, Builder> implements
            ReqAccountDeleteOrBuilder {
        /**
         * A Builder wraps the frozen DEFAULT_INSTANCE, and the private constructor leaves
         * NEW_BUILDER as the only creation point shown.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

}
