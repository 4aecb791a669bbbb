/*
 * Carries one user's details as a protobuf-lite message: a nested User (field 1), a NotifyMode2
 * value kept as its raw number (field 2), an enabled flag (field 3) and nested UserSettings (field
 * 11). writeTo and getSerializedSize emit only the fields that differ from their defaults, and
 * they must test the same conditions so that the cached size matches the bytes written. Parsing
 * runs through the MERGE_FROM_STREAM case of dynamicMethod, where a nested message that appears
 * twice is merged into the earlier one rather than replacing it. The getters fall back to default
 * instances or UNRECOGNIZED instead of returning null.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RespUsersInfo extends GeneratedMessageLite<RespUsersInfo, RespUsersInfo.Builder> implements RespUsersInfoOrBuilder {
    private static final RespUsersInfo defaultInstance = new RespUsersInfo();
    private static volatile Parser<RespUsersInfo> PARSER;
    private boolean enabled_;
    /**
     * Raw enum number, kept even when no NotifyMode2 constant matches it, so unknown values
     * survive a parse-and-write round trip.
     */
    private int notifyType_;
    /**
     * Null means absent: getSettings hides this by returning the empty default, and hasSettings
     * exposes it.
     */
    private UserSettings settings_;
    private User user_;

    public static final class Builder extends GeneratedMessageLite.Builder<RespUsersInfo, RespUsersInfo.Builder> implements RespUsersInfoOrBuilder {
        private Builder() {
            super(RespUsersInfo.defaultInstance);
        }
    }

    static {
        // Freezes the shared default that the builders, the parser and the getters' fallbacks all
        // rely on.
        defaultInstance.makeImmutable();
    }

    private RespUsersInfo() {
    }

    public static Parser<RespUsersInfo> parser() {
        return defaultInstance.getParserForType();
    }

    public static RespUsersInfo getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An absent nested message is skipped, but a present empty one is still written as a tag
        // with length zero.
        if (this.user_ != null) {
            output.writeMessage(1, getUser());
        }
        // Proto3 scalar rules apply here and to the bool below: a field at its default is not
        // written, so a reader learns its value from its absence.
        if (this.notifyType_ != NotifyMode2.NotifyUnknown.getNumber()) {
            output.writeEnum(2, this.notifyType_);
        }
        if (this.enabled_) {
            output.writeBool(3, this.enabled_);
        }
        if (this.settings_ != null) {
            // Field 11 uses tag (11 << 3) | 2 = 90, the value the parse case below looks for.
            output.writeMessage(11, getSettings());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means the size has not been computed yet; a cached size is reused as long as no field
        // changes.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.user_ != null) {
            size = 0 + CodedOutputStream.computeMessageSize(1, getUser());
        }
        if (this.notifyType_ != NotifyMode2.NotifyUnknown.getNumber()) {
            // Enums are encoded like int32, so a negative number would cost 10 bytes plus the tag
            // byte.
            size += CodedOutputStream.computeEnumSize(2, this.notifyType_);
        }
        if (this.enabled_) {
            size += CodedOutputStream.computeBoolSize(3, this.enabled_);
        }
        if (this.settings_ != null) {
            size += CodedOutputStream.computeMessageSize(11, getSettings());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean getEnabled() {
        return this.enabled_;
    }

    public NotifyMode2 getNotifyType() {
        // A number with no matching constant, for example 7, yields UNRECOGNIZED, while
        // notifyType_ keeps 7 for writeTo.
        NotifyMode2 result = NotifyMode2.forNumber(this.notifyType_);
        if (result == null) {
            return NotifyMode2.UNRECOGNIZED;
        }
        return result;
    }

    public UserSettings getSettings() {
        // An unset field reads as the shared empty UserSettings; only hasSettings can tell absent
        // from empty.
        return this.settings_ == null ? UserSettings.getDefaultInstance() : this.settings_;
    }

    public User getUser() {
        return this.user_ == null ? User.getDefaultInstance() : this.user_;
    }

    public boolean hasSettings() {
        return this.settings_ != null;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Used only by VISIT: it starts true and is cleared when the other message holds 0, which
        // stands for unset.
        boolean otherHasNotifyType = true;
        GeneratedMessageLite.Builder userBuilder;
        GeneratedMessageLite.Builder settingsBuilder;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespUsersInfo();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RespUsersInfo other = (RespUsersInfo) arg1;
                this.user_ = visitor.visitMessage(this.user_, other.user_);
                // Proto3 scalars have no presence bit, so non-zero counts as set. When merging, 3
                // against 0 stays 3, and 3 against 5 becomes 5.
                boolean hasNotifyType = this.notifyType_ != 0;
                int notifyType = this.notifyType_;
                if (other.notifyType_ == 0) {
                    otherHasNotifyType = false;
                }
                this.notifyType_ = visitor.visitInt(hasNotifyType, notifyType, otherHasNotifyType, other.notifyType_);
                // The value doubles as its own presence flag, so a merge can turn false into true,
                // but a false in the other message never clears a true.
                this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, other.enabled_, other.enabled_);
                // With the merge visitor, both messages are combined when both are set; otherwise
                // whichever is non-null is kept.
                this.settings_ = visitor.visitMessage(this.settings_, other.settings_);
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
                            if (this.user_ != null) {
                                // A repeated field 1 is merged into the User already held. The old
                                // value is captured first because the next line overwrites the
                                // field.
                                userBuilder = (User.UserBuilder) this.user_.toBuilder();
                            } else {
                                userBuilder = null;
                            }
                            this.user_ = input.readMessage(User.parser(), extensionRegistry);
                            if (userBuilder != null) {
                                // Fields set in the newer occurrence win, and fields it leaves
                                // unset keep their earlier values.
                                userBuilder.mergeFrom(this.user_);
                                this.user_ = (User) userBuilder.buildPartial();
                            }
                        } else if (tag == 16) {
                            // Tag 16 is field 2 as a varint; readEnum accepts any number, known or
                            // not, and a later occurrence overwrites an earlier one.
                            this.notifyType_ = input.readEnum();
                        } else if (tag == 24) {
                            // Tag 24 is field 3 as a varint.
                            this.enabled_ = input.readBool();
                        } else if (tag == 90) {
                            if (this.settings_ != null) {
                                // Field 11 (tag 90) follows the same merge-on-repeat rule as the
                                // User field above.
                                settingsBuilder = (UserSettings.Builder) this.settings_.toBuilder();
                            } else {
                                settingsBuilder = null;
                            }
                            this.settings_ = input.readMessage(UserSettings.parser(), extensionRegistry);
                            if (settingsBuilder != null) {
                                settingsBuilder.mergeFrom(this.settings_);
                                this.settings_ = (UserSettings) settingsBuilder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are wrapped because dynamicMethod declares no checked exceptions;
                        // the partial message travels with the exception.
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
                    synchronized (RespUsersInfo.class) {
                        if (PARSER == null) {
                            // Double-checked locking on the volatile field builds a single shared
                            // parser for the class.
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
