/*
 * Holds a list of User messages as a protobuf-lite message with one repeated field, number 1.
 * Decoding goes through the lazily created parser into the MERGE_FROM_STREAM case of
 * dynamicMethod, which appends each User in the order read. writeTo and getSerializedSize walk the
 * same list in that order. A single default instance is shared as the builder's starting point,
 * the parse template and the empty result, so the static block freezes it before anything else can
 * change its list.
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

public final class RespUsersBlockedList extends GeneratedMessageLite<RespUsersBlockedList, RespUsersBlockedList.Builder> implements RespUsersBlockedListOrBuilder {
    private static final RespUsersBlockedList defaultInstance = new RespUsersBlockedList();
    private static volatile Parser<RespUsersBlockedList> PARSER;
    /**
     * Starts as the shared immutable empty list, and parsing swaps in a mutable copy before the
     * first add.
     */
    private Internal.ProtobufList<User> users = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<RespUsersBlockedList, RespUsersBlockedList.Builder> implements RespUsersBlockedListOrBuilder {
        private Builder() {
            super(RespUsersBlockedList.defaultInstance);
        }
    }

    static {
        // Freezes the default's list, so neither a caller nor a parse can add users to the
        // instance handed out as the empty message.
        defaultInstance.makeImmutable();
    }

    private RespUsersBlockedList() {
    }

    public static RespUsersBlockedList getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespUsersBlockedList> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each user becomes its own field-1 record of tag, length and bytes, in list order, so a
        // reader rebuilds the same order.
        for (int i = 0; i < this.users.size(); i++) {
            output.writeMessage(1, this.users.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the cached value stays valid only while the list does
        // not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.users.size(); i++) {
            // Each entry costs the tag byte, a length varint and the User's bytes, so a 5-byte
            // User adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(1, this.users.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public List<User> getUsersList() {
        // Returns the message's own list rather than a copy; once the message is made immutable,
        // adding to it throws.
        return this.users;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespUsersBlockedList();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                this.users.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                // The visitor passed in decides how the two lists combine, for example by
                // appending the other message's users during a merge.
                this.users = visitor.visitList(this.users, ((RespUsersBlockedList) arg1).users);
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
                            // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2.
                            // The list may still be the immutable empty default, so the first user
                            // read forces a mutable copy.
                            if (!this.users.isModifiable()) {
                                this.users = mutableCopy(this.users);
                            }
                            this.users.add(input.readMessage(User.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            // skipField returns false on an end-group tag, which ends the loop the
                            // same way as end of input.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the parse error is
                        // wrapped with the partly filled message attached.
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
                    synchronized (RespUsersBlockedList.class) {
                        if (PARSER == null) {
                            // Double-checked locking on the volatile field creates at most one
                            // parser for the class, even when threads race.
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
