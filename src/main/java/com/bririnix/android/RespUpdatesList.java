/*
 * Wire message whose only content is an optional UpdatesState in field 1. A frozen default
 * instance created in the static block is the prototype for the Builder and for the parser made on
 * first demand. Parsing goes through dynamicMethod's MERGE_FROM_STREAM case, which fills a new
 * instance and merges repeated copies of field 1. writeTo and getSerializedSize use the same null
 * test, so the memoized size agrees with the output, and getUpdatesState replaces a missing state
 * with UpdatesState's default instance.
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

/**
 * Wire message holding four repeated nested messages, UpdateUnion, Group, User and Tag in fields 1
 * to 4, plus an optional UpdatesState in field 5. One frozen default instance backs
 * getDefaultInstance, the Builder and the parser made on first use. MERGE_FROM_STREAM fills a
 * fresh instance: each list gets a mutable copy before its first element, and a repeated field 5
 * is merged into the earlier state. MAKE_IMMUTABLE then freezes the lists. writeTo and
 * getSerializedSize visit fields 1 to 5 in the same order with the same skip tests, so the
 * memoized size equals the number of bytes written.
 */
public final class RespUpdatesList extends GeneratedMessageLite<RespUpdatesList, RespUpdatesList.Builder>
        implements RespUpdatesListOrBuilder {
    private static final RespUpdatesList defaultInstance;
    /**
     * Set once under the class lock in GET_PARSER; volatile so unlocked readers see a complete
     * parser.
     */
    private static volatile Parser<RespUpdatesList> PARSER;
    private int bitField0_;
    /**
     * This and the next three lists start as the shared immutable empty list and become mutable
     * copies only while parsing adds to them.
     */
    private Internal.ProtobufList<UpdateUnion> updateUnions_;
    private Internal.ProtobufList<Group> groups_;
    private Internal.ProtobufList<User> users_;
    private Internal.ProtobufList<Tag> tags_;
    /**
     * Null when field 5 is absent, which keeps it out of both output and size.
     */
    private UpdatesState updatesState_;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<RespUpdatesList, Builder> implements RespUpdatesListOrBuilder {
        private Builder() {
            super(defaultInstance);
        }
    }

    static {
        defaultInstance = new RespUpdatesList();
            defaultInstance.makeImmutable();
    }

    /**
     * All four lists are set so they are never null; the serializers and MAKE_IMMUTABLE use them
     * without checks.
     */
    private RespUpdatesList() {
        updateUnions_ = emptyProtobufList();
        groups_ = emptyProtobufList();
        users_ = emptyProtobufList();
        tags_ = emptyProtobufList();
    }

    public static Parser<RespUpdatesList> parser() {
        return defaultInstance.getParserForType();
    }

    public static RespUpdatesList getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each element becomes its own tagged record, so list order is preserved and an empty list
        // writes nothing.
        for (int i_ = 0; i_ < updateUnions_.size(); i_++) {
            output.writeMessage(1, updateUnions_.get(i_));
        }
        for (int i_ = 0; i_ < groups_.size(); i_++) {
            output.writeMessage(2, groups_.get(i_));
        }
        for (int i_ = 0; i_ < users_.size(); i_++) {
            output.writeMessage(3, users_.get(i_));
        }
        for (int i_ = 0; i_ < tags_.size(); i_++) {
            output.writeMessage(4, tags_.get(i_));
        }
        if (updatesState_ != null) {
            // Field 5 is written last, after all list elements, matching the order used in
            // getSerializedSize.
            output.writeMessage(5, getUpdatesState());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Cached after the first computation; -1 means not yet computed.
        if (size != -1) return size;

        size = 0;
        for (int i_ = 0; i_ < updateUnions_.size(); i_++) {
            // Each element costs a 1-byte tag, a varint length and its body; three UpdateUnions of
            // 10 bytes each add 3 × (1 + 1 + 10) = 36 bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, updateUnions_.get(i_));
        }
        for (int i_ = 0; i_ < groups_.size(); i_++) {
            size += CodedOutputStream
                    .computeMessageSize(2, groups_.get(i_));
        }
        for (int i_ = 0; i_ < users_.size(); i_++) {
            size += CodedOutputStream
                    .computeMessageSize(3, users_.get(i_));
        }
        for (int i_ = 0; i_ < tags_.size(); i_++) {
            size += CodedOutputStream
                    .computeMessageSize(4, tags_.get(i_));
        }
        if (updatesState_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, getUpdatesState());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public List<UpdateUnion> getUpdateUnionsList() {
        // Hands out the backing list; once MAKE_IMMUTABLE has run it can no longer be modified.
        return updateUnions_;
    }

    public List<Group> getGroupsList() {
        return groups_;
    }

    public List<User> getUsersList() {
        return users_;
    }

    public List<Tag> getTagsList() {
        return tags_;
    }

    public UpdatesState getUpdatesState() {
        // Returns UpdatesState's default instance instead of null, without marking field 5 as
        // present.
        return updatesState_ == null ? UpdatesState.getDefaultInstance() : updatesState_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                return defaultInstance;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RespUpdatesList other = (RespUpdatesList) arg1;
                // During a merge the other message's elements are appended after the existing
                // ones, list by list.
                updateUnions_ = visitor.visitList(updateUnions_, other.updateUnions_);
                groups_ = visitor.visitList(groups_, other.groups_);
                users_ = visitor.visitList(users_, other.users_);
                tags_ = visitor.visitList(tags_, other.tags_);
                // The state is merged field by field when both sides have one, or taken from other
                // when this side has none.
                updatesState_ = visitor.visitMessage(updatesState_, other.updatesState_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new RespUpdatesList();
            }
            case MAKE_IMMUTABLE: {
                // Freezes every list once building or parsing is over, so a finished message
                // cannot change size.
                updateUnions_.makeImmutable();
                groups_.makeImmutable();
                users_.makeImmutable();
                tags_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }

            case GET_PARSER: {
                // The outer check avoids locking after the first call; the inner check keeps two
                // threads from both creating the parser.
                if (PARSER == null) {
                    synchronized (RespUpdatesList.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RespUpdatesList>(defaultInstance);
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
                            case 10: {
                                // The first element read into a list forces a mutable copy of the
                                // shared empty list; later elements reuse it.
                                if (!updateUnions_.isModifiable()) {
                                    updateUnions_ = mutableCopy(updateUnions_);
                                }
                                updateUnions_.add(
                                        input.readMessage(UpdateUnion.parser(), extensionRegistry));
                                break;
                            }
                            case 18: {
                                if (!groups_.isModifiable()) {
                                    groups_ = mutableCopy(groups_);
                                }
                                groups_.add(
                                        input.readMessage(Group.parser(), extensionRegistry));
                                break;
                            }
                            // Tag 26 is field 3 (users) with length-delimited wire type; 34 and 42
                            // below are fields 4 and 5 the same way.
                            case 26: {
                                if (!users_.isModifiable()) {
                                    users_ = mutableCopy(users_);
                                }
                                users_.add(
                                        input.readMessage(User.parser(), extensionRegistry));
                                break;
                            }
                            case 34: {
                                if (!tags_.isModifiable()) {
                                    tags_ = mutableCopy(tags_);
                                }
                                tags_.add(
                                        input.readMessage(Tag.parser(), extensionRegistry));
                                break;
                            }
                            case 42: {
                                // A repeated field 5 is merged into the state read before it.
                                UpdatesState.UpdatesStateBuilder builder = null;
                                // Capture the earlier state before it is overwritten so its values
                                // can take in the newly read copy.
                                if (updatesState_ != null) {
                                    builder = updatesState_.toBuilder();
                                }
                                updatesState_ = input.readMessage(UpdatesState.parser(), extensionRegistry);
                                if (builder != null) {
                                    // Values set in the later copy win for single fields and are
                                    // appended for repeated ones.
                                    builder.mergeFrom(updatesState_);
                                    updatesState_ = builder.buildPartial();
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Failures are wrapped unchecked because dynamicMethod declares none, and the
                    // partial message is attached for the caller.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                return defaultInstance;
            }
        }
        // Reached for any method constant the switch does not handle.
        throw new UnsupportedOperationException();
    }

}
