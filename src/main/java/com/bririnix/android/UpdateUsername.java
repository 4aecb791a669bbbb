/*
 * Holds an immutable protobuf-lite message with a user id, username, display name and token, and
 * encodes and decodes it in the protobuf wire format. Writing goes through writeTo and
 * getSerializedSize, which both skip fields at their default (0 or empty string), so the two must
 * stay in step. Reading goes through the parser from parser(), which drives dynamicMethod's
 * MERGE_FROM_STREAM case on a fresh instance made by NEW_MUTABLE_INSTANCE. DEFAULT_INSTANCE is
 * shared by every caller as the empty message and serves as the template for the parser and the
 * builder.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class UpdateUsername extends
        GeneratedMessageLite<UpdateUsername, UpdateUsername.UpdateUsernameBuilder> implements
        UpdateUsernameOrBuilder {

    /**
     * Shared empty message; the static block below freezes it, so nothing may write to its fields
     * afterwards.
     */
    private static final UpdateUsername DEFAULT_INSTANCE = new UpdateUsername();
    /**
     * Created lazily in GET_PARSER; it is volatile so that the double-checked lock there publishes
     * a fully built parser to other threads.
     */
    private static volatile com.google.protobuf.Parser<UpdateUsername> PARSER;
    public static UpdateUsername getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private String username_;
    private String displayName_;
    private long userId_;
    private String token_;

    static {

        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * The strings start empty rather than null, so the isEmpty checks in writeTo,
     * getSerializedSize and VISIT never meet null.
     */
    private UpdateUsername() {
        this.username_ = "";
        this.displayName_ = "";
        this.token_ = "";
    }

    public static com.google.protobuf.Parser<UpdateUsername> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(final CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order. A zero id is the proto3 default and is left off the
        // wire, so a reader that finds no field 1 sees 0 again.
        if (this.userId_ != 0L) {
            output.writeInt64(1, this.userId_);
        }
        if (!username_.isEmpty()) {
            output.writeString(2, getUsername());
        }
        if (!displayName_.isEmpty()) {
            output.writeString(3, getDisplayName());
        }
        if (!token_.isEmpty()) {
            output.writeString(4, getToken());
        }
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached size when there is one; -1 means not yet computed. The cache holds
        // only because the fields are not changed once the message is built.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (userId_ != 0) {
            size += CodedOutputStream.computeInt64Size(1, userId_);
        }
        if (!username_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getUsername());
        }
        if (!displayName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getDisplayName());
        }
        if (!token_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getToken());
        }
        this.memoizedSerializedSize = size;
        return size;

    }

    public String getUsername() {
        return username_;
    }

    public String getDisplayName() {
        return displayName_;
    }

    public long getUserId() {
        return userId_;
    }

    public String getToken() {
        return token_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateUsername();
            }
            case IS_INITIALIZED: {
                // A non-null result marks the message as initialized; it has no required fields to
                // check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new UpdateUsernameBuilder();
            }
            case VISIT: {
                final Visitor visitor = (Visitor) arg0;
                final UpdateUsername other = (UpdateUsername) arg1;
                // Each field passes both values and whether each one is non-default, so the
                // visitor can decide which value to keep, for example when another message is
                // merged into this one.
                this.userId_ = visitor.visitLong(this.userId_ != 0, this.userId_,
                        other.userId_ != 0, other.userId_);
                this.username_ = visitor.visitString(!this.username_.isEmpty(), this.username_,
                        !other.username_.isEmpty(), other.username_);
                this.displayName_ = visitor.visitString(!this.displayName_.isEmpty(), this.displayName_,
                        !other.displayName_.isEmpty(), other.displayName_);
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(),
                        other.token_);
                MergeFromVisitor MERGE_VISITOR = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                final com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                final com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type. Tag 8 is field 1 as a varint,
                        // and 18, 26 and 34 are fields 2 to 4 as length-delimited strings; 0 means
                        // the input has ended.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                this.userId_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                // Rejects bytes that are not valid UTF-8 instead of decoding them
                                // loosely.
                                this.username_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {
                                this.displayName_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {
                                this.token_ = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped, so a message with extra fields still
                                // parses; skipField returns false at an end-group tag, which also
                                // ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (final com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped in a RuntimeException because dynamicMethod declares no checked
                        // exceptions; the partly filled message is attached for the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (final IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(e
                                        .getMessage())
                                        .setUnfinishedMessage(this));
                    } finally {

                    }
                }
            }
            // This case is also reached by falling out of MERGE_FROM_STREAM once its loop ends, so
            // a finished parse returns DEFAULT_INSTANCE here.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the outer test skips the lock once the parser exists,
                // and the inner test keeps two racing threads from both creating one.
                if (PARSER == null) {
                    synchronized (UpdateUsername.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Builder seeded with DEFAULT_INSTANCE; its constructor is private, so a builder can only be
     * obtained through NEW_BUILDER.
     */
    public static final class UpdateUsernameBuilder extends
            GeneratedMessageLite.Builder<UpdateUsername, UpdateUsernameBuilder> implements
            UpdateUsernameOrBuilder {

        private UpdateUsernameBuilder() {
            super(UpdateUsername.DEFAULT_INSTANCE);
        }
    }
}
