/*
 * Wire message carrying at most one nested User in field 1. A frozen default instance built in the
 * static block is the starting point for the Builder and the lazily created parser. The parser
 * drives dynamicMethod's MERGE_FROM_STREAM case to fill a new instance, merging a repeated field 1
 * into the first copy. writeTo and getSerializedSize both skip the field when user_ is null, and
 * getUser turns that null into User's default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RespUser extends GeneratedMessageLite<RespUser, RespUser.Builder>
        implements RespUserOrBuilder {
    private static final RespUser defaultInstance;
    private static volatile Parser<RespUser> PARSER;
    /**
     * Null means no user was set or read; field 1 is then left out entirely.
     */
    private User user_;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<RespUser, Builder> implements RespUserOrBuilder {
        private Builder() {
            super(defaultInstance);
        }
    }

    static {
        defaultInstance = new RespUser();
            // Made immutable before anything can see it, since builders and the parser start from
            // it.
            defaultInstance.makeImmutable();
    }

    private RespUser() {
    }

    public static RespUser getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespUser> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (user_ != null) {
            // Tag 10, then the length of the encoded user, then its bytes.
            output.writeMessage(1, getUser());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The value -1 marks an uncomputed size; any other value is the cached result.
        if (size != -1) return size;

        size = 0;
        if (user_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getUser());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public User getUser() {
        // Callers get User's default instance rather than null, but the field still counts as
        // absent on the wire.
        return user_ == null ? User.getDefaultInstance() : user_;
    }

@Override
protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
        case IS_INITIALIZED:
            return defaultInstance;
        case VISIT: {
            Visitor visitor = (Visitor) arg0;
            RespUser other = (RespUser) arg1;
            // Merging adopts other's user when this one has none, and merges the two when both
            // exist.
            user_ = visitor.visitMessage(user_, other.user_);
            MergeFromVisitor mergeFrom = MergeFromVisitor.INSTANCE;
            return this;
        }
        case NEW_MUTABLE_INSTANCE: {
            return new RespUser();
        }
        case MAKE_IMMUTABLE: {
            return null;
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
            return defaultInstance;
        }

        case GET_PARSER: {
            if (PARSER == null) {
                // Locking happens only while the parser is still missing; the repeated check
                // inside stops a second one from being built.
                synchronized (RespUser.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<RespUser>(defaultInstance);
                    }
                }
            }
            return PARSER;
        }
        case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
            boolean done = false;
            while (!done) {
                // readTag yields 0 at the end of input, which stops the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown fields are discarded; skipField returning false, on an end-group
                        // tag, also ends parsing.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated field 1 is merged into the user read before it.
                        User.UserBuilder builder = null;
                        // Taken before user_ is replaced below; on a first occurrence it stays
                        // null and the newly parsed user is kept as is.
                        if (user_ != null) {
                            builder = user_.toBuilder();
                        }
                        user_ = input.readMessage(User.parser(), extensionRegistry);
                        if (builder != null) {
                            builder.mergeFrom(user_);
                            // The result takes the later copy's values where it sets them and
                            // keeps the earlier ones elsewhere.
                            user_ = builder.buildPartial();
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Plain I/O failures are recast as InvalidProtocolBufferException with the partial
            // message, then wrapped unchecked like parse errors.
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
        }
        return defaultInstance;
      }
    }
    throw new UnsupportedOperationException();
  }
}
