/*
 * Encodes a request carrying one username string as a lite protocol buffer message. The
 * constructor starts the field as the empty string, so instances, the frozen default included,
 * hold a non-null value that the merge, size and write code can call isEmpty on. The Builder
 * copies the default instance before changing it and passes the value to the private setter, which
 * rejects null. Parsing reads field 1 as UTF-8 text, and an empty username is not written, so it
 * encodes as zero bytes.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqUsersResolveUsername extends
        GeneratedMessageLite<ReqUsersResolveUsername, ReqUsersResolveUsername.Builder> implements
        ReqUsersResolveUsernameOrBuilder {
    private ReqUsersResolveUsername() {
        username_ = "";
    }

    private String username_;

    public String getUsername() {
        return username_;
    }

    private void setUsername(
            String value) {
        // Null is rejected here, keeping username_ non-null for the isEmpty checks elsewhere.
        if (value == null) {
            throw new NullPointerException();
        }

        username_ = value;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ReqUsersResolveUsername, Builder> implements
            ReqUsersResolveUsernameOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setUsername(
                String value) {
            // Copies the shared default first, so the value lands on this builder's own instance.
            copyOnWrite();
            ((ReqUsersResolveUsername) instance)
                    .setUsername(value);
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
                return new ReqUsersResolveUsername();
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
                ReqUsersResolveUsername other = (ReqUsersResolveUsername) arg2;
                // An empty string counts as absent: with the merge visitor a non-empty
                // other.username_ replaces this one, and an empty one leaves it.
                username_ = visitor.visitString(!username_.isEmpty(), username_,
                        !other.username_.isEmpty(), other.username_);
                GeneratedMessageLite.MergeFromVisitor sharedInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg1;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg2;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with length-delimited wire type (1 times 8 plus
                            // 2).
                            case 10: {
                                // Invalid UTF-8 throws InvalidProtocolBufferException, which is
                                // wrapped below with the partial message.
                                String s = input.readStringRequireUtf8();

                                username_ = s;
                                break;
                            }
                            default: {
                                // Any other tag is skipped without being kept; an end-group tag
                                // makes skipField return false and stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrown unchecked because dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // A stream merge that completes falls through to here.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ReqUsersResolveUsername.class) {
                        if (PARSER == null) {
                            // Created at most once under the class lock and reused afterwards.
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
        if (!username_.isEmpty()) {
            // computeStringSize counts UTF-8 bytes, not chars: "bob" costs 1 tag + 1 length + 3 =
            // 5 bytes, and a name of two two-byte characters costs 1 + 1 + 4 = 6.
            size += CodedOutputStream
                    .computeStringSize(1, getUsername());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!username_.isEmpty()) {
            // Same emptiness check as getSerializedSize, so an empty username writes nothing.
            output.writeString(1, getUsername());
        }
    }

    public static ReqUsersResolveUsername getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ReqUsersResolveUsername DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ReqUsersResolveUsername();
        // Must precede any use of DEFAULT_INSTANCE by a Builder, since the Builder constructor
        // starts from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<ReqUsersResolveUsername> PARSER;

    public static com.google.protobuf.Parser<ReqUsersResolveUsername> parser() {
        // The parser is built lazily on the first call, through dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
}
