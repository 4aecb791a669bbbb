/*
 * Holds four repeated message lists as a protobuf-lite message: UpdateUnion, Group, User and Tag
 * entries on wire fields 1 to 4. Parsing runs through the MERGE_FROM_STREAM case of dynamicMethod,
 * which appends each incoming element to the list its tag selects. writeTo and getSerializedSize
 * walk the same four lists in the same field order, so the encoding and its size stay in step. The
 * frozen DEFAULT_INSTANCE, built once in the static block, seeds the builder and the parser and is
 * what getDefaultInstance hands out.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

public  final class UpdateContainer extends
        GeneratedMessageLite<
                UpdateContainer, UpdateContainer.Builder> implements
        UpdateContainerOrBuilder {
    /**
     * Created lazily in the GET_PARSER case; volatile makes the reference published inside the
     * synchronized block visible to threads that read it outside the lock.
     */
    private static volatile com.google.protobuf.Parser<UpdateContainer> PARSER;

    /**
     * Every list starts as the library's shared empty list, so a message with no elements
     * allocates nothing; parsing swaps in a mutable copy on the first element.
     */
    private UpdateContainer() {
        unions_ = GeneratedMessageLite.emptyProtobufList();
        groups_ = GeneratedMessageLite.emptyProtobufList();
        users_ = GeneratedMessageLite.emptyProtobufList();
        tags_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * Repeated field 1; elements keep the order they were read from the wire.
     */
    private com.google.protobuf.Internal.ProtobufList<UpdateUnion> unions_;

    /**
     * Returns the backing list itself, not a copy, and once MAKE_IMMUTABLE has run it rejects
     * changes.
     */
    public List<UpdateUnion> getUnionsList() {
        return unions_;
    }

    public List<Group> getGroupsList() {
        return groups_;
    }

    private com.google.protobuf.Internal.ProtobufList<Group> groups_;

    public List<User> getUsersList() {
        return users_;
    }

    private com.google.protobuf.Internal.ProtobufList<User> users_;

    public List<Tag> getTagsList() {
        return tags_;
    }

    private com.google.protobuf.Internal.ProtobufList<Tag> tags_;

    /**
     * Writes each element as its own length-delimited field: all unions first, then groups, users
     * and tags. Empty lists write nothing, so a message whose four lists are all empty encodes to
     * zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        int i;
        for (i = 0; i < unions_.size(); i++) {
            output.writeMessage(1, unions_.get(i));
        }
        for (i = 0; i < groups_.size(); i++) {
            output.writeMessage(2, groups_.get(i));
        }
        for (i = 0; i < users_.size(); i++) {
            output.writeMessage(3, users_.get(i));
        }
        for (i = 0; i < tags_.size(); i++) {
            output.writeMessage(4, tags_.get(i));
        }
    }

    /**
     * Each computeMessageSize counts tag, length prefix and body. For example, one union with a
     * 3-byte body adds 1 + 1 + 3 = 5.
     */
    @Override
    public int getSerializedSize() {
        // Cached serialized size, -1 until computed
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        int i;
        for (i = 0; i < unions_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, unions_.get(i));
        }
        for (i = 0; i < groups_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, groups_.get(i));
        }
        for (i = 0; i < users_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(3, users_.get(i));
        }
        for (i = 0; i < tags_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, tags_.get(i));
        }
        // Later calls return this cached value without walking the lists again.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Builder seeded from the frozen default instance; it declares nothing beyond a constructor of
     * its own.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdateContainer, Builder> implements
            UpdateContainerOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Single entry point that the protobuf-lite base class calls for each operation it needs; any
     * operation not matched below ends in UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateContainer();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Freezes all four lists so the message can't change afterwards; the static block
            // relies on this for DEFAULT_INSTANCE.
            case MAKE_IMMUTABLE: {
                unions_.makeImmutable();
                groups_.makeImmutable();
                users_.makeImmutable();
                tags_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Combines each list with the matching list of other through the visitor; for a merge,
            // the visitor appends the other message's elements.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UpdateContainer other = (UpdateContainer) arg1;
                unions_= visitor.visitList(unions_, other.unions_);
                groups_= visitor.visitList(groups_, other.groups_);
                users_= visitor.visitList(users_, other.users_);
                tags_= visitor.visitList(tags_, other.tags_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Reads tags until 0, which marks the end of input, or until skipField returns
                    // false; fields with unknown tags are skipped and not kept.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // A tag is (field << 3) | wire type, so 10 is field 1,
                            // length-delimited: (1 << 3) | 2. Likewise 18, 26 and 34 are fields 2
                            // to 4. A list is copied only while it is still the shared or frozen
                            // one.
                            case 10: {
                                if (!unions_.isModifiable()) {
                                    unions_ =
                                            GeneratedMessageLite.mutableCopy(unions_);
                                }
                                unions_.add(
                                        input.readMessage(UpdateUnion.parser(), extensionRegistry));
                                break;
                            }
                            case 18: {
                                if (!groups_.isModifiable()) {
                                    groups_ =
                                            GeneratedMessageLite.mutableCopy(groups_);
                                }
                                groups_.add(
                                        input.readMessage(Group.parser(), extensionRegistry));
                                break;
                            }
                            case 26: {
                                if (!users_.isModifiable()) {
                                    users_ =
                                            GeneratedMessageLite.mutableCopy(users_);
                                }
                                users_.add(
                                        input.readMessage(User.parser(), extensionRegistry));
                                break;
                            }
                            case 34: {
                                if (!tags_.isModifiable()) {
                                    tags_ =
                                            GeneratedMessageLite.mutableCopy(tags_);
                                }
                                tags_.add(
                                        input.readMessage(Tag.parser(), extensionRegistry));
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors travel out wrapped in a RuntimeException, because dynamicMethod
                    // declares no checked exceptions; the partly filled message rides along.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Any other I/O failure is first converted to InvalidProtocolBufferException,
                    // keeping its message text.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // A finished parse falls through to here; the parsed data sits in this instance,
                // and the returned default instance is not the result.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the second check stops two threads from each creating one.
                if (PARSER == null) {    synchronized (UpdateContainer.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<UpdateContainer>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UpdateContainer DEFAULT_INSTANCE;
    static {
        // Built and frozen once, at class load, so the same instance can be shared everywhere it
        // is returned.
        DEFAULT_INSTANCE = new UpdateContainer();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateContainer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UpdateContainer> parser() {
        // getParserForType goes through GET_PARSER above, so every call returns the same lazily
        // built parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
