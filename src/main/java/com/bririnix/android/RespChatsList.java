/*
 * Carries five repeated lists (chats, events, groups, users and tags) and serializes every element
 * as its own length-delimited entry under field numbers 1 to 5. Each list starts as the shared
 * empty protobuf list and is replaced by a mutable copy the first time the stream parser adds to
 * it. MAKE_IMMUTABLE then freezes all five, so the getters can hand out the internal lists
 * directly. Writing and sizing walk the lists in field-number order, with users before tags, while
 * the parser accepts entries in any order and appends each one to its list.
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

public final class RespChatsList extends GeneratedMessageLite<RespChatsList, RespChatsList.Builder> implements RespChatsListOrBuilder {
    private static final RespChatsList defaultInstance = new RespChatsList();
    private static volatile Parser<RespChatsList> PARSER;
    /**
     * Starts as the shared empty list, which cannot take additions, so the parser must copy it
     * before adding.
     */
    private Internal.ProtobufList<Chat> chats_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<Event> events_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<Group> groups_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Declared before users but encoded as field 5, after users, which is field 4.
     */
    private Internal.ProtobufList<Tag> tags_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<User> users_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<RespChatsList, Builder> implements RespChatsListOrBuilder {
        private Builder() {
            super(RespChatsList.defaultInstance);
        }
    }

    static {
        // Freezes the default at class load, and MAKE_IMMUTABLE also freezes its five empty lists.
        defaultInstance.makeImmutable();
    }

    private RespChatsList() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Entries are written one after another with no count. A reader rebuilds each list by
        // appending every occurrence of its field number in order, and an empty list writes
        // nothing.
        int i;
        for (i = 0; i < this.chats_.size(); i++) {
            output.writeMessage(1, this.chats_.get(i));
        }
        for (i = 0; i < this.events_.size(); i++) {
            output.writeMessage(2, this.events_.get(i));
        }
        for (i = 0; i < this.groups_.size(); i++) {
            output.writeMessage(3, this.groups_.get(i));
        }
        // Users go out as field 4 before tags, so the output follows field-number order and not
        // the order of the declarations.
        for (i = 0; i < this.users_.size(); i++) {
            output.writeMessage(4, this.users_.get(i));
        }
        for (int i2 = 0; i2 < this.tags_.size(); i2++) {
            output.writeMessage(5, this.tags_.get(i2));
        }
    }

    @Override
    public int getSerializedSize() {
        // The cached size is valid only while the lists stay unchanged, which MAKE_IMMUTABLE
        // ensures once the message is built.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each entry costs its own tag, length prefix and body. For example, three chats of 10
        // bytes each add 3 × (1 + 1 + 10) = 36 bytes.
        for (int i = 0; i < this.chats_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.chats_.get(i));
        }
        for (int i2 = 0; i2 < this.events_.size(); i2++) {
            size += CodedOutputStream.computeMessageSize(2, this.events_.get(i2));
        }
        for (int i3 = 0; i3 < this.groups_.size(); i3++) {
            size += CodedOutputStream.computeMessageSize(3, this.groups_.get(i3));
        }
        for (int i4 = 0; i4 < this.users_.size(); i4++) {
            size += CodedOutputStream.computeMessageSize(4, this.users_.get(i4));
        }
        for (int i5 = 0; i5 < this.tags_.size(); i5++) {
            size += CodedOutputStream.computeMessageSize(5, this.tags_.get(i5));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns the internal list itself. After MAKE_IMMUTABLE, any attempt to change it through
     * this reference throws UnsupportedOperationException.
     */
    public List<Chat> getChatsList() {
        return this.chats_;
    }

    public List<Event> getEventsList() {
        return this.events_;
    }

    public List<Group> getGroupsList() {
        return this.groups_;
    }

    public List<Tag> getTagsList() {
        return this.tags_;
    }

    public List<User> getUsersList() {
        return this.users_;
    }

    public static RespChatsList getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespChatsList> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespChatsList();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // All five lists must be frozen here because the getters expose them directly.
                // Leaving one mutable would let callers change a built message and make its cached
                // size wrong.
                this.chats_.makeImmutable();
                this.events_.makeImmutable();
                this.groups_.makeImmutable();
                this.users_.makeImmutable();
                this.tags_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RespChatsList other = (RespChatsList) arg1;
                // With the merge visitor, each list becomes this message's entries followed by
                // other's. No entries are replaced or removed.
                this.chats_ = visitor.visitList(this.chats_, other.chats_);
                this.events_ = visitor.visitList(this.events_, other.events_);
                this.groups_ = visitor.visitList(this.groups_, other.groups_);
                this.users_ = visitor.visitList(this.users_, other.users_);
                this.tags_ = visitor.visitList(this.tags_, other.tags_);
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
                            // Tags 10, 18, 26, 34 and 42 are fields 1 to 5, each with the
                            // length-delimited wire type (field times 8 plus 2).
                            if (tag == 10) {
                                // The default or a frozen list is swapped once for a mutable copy.
                                // Later entries with the same tag append to that copy.
                                if (!this.chats_.isModifiable()) {
                                    this.chats_ = GeneratedMessageLite.mutableCopy(this.chats_);
                                }
                                this.chats_.add(input.readMessage(Chat.parser(), extensionRegistry));
                            } else if (tag == 18) {
                                if (!this.events_.isModifiable()) {
                                    this.events_ = GeneratedMessageLite.mutableCopy(this.events_);
                                }
                                this.events_.add(input.readMessage(Event.parser(), extensionRegistry));
                            } else if (tag == 26) {
                                if (!this.groups_.isModifiable()) {
                                    this.groups_ = GeneratedMessageLite.mutableCopy(this.groups_);
                                }
                                this.groups_.add(input.readMessage(Group.parser(), extensionRegistry));
                            } else if (tag == 34) {
                                if (!this.users_.isModifiable()) {
                                    this.users_ = GeneratedMessageLite.mutableCopy(this.users_);
                                }
                                this.users_.add(input.readMessage(User.parser(), extensionRegistry));
                            } else if (tag == 42) {
                                if (!this.tags_.isModifiable()) {
                                    this.tags_ = GeneratedMessageLite.mutableCopy(this.tags_);
                                }
                                this.tags_.add(input.readMessage(Tag.parser(), extensionRegistry));
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures leave dynamicMethod unchecked, carrying whatever entries
                        // were appended before the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Builds the parser once. The volatile read avoids locking after the parser has
                // been published.
                if (PARSER == null) {
                    synchronized (RespChatsList.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Returned after GET_DEFAULT_INSTANCE and after the stream loop finishes.
        return defaultInstance;
    }
}
