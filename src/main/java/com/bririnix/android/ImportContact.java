/*
 * Holds a contact of four text fields (name, phone, email, company) as a protobuf lite message.
 * Values enter through the nested builder, which copies the message before each change and then
 * calls the private setters; the getters read the fields back. writeTo and getSerializedSize emit
 * field numbers 1 to 4 in one fixed order and skip empty strings, and the parse branch of
 * dynamicMethod reads those same numbers, so all three must change together. The parser is created
 * lazily once and then shared.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ImportContact extends GeneratedMessageLite<ImportContact, ImportContact.ImportContactBuilder> implements ImportContactOrBuilder {
    /**
     * Shared message with every field empty, frozen in the static block; newBuilder and the
     * builder constructor both start from it, and dynamicMethod returns it for
     * GET_DEFAULT_INSTANCE.
     */
    private static final ImportContact DEFAULT_INSTANCE;
    /**
     * Built lazily in dynamicMethod under the class lock; volatile so a thread that sees it
     * non-null also sees a fully built parser.
     */
    private static volatile Parser<ImportContact> PARSER;
    /**
     * Fields start as empty strings, not null: the setters reject null, and the serializers use
     * isEmpty() to decide that a field is unset.
     */
    private String company_ = "";
    private String email_ = "";
    private String name_ = "";
    private String phone_ = "";

    static {
        ImportContact importContact = new ImportContact();
        DEFAULT_INSTANCE = importContact;
        importContact.makeImmutable();
    }

    private ImportContact() {
    }

    public static Parser<ImportContact> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ImportContact getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The builder starts from the empty default and copies it before the first change, so the
     * default itself stays empty.
     */
    public static ImportContactBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public String getName() {
        return this.name_;
    }

    public String getEmail() {
        return this.email_;
    }

    public String getCompany() {
        return this.company_;
    }

    public String getPhone() {
        return this.phone_;
    }

    /**
     * Private, so changes go only through the builder. Null throws NullPointerException; an empty
     * string is accepted and makes the field count as unset on the wire.
     */
    private void setName(String value) {
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setEmail(String value) {
        if (value != null) {
            this.email_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCompany(String value) {
        if (value != null) {
            this.company_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPhone(String value) {
        if (value != null) {
            this.phone_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Wire order is name 1, phone 2, email 3, company 4, which differs from the declaration
        // order; getSerializedSize and the parse tags use these same numbers.
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.phone_.isEmpty()) {
            output.writeString(2, getPhone());
        }
        if (!this.email_.isEmpty()) {
            output.writeString(3, getEmail());
        }
        if (!this.company_.isEmpty()) {
            output.writeString(4, getCompany());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; once stored it is reused, which holds only while
        // the fields no longer change.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (!this.name_.isEmpty()) {
            // Each string costs a one-byte tag, a varint length and its UTF-8 bytes, e.g. name
            // "Ann" adds 1 + 1 + 3 = 5.
            i = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        if (!this.phone_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(2, getPhone());
        }
        if (!this.email_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(3, getEmail());
        }
        if (!this.company_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(4, getCompany());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImportContact();
            // A non-null answer reports the message as initialized; none of the fields is
            // required.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ImportContactBuilder();
            // Merges another message into this one field by field; with the merge visitor a
            // non-empty value from other replaces the current one, and an empty one leaves it as
            // it is.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ImportContact other = (ImportContact) arg1;
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.phone_ = visitor.visitString(!this.phone_.isEmpty(), this.phone_, !other.phone_.isEmpty(), other.phone_);
                this.email_ = visitor.visitString(!this.email_.isEmpty(), this.email_, !other.email_.isEmpty(), other.email_);
                this.company_ = visitor.visitString(!this.company_.isEmpty(), this.company_, !other.company_.isEmpty(), other.company_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs number*8+wire type, so the length-delimited fields 1 to 4
                        // arrive as 10, 18, 26 and 34; 0 means the input is exhausted.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.phone_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.email_ = input.readStringRequireUtf8();
                        } else if (tag != 34) {
                            // Unknown fields are skipped; skipField returns false at an end-group
                            // tag, which also stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.company_ = input.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as a RuntimeException carrying the partly filled message;
                        // plain I/O errors are first turned into a protocol buffer error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked: the unlocked read skips the lock once the parser exists, and the
                // second read stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (ImportContact.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a stream merge and for GET_DEFAULT_INSTANCE; merged data stays in this,
        // not in the returned value.
        return DEFAULT_INSTANCE;
    }

    /**
     * Every setter calls copyOnWrite first, so a message already handed out by this builder is not
     * changed by later edits.
     */
    public static final class ImportContactBuilder extends GeneratedMessageLite.Builder<ImportContact, ImportContactBuilder> implements ImportContactOrBuilder {
        public ImportContactBuilder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        public String getEmail() {
            return instance.getEmail();
        }

        public String getCompany() {
            return instance.getCompany();
        }

        public ImportContactBuilder setEmail(String value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        public ImportContactBuilder setCompany(String value) {
            copyOnWrite();
            instance.setCompany(value);
            return this;
        }

        public ImportContactBuilder setPhone(String value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        private ImportContactBuilder() {
            super(ImportContact.DEFAULT_INSTANCE);
        }
    }
}
