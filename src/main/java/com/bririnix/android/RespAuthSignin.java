/*
 * Holds a sign-in reply made of a text token, an embedded User and a new-user flag, and converts
 * it to and from the protobuf wire format through the lite runtime. writeTo and getSerializedSize
 * emit only fields that differ from their defaults, so an empty token, a null user and a false
 * flag cost no bytes. The GeneratedMessageLite base calls dynamicMethod with a MethodToInvoke code
 * to parse, merge, build and look up the parser. One frozen default instance backs the builder,
 * the parser and getDefaultInstance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RespAuthSignin extends GeneratedMessageLite<RespAuthSignin, RespAuthSignin.Builder> implements RespAuthSigninOrBuilder {
    /**
     * The shared default that every Builder starts from and that the parser made in GET_PARSER is
     * based on.
     */
    private static final RespAuthSignin defaultInstance = new RespAuthSignin();
    private static volatile Parser<RespAuthSignin> PARSER;
    private boolean isNewUser_;
    private String token_ = "";
    /**
     * Null means the user was never set. getUser hides this by returning User's default, while
     * writeTo and getSerializedSize test the raw field so they can skip it.
     */
    private User user_;

    /**
     * The constructor is private, so instances come only from the NEW_BUILDER branch of
     * dynamicMethod.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RespAuthSignin, Builder> implements RespAuthSigninOrBuilder {
        private Builder() {
            super(RespAuthSignin.defaultInstance);
        }
    }

    static {
        // Freezes the shared default when the class loads, before any builder or parser can use
        // it.
        defaultInstance.makeImmutable();
    }

    private RespAuthSignin() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.token_.isEmpty()) {
            output.writeString(1, getToken());
        }
        if (this.user_ != null) {
            output.writeMessage(2, getUser());
        }
        if (this.isNewUser_) {
            output.writeBool(3, this.isNewUser_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. The cached value stays correct
        // only while the fields do not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.token_.isEmpty()) {
            // For example, the token "abc" takes 1 tag byte, 1 length byte and 3 data bytes, 5
            // bytes in all.
            size = (CodedOutputStream.computeStringSize(1, getToken()) + 0);
        }
        if (this.user_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getUser());
        }
        if (this.isNewUser_) {
            size += CodedOutputStream.computeBoolSize(3, this.isNewUser_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getToken() {
        return this.token_;
    }

    public User getUser() {
        return this.user_ == null ? User.getDefaultInstance() : this.user_;
    }

    public boolean isNewUser() {
        return this.isNewUser_;
    }

    public static RespAuthSignin getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespAuthSignin> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespAuthSignin();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RespAuthSignin other = (RespAuthSignin) arg1;
                // An empty string counts as absent, so a merge keeps this token unless the other
                // token is non-empty.
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                this.user_ = visitor.visitMessage(this.user_, other.user_);
                boolean isNewUser = this.isNewUser_;
                boolean otherIsNewUser = other.isNewUser_;
                // Each value is passed as its own presence flag, so false counts as unset. When
                // merging, a true in other sets the flag, and a false leaves the current value
                // unchanged.
                this.isNewUser_ = visitor.visitBoolean(isNewUser, isNewUser, otherIsNewUser, otherIsNewUser);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // A tag is the field number times 8 plus the wire type. Tag 10 is
                            // field 1 and tag 18 is field 2, both length-delimited, and tag 24 is
                            // field 3 as a varint.
                            if (tag == 10) {
                                this.token_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                // A second occurrence of field 2 merges into the user read earlier
                                // rather than replacing it. The old value is copied into a builder
                                // and the new one is merged on top, so fields unset in the later
                                // copy keep their earlier values.
                                User.UserBuilder builder = this.user_ != null ? (User.UserBuilder) this.user_.toBuilder() : null;
                                this.user_ = input.readMessage(User.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.user_);
                                    this.user_ = (User) builder.buildPartial();
                                }
                            } else if (tag == 24) {
                                this.isNewUser_ = input.readBool();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the parse error is
                        // wrapped, with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking. Because PARSER is volatile, later callers see the
                // finished parser without taking the lock.
                if (PARSER == null) {
                    synchronized (RespAuthSignin.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a completed stream merge both reach this return through their
        // break.
        return defaultInstance;
    }
}
