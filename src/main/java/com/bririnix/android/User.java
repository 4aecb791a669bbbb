/*
 * Represents a user profile as a protobuf-lite message: scalar id and time fields, several
 * strings, nested Image and UserStatus messages, and a repeated list of int64 group ids. writeTo
 * and getSerializedSize walk the same fields in the same order with the same skip rules, and
 * writeTo sizes the message first so the cache is filled before any output. Parsing through
 * parser() lands in dynamicMethod's MERGE_FROM_STREAM case, which accepts group ids both one per
 * tag and packed, and merges a nested message that appears more than once. MAKE_IMMUTABLE freezes
 * the group id list once the message is built.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.List;

public final class User extends GeneratedMessageLite<User, User.UserBuilder> implements UserOrBuilder {

    private static final User DEFAULT_INSTANCE = new User();
    private static volatile com.google.protobuf.Parser<User> PARSER;
    public static User getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int bitField0;
    private long id_;
    private long updatedTime_;
    private String email_;
    private String username_;
    private String country_;
    private String nickname_;
    /**
     * Starts as the shared empty list. The parser copies it to a mutable list before the first
     * add, and MAKE_IMMUTABLE freezes it.
     */
    private com.google.protobuf.Internal.LongList groupIds_;
    private String locale_;
    private Image avatar_;
    private UserStatus status_;
    private String bio_;

    static {

        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Strings start empty and the list starts empty, never null, so the isEmpty and size calls
     * elsewhere need no null checks.
     */
    private User() {
        this.email_ = "";
        this.username_ = "";
        this.country_ = "";
        this.nickname_ = "";
        this.groupIds_ = GeneratedMessageLite.emptyLongList();
        this.locale_ = "";
        this.bio_ = "";
    }

    public static com.google.protobuf.Parser<User> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * True only when an avatar was set or parsed; otherwise getAvatar returns the Image default.
     */
    public boolean hasAvatar() {
        return avatar_ != null;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Computes and caches the serialized size before any bytes are written; the value returned
        // here is not used.
        getSerializedSize();
        if (this.id_ != 0L) {
            output.writeInt64(1, this.id_);
        }
        if (this.updatedTime_ != 0L) {
            output.writeInt64(2, this.updatedTime_);
        }
        if (!email_.isEmpty()) {
            output.writeString(3, getEmail());
        }
        if (!username_.isEmpty()) {
            output.writeString(4, getUsername());
        }
        if (!country_.isEmpty()) {
            output.writeString(5, getCountry());
        }
        if (!nickname_.isEmpty()) {
            output.writeString(6, getNickname());
        }
        // Nested messages are written only when present, as length-delimited fields 7 and 8.
        if (avatar_ != null) {
            output.writeMessage(7, getAvatar());
        }
        if (status_ != null) {
            output.writeMessage(8, getStatus());
        }
        // Group ids are written unpacked, one field-9 tag per element, so an empty list writes
        // nothing; the parser below also accepts the packed form.
        for (int i = 0; i < groupIds_.size(); i++) {
            output.writeInt64(9, groupIds_.getLong(i));
        }
        if (!locale_.isEmpty()) {
            output.writeString(10, getLocale());
        }
        if (!bio_.isEmpty()) {
            // Bio goes out as field 12 (tag 98); this class writes nothing under field 11.
            output.writeString(12, getBio());
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached size; -1 means not yet computed. Because writeTo calls this first, the cache is
        // always filled by the time bytes are written.
        int size = this.memoizedSerializedSize;
        if (size != -1) {

            return size;
        }

        size = 0;
        if (this.id_ != 0) {
            size += CodedOutputStream.computeInt64Size(1, this.id_);
        }
        if (this.updatedTime_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.updatedTime_);
        }
        if (!email_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getEmail());
        }
        if (!username_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getUsername());
        }
        if (!country_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getCountry());
        }
        if (!nickname_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getNickname());
        }
        if (avatar_ != null) {
            size += CodedOutputStream.computeMessageSize(7, getAvatar());
        }
        if (status_ != null) {
            size += CodedOutputStream.computeMessageSize(8, getStatus());
        }
        {
            // Adds up the varint length of each id without its tag; a negative int64 takes 10
            // bytes as a varint.
            int dataSize = 0;
            for (int i = 0; i < groupIds_.size(); i++) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(groupIds_.getLong(i));
            }
            // Each id also needs its field-9 tag, which encodes as the single byte 72. For
            // example, ids [5, 300] take 1 + 2 data bytes plus 2 tag bytes, 5 bytes in all.
            size += dataSize;
            // one tag byte per group id
            size += 1 * getGroupIds().size();
        }
        if (!locale_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, getLocale());
        }
        if (!bio_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(12, getBio());
        }
        this.memoizedSerializedSize = size;
        return size;

    }

    public String getBio() {
        return this.bio_;
    }

    public String getUsername() {
        return this.username_;
    }

    public long getUpdatedTime() {
        return this.updatedTime_;
    }

    public long getId() {
        return this.id_;
    }

    public Image getAvatar() {
        // Never returns null; hasAvatar tells whether a real avatar is behind the result.
        return this.avatar_ == null ? Image.getDefaultInstance() : this.avatar_;
    }

    public String getCountry() {
        return this.country_;
    }

    public String getEmail() {
        return this.email_;
    }

    public UserStatus getStatus() {
        // Never returns null; use hasStatus to tell an unset status from the default one.
        return this.status_ == null ? UserStatus.getDefaultInstance() : this.status_;
    }

    public List<Long> getGroupIds() {
        // Returns the backing list, not a copy; after MAKE_IMMUTABLE it rejects changes.
        return this.groupIds_;
    }

    public String getLocale() {
        return this.locale_;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public boolean hasStatus() {
        return status_ != null;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new User();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the group id list so that a built message cannot be changed through
                // getGroupIds.
                groupIds_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new UserBuilder();
            }
            case VISIT: {
                final Visitor visitor = (Visitor) arg0;
                final User other = (User) arg1;
                // Scalar and string fields are passed with flags for whether each side is
                // non-default, so the visitor can pick a value per field.
                this.id_ = visitor.visitLong(this.id_ != 0, this.id_, other.id_ != 0, other.id_);
                this.updatedTime_ = visitor.visitLong(this.updatedTime_ != 0, this.updatedTime_, other.updatedTime_ != 0, other.updatedTime_);
                this.email_ = visitor.visitString(!this.email_.isEmpty(), this.email_, !other.email_.isEmpty(), other.email_);
                this.username_ = visitor.visitString(!this.username_.isEmpty(), this.username_, !other.username_.isEmpty(), other.username_);
                this.country_ = visitor.visitString(!this.country_.isEmpty(), this.country_, !other.country_.isEmpty(), other.country_);
                this.nickname_ = visitor.visitString(!this.nickname_.isEmpty(), this.nickname_, !other.nickname_.isEmpty(), other.nickname_);
                this.avatar_ = visitor.visitMessage(this.avatar_, other.avatar_);
                this.status_ = visitor.visitMessage(this.status_, other.status_);
                // The list is passed whole, with no presence flags, and the visitor's result
                // replaces the current list.
                this.groupIds_ = visitor.visitLongList(this.groupIds_, other.groupIds_);
                this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
                this.bio_ = visitor.visitString(!this.bio_.isEmpty(), this.bio_, !other.bio_.isEmpty(), other.bio_);
                // Bits from other are OR-ed in only when merging; other visitors leave bitField0
                // alone.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                final com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                final com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field << 3) | wire type. Tags 8 and 16 are int64 fields 1 and
                        // 2; 26, 34, 42, 50, 82 and 98 are the string fields 3 to 6, 10 and 12; 58
                        // and 66 are the nested avatar and status; 72 and 74 are group ids,
                        // unpacked and packed.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                this.id_ = input.readInt64();
                                break;
                            }
                            case 16: {
                                this.updatedTime_ = input.readInt64();
                                break;
                            }
                            case 26: {
                                this.email_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {
                                this.username_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 42: {
                                this.country_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 50: {
                                this.nickname_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 58: {
                                // If an avatar was read earlier, it goes into a builder, the new
                                // one is merged over it and the merged result is kept, so repeated
                                // field-7 entries combine instead of the last one winning.
                                final GeneratedMessageLite.Builder builder =
                                        (this.avatar_ != null) ? this.avatar_.toBuilder() : null;
                                this.avatar_ = input.readMessage(Image.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.avatar_);
                                    this.avatar_ = (Image) builder.buildPartial();
                                }
                                break;
                            }
                            case 66: {
                                // The status merges in the same way as the avatar above, so
                                // repeated field-8 entries combine into one UserStatus.
                                final GeneratedMessageLite.Builder builder =
                                        (this.status_ != null)
                                                ? this.status_.toBuilder()
                                                : null;
                                this.status_ =
                                        input.readMessage(UserStatus.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.status_);
                                    this.status_ =
                                            (UserStatus) builder.buildPartial();
                                }
                                break;
                            }
                            case 72: {
                                // single group id
                                if (!groupIds_.isModifiable()) {
                                    // Copies the list while it is still the shared empty or a
                                    // frozen list, so that list itself is never changed.
                                    groupIds_ = GeneratedMessageLite.mutableCopy(groupIds_);
                                }
                                // Each unpacked entry appends, so ids keep their wire order and
                                // duplicates are kept.
                                groupIds_.addLong(input.readInt64());
                                break;
                            }
                            case 74: {
                                // packed group ids
                                final int length = input.pushLimit(input.readRawVarint32());
                                // pushLimit caps reading at the packed block's byte length and
                                // returns the previous limit for popLimit below. The copy is
                                // skipped for an empty block. For example, a block of length 3
                                // holding 1 and 300 adds two ids, taking one byte and two bytes.
                                if (!groupIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    groupIds_ = GeneratedMessageLite
                                            .mutableCopy(groupIds_);
                                }
                                // Reads ids until the block is used up; mixed packed and unpacked
                                // entries all append to the same list.
                                while (input.getBytesUntilLimit() > 0) {
                                    groupIds_.addLong(input.readInt64());
                                }
                                // Restores the outer limit so reading continues with the message's
                                // next field.
                                input.popLimit(length);
                                break;
                            }
                            case 82: {
                                this.locale_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 98: {
                                this.bio_ = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped; skipField returns false at an
                                // end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (final com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped in a RuntimeException because dynamicMethod declares no checked
                        // exceptions; the partly filled message is attached.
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
            // Also the landing point when the MERGE_FROM_STREAM loop finishes and falls through,
            // returning DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking with the volatile PARSER field, so at most one parser is
                // created even when threads race.
                if (PARSER == null) {
                    synchronized (User.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Builder seeded with DEFAULT_INSTANCE; its private constructor means it comes only from
     * NEW_BUILDER.
     */
    public static final class UserBuilder extends GeneratedMessageLite.Builder<User, UserBuilder> implements UserOrBuilder {

        private UserBuilder() {
            super(
                    User.DEFAULT_INSTANCE);
        }
    }
}
