/*
 * Carries three repeated fields: users (field 1) and deletedUsers (field 2) as lists of User
 * messages, and userIds (field 3) as 64-bit integers. Output writes each id with its own tag,
 * while input accepts ids either one per tag or packed into a single length-prefixed run,
 * appending them in stream order in both cases. The lists start as shared empty lists, are copied
 * into mutable lists the first time something is appended, and are frozen by MAKE_IMMUTABLE.
 * getSerializedSize must match writeTo byte for byte.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

public final class UpdateContacts extends GeneratedMessageLite<UpdateContacts, UpdateContacts.UpdateContactsBuilder> implements UpdateContactsOrBuilder {
    private static final UpdateContacts DEFAULT_INSTANCE = new UpdateContacts();
    /**
     * Starts as the library's shared empty list, which must not be appended to; the parser swaps
     * in a mutable copy before the first add.
     */
    private com.google.protobuf.Internal.ProtobufList<User> deletedUsers_ = GeneratedMessageLite.emptyProtobufList();
    private static volatile com.google.protobuf.Parser<UpdateContacts> PARSER;
    private com.google.protobuf.Internal.LongList userIds_ = GeneratedMessageLite.emptyLongList();
    private com.google.protobuf.Internal.ProtobufList<User> users_ = GeneratedMessageLite.emptyProtobufList();

    public static final class UpdateContactsBuilder extends GeneratedMessageLite.Builder<UpdateContacts, UpdateContactsBuilder> implements UpdateContactsOrBuilder {
        private UpdateContactsBuilder() {
            super(UpdateContacts.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private UpdateContacts() {
    }

    public static UpdateContacts getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UpdateContacts> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The result is discarded; the call computes and stores memoizedSerializedSize before any
        // bytes are written.
        getSerializedSize();
        int i = 0;
        while (i < this.users_.size()) {
            // Each User goes out as its own field 1 entry: tag, length, body. Order is list order.
            output.writeMessage(1, this.users_.get(i));
            i++;
        }
        for (i = 0; i < this.deletedUsers_.size(); i++) {
            output.writeMessage(2, this.deletedUsers_.get(i));
        }
        // Each id is written as its own tag-24 varint field rather than packed, which is what the
        // one-byte-per-id term in getSerializedSize counts.
        for (i = 0; i < this.userIds_.size(); i++) {
            output.writeInt64(3, this.userIds_.getLong(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i;
        int dataSize = 0;
        for (i = 0; i < this.users_.size(); i++) {
            // Each User costs its tag, a length varint and its encoded body.
            dataSize += CodedOutputStream.computeMessageSize(1, this.users_.get(i));
        }
        for (i = 0; i < this.deletedUsers_.size(); i++) {
            dataSize += CodedOutputStream.computeMessageSize(2, this.deletedUsers_.get(i));
        }
        int dataSize2 = 0;
        for (i = 0; i < this.userIds_.size(); i++) {
            // Only the varint bytes are counted here, and the tags are added below: ids 5 and 300
            // give 1 + 2 = 3.
            dataSize2 += CodedOutputStream.computeInt64SizeNoTag(this.userIds_.getLong(i));
        }
        // One tag byte per user id
        i = (dataSize + dataSize2) + (getUserIdsList().size() * 1);
        // With ids 5 and 300 and no users, the total is 3 + 2 = 5 bytes, matching the two tag-24
        // fields that writeTo emits.
        this.memoizedSerializedSize = i;
        return i;
    }

    public List<User> getUsers() {
        // The list is returned directly, not copied; once MAKE_IMMUTABLE has run, appending to it
        // is rejected.
        return this.users_;
    }

    public List<User> getDeletedUsers() {
        return this.deletedUsers_;
    }

    public List<Long> getUserIdsList() {
        return this.userIds_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateContacts();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes all three lists, so later appends to them, including through the
                // getters, are rejected.
                this.users_.makeImmutable();
                this.deletedUsers_.makeImmutable();
                this.userIds_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new UpdateContactsBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateContacts other = (UpdateContacts) arg1;
                // Lists carry no presence flag; the visitor combines the two lists as whole
                // values.
                this.users_ = visitor.visitList(this.users_, other.users_);
                this.deletedUsers_ = visitor.visitList(this.deletedUsers_, other.deletedUsers_);
                this.userIds_ = visitor.visitLongList(this.userIds_, other.userIds_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        int length;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // A list still shared with the default instance, or frozen by a
                                // build, is replaced by a mutable copy before the first add.
                                if (!this.users_.isModifiable()) {
                                    this.users_ = GeneratedMessageLite.mutableCopy(this.users_);
                                }
                                this.users_.add(input.readMessage(User.parser(), extensionRegistry));
                                break;
                            case 18:
                                if (!this.deletedUsers_.isModifiable()) {
                                    this.deletedUsers_ = GeneratedMessageLite.mutableCopy(this.deletedUsers_);
                                }
                                this.deletedUsers_.add(input.readMessage(User.parser(), extensionRegistry));
                                break;
                            // Tag 24: a single unpacked id with varint wire type.
                            case 24:
                                if (!this.userIds_.isModifiable()) {
                                    this.userIds_ = GeneratedMessageLite.mutableCopy(this.userIds_);
                                }
                                this.userIds_.addLong(input.readInt64());
                                break;
                            case 26:
                                // Packed user ids
                                length = input.pushLimit(input.readRawVarint32());
                                // The length prefix is pushed as a limit, so getBytesUntilLimit
                                // counts down within this run; a zero-length run skips the copy
                                // and adds nothing.
                                if (!this.userIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.userIds_ = GeneratedMessageLite.mutableCopy(this.userIds_);
                                }
                                // Reads varints until the limit is reached; for example, a 3-byte
                                // run holding the encodings of 5 and 300 appends two ids.
                                while (input.getBytesUntilLimit() > 0) {
                                    this.userIds_.addLong(input.readInt64());
                                }
                                // Restores the outer limit so that the following tags are read
                                // from the rest of the message.
                                input.popLimit(length);
                                break;
                            default:
                                // Unknown fields are skipped; a false return ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    break;
                                } else {
                                    // Goes straight on to the next tag, which has the same effect
                                    // as break here.
                                    continue;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message is attached and the exception rethrown unchecked,
                        // since dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            // The read loop falls through into this case when it finishes.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation: the volatile field lets later callers skip the
                // lock once the parser exists.
                if (PARSER == null) {
                    synchronized (UpdateContacts.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
