/*
 * Defines a protobuf-lite message for a contact: an int64 id as field 1 and three UTF-8 strings,
 * display name, phone number and email address, as fields 2, 3 and 4. dynamicMethod, driven by the
 * base message class, creates instances and builders, merges field by field, parses from a
 * CodedInputStream and lazily builds the shared parser. getSerializedSize and writeTo walk the
 * fields in number order and skip any left at its default, so the two must stay in step. An
 * immutable default instance built at class load backs getDefaultInstance, the parser and each
 * Builder.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventContact extends GeneratedMessageLite<EventContact, EventContact.Builder> implements EventContactOrBuilder {
    private static final EventContact DEFAULT_INSTANCE = new EventContact();
    private static volatile Parser<EventContact> PARSER;
    /**
     * 0 counts as unset and is never written.
     */
    private long contactId_;
    /**
     * Each string starts empty, and an empty string counts as unset in merge, size and write
     * alike.
     */
    private String displayName_ = "";
    private String emailAddress_ = "";
    private String phoneNumber_ = "";

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventContact();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventContact other = (EventContact) arg1;
                // Presence is judged by value: under a merge visitor a non-zero id or non-empty
                // string in other replaces this one's, and a default value never overwrites.
                this.contactId_ = visitor.visitLong(this.contactId_ != 0, this.contactId_, other.contactId_ != 0, other.contactId_);
                this.displayName_ = visitor.visitString(!this.displayName_.isEmpty(), this.displayName_, !other.displayName_.isEmpty(), other.displayName_);
                this.phoneNumber_ = visitor.visitString(!this.phoneNumber_.isEmpty(), this.phoneNumber_, !other.phoneNumber_.isEmpty(), other.phoneNumber_);
                this.emailAddress_ = visitor.visitString(!this.emailAddress_.isEmpty(), this.emailAddress_, !other.emailAddress_.isEmpty(), other.emailAddress_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tags are (field << 3) | wire type: 8 is field 1 as a varint, while
                            // 18, 26 and 34 are fields 2, 3 and 4 as length-delimited strings.
                            if (tag == 8) {
                                this.contactId_ = input.readInt64();
                                continue;
                            } else if (tag == 18) {
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException, which the catch below rethrows
                                // wrapped.
                                this.displayName_ = input.readStringRequireUtf8();
                                continue;
                            } else if (tag == 26) {
                                // Field 3 is the phone number and field 4 the email address, the
                                // reverse of the order the fields are declared in.
                                this.phoneNumber_ = input.readStringRequireUtf8();
                                continue;
                            } else if (tag == 34) {
                                this.emailAddress_ = input.readStringRequireUtf8();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // Ends on tag 0 at end of input, or when skipField reports a tag it cannot
                        // skip, such as an end-group marker.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod throws only unchecked exceptions, so the parse error is
                        // wrapped together with the partial message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is first recast as InvalidProtocolBufferException.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Creates one shared parser on first use; the second check under the lock stops a
                // duplicate.
                if (PARSER == null) {
                    synchronized (EventContact.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Only the stream-merge case reaches here; the parsed fields are held in this.
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: contactId_ 7 and displayName_ "Ann" give 2 bytes for field 1 plus 1 tag, 1
        // length and 3 text bytes for field 2, so 7.
        size = 0;
        if (this.contactId_ != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.contactId_);
        }
        if (!this.displayName_.isEmpty()) {
            // computeStringSize counts UTF-8 bytes, so a non-ASCII character adds more than one
            // byte.
            size += CodedOutputStream.computeStringSize(2, getDisplayName());
        }
        if (!this.phoneNumber_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getPhoneNumber());
        }
        if (!this.emailAddress_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getEmailAddress());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes in field-number order with the same skip rules as getSerializedSize.
        if (this.contactId_ != 0) {
            output.writeInt64(1, this.contactId_);
        }
        if (!this.displayName_.isEmpty()) {
            output.writeString(2, getDisplayName());
        }
        if (!this.phoneNumber_.isEmpty()) {
            output.writeString(3, getPhoneNumber());
        }
        if (!this.emailAddress_.isEmpty()) {
            output.writeString(4, getEmailAddress());
        }
    }

    public static Parser<EventContact> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getPhoneNumber() {
        return this.phoneNumber_;
    }

    public String getEmailAddress() {
        return this.emailAddress_;
    }

    public String getDisplayName() {
        return this.displayName_;
    }

    public long getContactId() {
        return this.contactId_;
    }

    public static EventContact getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventContact() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventContact, Builder> implements EventContactOrBuilder {
        private Builder() {
            super(EventContact.DEFAULT_INSTANCE);
        }
    }
}
