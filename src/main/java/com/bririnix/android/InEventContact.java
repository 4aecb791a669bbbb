/*
 * Holds a name, an email and a company as a protobuf lite message written as fields 1, 2 and 3.
 * The nested builder copies the message before each change and then calls the private setters,
 * which reject null. writeTo, getSerializedSize and the parse branch of dynamicMethod share these
 * field numbers and treat empty strings as unset, so they must change together. Email is field 2
 * and company field 3 here, while ImportContact uses 3 and 4, so bytes of one do not parse
 * correctly as the other.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class InEventContact extends GeneratedMessageLite<InEventContact, InEventContact.InEventContactBuilder> implements InEventContactOrBuilder {
    /**
     * Empty message frozen in the static block; newBuilder and the builder constructor start from
     * it, and dynamicMethod returns it for GET_DEFAULT_INSTANCE.
     */
    private static final InEventContact DEFAULT_INSTANCE;
    /**
     * Set once under the class lock in dynamicMethod; volatile so other threads see the finished
     * parser.
     */
    private static volatile Parser<InEventContact> PARSER;
    /**
     * Never null, since the setters throw on null; an empty string stands for unset.
     */
    private String company_ = "";
    private String email_ = "";
    private String name_ = "";

    /**
     * Each setter runs copyOnWrite before writing, so a message this builder already handed out
     * stays unchanged.
     */
    public static final class InEventContactBuilder extends GeneratedMessageLite.Builder<InEventContact, InEventContactBuilder> implements InEventContactOrBuilder {
        public InEventContactBuilder setEmail(String value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        public InEventContactBuilder setCompany(String value) {
            copyOnWrite();
            instance.setCompany(value);
            return this;
        }

        public InEventContactBuilder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        private InEventContactBuilder() {
            super(InEventContact.DEFAULT_INSTANCE);
        }
    }

    static {
        InEventContact inEventContact = new InEventContact();
        DEFAULT_INSTANCE = inEventContact;
        // Frozen before use so the shared default can't be edited in place.
        inEventContact.makeImmutable();
    }

    private InEventContact() {
    }

    public static InEventContact getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<InEventContact> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static InEventContactBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public String getEmail() {
        return this.email_;
    }

    public String getCompany() {
        return this.company_;
    }

    public String getName() {
        return this.name_;
    }

    /**
     * Private, reachable only through the builder. Null throws NullPointerException; an empty
     * string is stored and then left out of the output.
     */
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

    private void setName(String value) {
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Wire order name 1, email 2, company 3 must match getSerializedSize and the tags in
        // dynamicMethod.
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.email_.isEmpty()) {
            output.writeString(2, getEmail());
        }
        if (!this.company_.isEmpty()) {
            output.writeString(3, getCompany());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; the cached value is reused only while the fields
        // no longer change.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (!this.name_.isEmpty()) {
            // A string field adds a tag byte, a varint length and its UTF-8 bytes, e.g. company
            // "Acme" adds 1 + 1 + 4 = 6.
            i = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        if (!this.email_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(2, getEmail());
        }
        if (!this.company_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(3, getCompany());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InEventContact();
            // A non-null answer reports the message as initialized; no field is required.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new InEventContactBuilder();
            // A non-empty value from other replaces the current one; an empty one leaves it
            // unchanged.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                InEventContact other = (InEventContact) arg1;
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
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
                        // Tags are number*8+2 for these strings, so 10, 18 and 26 map to name,
                        // email and company; 0 means end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.email_ = input.readStringRequireUtf8();
                        } else if (tag != 26) {
                            // Unknown tags are skipped; a false from skipField stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.company_ = input.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors become a RuntimeException holding the partly parsed message; I/O
                        // errors are first wrapped as a protocol buffer error.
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
                // Double-checked locking keeps a single shared parser without locking on every
                // call.
                if (PARSER == null) {
                    synchronized (InEventContact.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Returned after a stream merge and for GET_DEFAULT_INSTANCE; merged values stay in this.
        return DEFAULT_INSTANCE;
    }
}
