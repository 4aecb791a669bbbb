/*
 * Holds the users returned by a search as a protobuf-lite message with one repeated User field,
 * number 1. Decoding enters the MERGE_FROM_STREAM case of dynamicMethod through the lazily built
 * parser, and each length-delimited record read appends one User in order. writeTo and
 * getSerializedSize go over the same list in that order. The static block freezes the shared
 * default instance, which serves as the empty message, the builder prototype and the parse
 * template.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class RespUsersSearch extends GeneratedMessageLite<RespUsersSearch, RespUsersSearch.Builder> implements RespUsersSearchOrBuilder {
    private static final RespUsersSearch defaultInstance = new RespUsersSearch();
    private static volatile Parser<RespUsersSearch> PARSER;
    /**
     * Begins as the shared immutable empty list; parsing replaces it with a mutable copy before
     * adding to it.
     */
    private Internal.ProtobufList<User> users_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<RespUsersSearch, RespUsersSearch.Builder> implements RespUsersSearchOrBuilder {
        private Builder() {
            super(RespUsersSearch.defaultInstance);
        }
    }

    static {
        // Makes the default's list immutable so the empty message handed to every caller cannot
        // gain entries.
        defaultInstance.makeImmutable();
    }

    private RespUsersSearch() {
    }

    public static RespUsersSearch getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespUsersSearch> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // No packed form exists for message fields, so each user is written as a separate
        // tag-and-length record.
        for (int i = 0; i < this.users_.size(); i++) {
            output.writeMessage(1, this.users_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // A value other than -1 is the size cached by an earlier call, valid while the list is
        // unchanged.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.users_.size(); i++) {
            // A User of 200 bytes adds 1 tag byte, 2 length bytes (200 needs two varint bytes) and
            // 200, for 203 in total.
            size += CodedOutputStream.computeMessageSize(1, this.users_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public List<User> getUsersList() {
        // Hands out the internal list itself; after the message is made immutable, changing it
        // throws.
        return this.users_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespUsersSearch();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                this.users_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // The visitor decides what happens to the two lists, for example appending the
                // other message's users when merging.
                this.users_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.users_, ((RespUsersSearch) arg1).users_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 as length-delimited, (1 << 3) | 2. The first user
                            // read forces a mutable copy of the immutable empty default.
                            if (!this.users_.isModifiable()) {
                                this.users_ = mutableCopy(this.users_);
                            }
                            this.users_.add(input.readMessage(User.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            // An end-group tag makes skipField return false, which stops parsing
                            // just as end of input does.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the checked error, since dynamicMethod cannot throw one, and
                        // attaches the partly parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing ends by returning the default instance
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RespUsersSearch.class) {
                        if (PARSER == null) {
                            // The volatile field plus the second null check inside the lock create
                            // exactly one parser for the class.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
