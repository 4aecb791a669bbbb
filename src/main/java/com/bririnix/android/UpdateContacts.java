package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

/**
 * Message with two repeated User lists (fields 1 and 2) and a repeated 64-bit user id list (field
 * 3). Empty lists write nothing.
 */
public final class UpdateContacts extends GeneratedMessageLite<UpdateContacts, UpdateContacts.UpdateContactsBuilder> implements UpdateContactsOrBuilder {
    private static final UpdateContacts DEFAULT_INSTANCE = new UpdateContacts();
    private com.google.protobuf.j_2.d_2<User> deletedUsers_ = GeneratedMessageLite.k();
    private static volatile com.google.protobuf.r<UpdateContacts> PARSER;
    private com.google.protobuf.j_2.c_2 userIds_ = GeneratedMessageLite.j();
    private com.google.protobuf.j_2.d_2<User> users_ = GeneratedMessageLite.k();

    public static final class UpdateContactsBuilder extends b<UpdateContacts, UpdateContactsBuilder> implements UpdateContactsOrBuilder {
        private UpdateContactsBuilder() {
            super(UpdateContacts.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.h();
    }

    private UpdateContacts() {
    }

    public static UpdateContacts getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.r<UpdateContacts> parser() {
        return DEFAULT_INSTANCE.f();
    }

    @Override
    public void a(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // c() runs before any field is written, so the stored total is already set when output
        // starts.
        c();
        int i = 0;
        while (i < this.users_.size()) {
            output.a(1, this.users_.get(i));
            i++;
        }
        for (i = 0; i < this.deletedUsers_.size(); i++) {
            output.a(2, this.deletedUsers_.get(i));
        }
        // Each id gets its own tag, which matches the per-id tag byte counted in c().
        for (i = 0; i < this.userIds_.size(); i++) {
            output.a(3, this.userIds_.d(i));
        }
    }

    @Override
    public int c() {
        int size = this.g;
        if (size != -1) {
            return size;
        }
        int i;
        int dataSize = 0;
        for (i = 0; i < this.users_.size(); i++) {
            dataSize += CodedOutputStream.b(1, this.users_.get(i));
        }
        for (i = 0; i < this.deletedUsers_.size(); i++) {
            dataSize += CodedOutputStream.b(2, this.deletedUsers_.get(i));
        }
        // Ids are summed apart from the messages because a tag byte per id is added afterwards.
        // Tag 24 is under 128, so it takes one byte. For example, ids 1, 300 and 5 cost 1 + 2 + 1
        // varint bytes plus 3 tag bytes, 7 in all.
        int dataSize2 = 0;
        for (i = 0; i < this.userIds_.size(); i++) {
            dataSize2 += CodedOutputStream.a(this.userIds_.d(i));
        }
        // One tag byte per user id
        i = (dataSize + dataSize2) + (getUserIdsList().size() * 1);
        this.g = i;
        return i;
    }

    public List<User> getUsers() {
        return this.users_;
    }

    public List<User> getDeletedUsers() {
        return this.deletedUsers_;
    }

    public List<Long> getUserIdsList() {
        return this.userIds_;
    }

    @Override
    protected final Object a(i_2 method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateContacts();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Every list field gets this call, so a new list field must be added here as well.
                this.users_.c();
                this.deletedUsers_.c();
                this.userIds_.c();
                return null;
            case NEW_BUILDER:
                return new UpdateContactsBuilder();
            case VISIT:
                j_2 visitor = (j_2) arg0;
                UpdateContacts other = (UpdateContacts) arg1;
                // The lists are passed without presence flags, unlike the scalar fields.
                this.users_ = visitor.a(this.users_, other.users_);
                this.deletedUsers_ = visitor.a(this.deletedUsers_, other.deletedUsers_);
                this.userIds_ = visitor.a(this.userIds_, other.userIds_);
                GeneratedMessageLite.h_2 mergeVisitor = GeneratedMessageLite.h_2.a;
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.f_2 input = (com.google.protobuf.f_2) arg0;
                com.google.protobuf.h_2 extensionRegistry = (com.google.protobuf.h_2) arg1;
                while (!done) {
                    try {
                        int tag = input.m();
                        int length;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Before the first add, a list is swapped for the value of
                                // GeneratedMessageLite.a() whenever j() is false. The same rule
                                // holds for all three lists.
                                if (!this.users_.j()) {
                                    this.users_ = GeneratedMessageLite.a(this.users_);
                                }
                                this.users_.add(input.a(User.parser(), extensionRegistry));
                                break;
                            case 18:
                                if (!this.deletedUsers_.j()) {
                                    this.deletedUsers_ = GeneratedMessageLite.a(this.deletedUsers_);
                                }
                                this.deletedUsers_.add(input.a(User.parser(), extensionRegistry));
                                break;
                            // Ids arrive in two forms that append to the same list in read order.
                            // Tag 24 is field 3 as one varint, and tag 26 is field 3
                            // length-delimited, holding many varints back to back.
                            case 24:
                                if (!this.userIds_.j()) {
                                    this.userIds_ = GeneratedMessageLite.a(this.userIds_);
                                }
                                this.userIds_.b(input.g());
                                break;
                            case 26:
                                // Packed user ids
                                length = input.c(input.i());
                                // The swap happens only when the run is non-empty, so an empty
                                // packed run leaves the list as it was.
                                if (!this.userIds_.j() && input.a() > 0) {
                                    this.userIds_ = GeneratedMessageLite.a(this.userIds_);
                                }
                                while (input.a() > 0) {
                                    this.userIds_.b(input.g());
                                }
                                // length holds what c() returned and is handed back here whether
                                // or not any id was read.
                                input.b(length);
                                break;
                            default:
                                if (!input.d(tag)) {
                                    done = true;
                                    break;
                                } else {
                                    continue;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.a(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).a(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            // After the read loop, control falls through to here and returns the shared default.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (UpdateContacts.class) {
                        if (PARSER == null) {
                            PARSER = new c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
