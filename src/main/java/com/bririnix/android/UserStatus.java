/*
 * Holds a protobuf lite message with an enum status at field 1, kept as its raw number, and a
 * Timestamp at field 2, where null means absent. writeTo and getSerializedSize agree on what to
 * emit: a status equal to UserStatusUnknown's number and a null timestamp are both skipped, and
 * the computed size is cached. Through dynamicMethod, the runtime asks for new instances and
 * builders, merges through a visitor, parses a stream and gets the shared parser. getType and
 * getSeenAt translate the stored fields, so callers get an enum constant and a non-null Timestamp.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Timestamp;

/**
 * Protobuf type {@code UserStatus}
 */
public final class UserStatus extends GeneratedMessageLite<UserStatus, UserStatus.Builder> implements UserStatusOrBuilder {
    /**
     * Null means field 2 is not set; getSeenAt and hasSeenAt both test this.
     */
    private Timestamp timestamp;
    /**
     * Kept as a raw int, so a number that UserStatusType does not list is still stored and written
     * back out unchanged.
     */
    private int status;

    private UserStatus() {
    }

    public static UserStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UserStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // A status whose number equals UserStatusUnknown's is treated as the default and not
        // written.
        if (status != UserStatusType.UserStatusUnknown.getNumber()) {
            output.writeEnum(1, status);
        }
        if (timestamp != null) {
            // timestamp is non-null here, so getSeenAt returns that same object.
            output.writeMessage(2, getSeenAt());
        }
    }

    /**
     * return the serialized size, and evaluate it if memoizedSerializedSize equals -1
     */
    @java.lang.Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. A cached size is not recomputed, so the
        // fields must not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (status != UserStatusType.UserStatusUnknown.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, status);
        }
        if (timestamp != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getSeenAt());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * <code>.google.protobuf.Timestamp timestamp = 2;</code>
     */
    public Timestamp getSeenAt() {
        // Never returns null: an unset field reads as Timestamp's default instance, so use
        // hasSeenAt to test presence.
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    /**
     * <code>.UserStatusType status = 1;</code>
     */
    public UserStatusType getType() {
        // If forNumber finds no constant for the stored number and returns null, getType returns
        // UNRECOGNIZED instead, while the raw number itself stays stored.
        UserStatusType result = UserStatusType.forNumber(status);
        return result == null ? UserStatusType.UNRECOGNIZED : result;
    }

    /**
     * The only way to tell an absent timestamp from a present one that equals the default, because
     * getSeenAt returns a Timestamp in both cases.
     */
    public boolean hasSeenAt() {
        return timestamp != null;
    }

    /**
     * Dispatch to the right handler for create, build, visit, merge and parser operations.
     */
    @java.lang.Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserStatus();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing: there is no repeated field.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UserStatus other = (UserStatus) arg1;
                // Nonzero counts as present. With the merge visitor, a nonzero status in other
                // replaces this one, and zero keeps it: this 1 merged with other 0 stays 1.
                status = visitor.visitInt(status != 0, status,
                        other.status != 0, other.status);
                // With the merge visitor, a null on either side gives the other side's timestamp.
                // When both are present, other's set fields are merged over this timestamp.
                timestamp = visitor.visitMessage(timestamp, other.timestamp);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 as a varint. readEnum takes the raw number without
                            // checking it against UserStatusType.
                            case 8: {
                                status = input.readEnum();
                                break;
                            }
                            // Tag 18 is field 2, length-delimited. If field 2 appears more than
                            // once, the later timestamp is merged into the earlier one rather than
                            // replacing it: seconds 5 followed by nanos 7 gives seconds 5 and
                            // nanos 7.
                            case 18: {
                                Timestamp.Builder subBuilder = null;
                                if (timestamp != null) {
                                    subBuilder = (Timestamp.Builder) timestamp.toBuilder();
                                }
                                // The new occurrence is parsed in full on its own before it is
                                // merged.
                                timestamp = input.readMessage(Timestamp.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(timestamp);
                                    // buildPartial skips the initialization check, so a merged
                                    // timestamp never throws here.
                                    timestamp = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unknown fields are dropped. An end-group tag makes skipField
                                // return false, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked so the error can leave dynamicMethod, carrying the
                        // partly parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            //fall through

            case GET_DEFAULT_INSTANCE: {
                // The end of MERGE_FROM_STREAM also arrives here and returns the default instance;
                // the parsed values stay in this.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER field, so the parser is created
                // once.
                if (PARSER == null) {    // double check.
                    synchronized (UserStatus.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Protobuf type {@code UserStatus}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<UserStatus, Builder>
            implements UserStatusOrBuilder {
        /**
         * Private, so a Builder comes only from NEW_BUILDER; it has no setters of its own.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static volatile com.google.protobuf.Parser<UserStatus> PARSER;

    private static final UserStatus DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new UserStatus();
        // With no list to freeze, this still marks the shared default instance as built.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
