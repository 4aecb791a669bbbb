/*
 * Request wrapping one ImportContact at field 1, in protobuf-lite form. The contact is set only
 * through the Builder, which copies the wrapped instance first and rejects null. It is read back
 * through getContact, which substitutes ImportContact's default when the field is unset. The
 * runtime's dynamicMethod supplies blank instances, merges through a visitor and parses from a
 * stream, where repeated field-1 entries fold into one contact. An unset contact serializes to
 * zero bytes.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqContactsCreate extends GeneratedMessageLite<ReqContactsCreate, ReqContactsCreate.Builder> implements ReqContactsCreateOrBuilder {
    private static volatile com.google.protobuf.Parser<ReqContactsCreate> PARSER;
    private static final ReqContactsCreate defaultInstance;
    /**
     * Null means unset; sizing and writing test this field directly, while getContact never
     * returns null.
     */
    private ImportContact contact_;

    static {
        ReqContactsCreate reqContactsCreate = new ReqContactsCreate();
        defaultInstance = reqContactsCreate;
        reqContactsCreate.makeImmutable();
    }

    private ReqContactsCreate() {
    }

    public static ReqContactsCreate getDefaultInstance() {
        return defaultInstance;
    }

    public ImportContact getContact() {
        ImportContact importContact = this.contact_;
        return importContact == null ? ImportContact.getDefaultInstance() : importContact;
    }

    /**
     * A null argument throws NullPointerException and leaves the current contact in place.
     */
    private void setContact(ImportContact importContact) {
        if (importContact != null) {
            this.contact_ = importContact;
            return;
        }
        throw new NullPointerException();
    }

    public static Builder newBuilder() {
        // Returns a Builder over the empty default; its first setter call copies that instance.
        return (Builder) defaultInstance.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqContactsCreate> parser() {
        // Every call yields the same lazily created parser from the GET_PARSER case.
        return defaultInstance.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.contact_ != null) {
            // Example: a contact encoding to 200 bytes needs 1 tag byte, a 2-byte length varint
            // and the body, so 203.
            size = 0 + CodedOutputStream.computeMessageSize(1, getContact());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Same condition as getSerializedSize, so the written bytes match the computed size.
        if (this.contact_ != null) {
            codedOutputStream.writeMessage(1, getContact());
        }
    }

    // Dispatches the protobuf-lite lifecycle operations.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqContactsCreate();
            case IS_INITIALIZED:
                return defaultInstance;
            // No list-valued field to freeze, so nothing is done.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                // For a merge, a set contact in the other message is combined with this one rather
                // than dropped.
                this.contact_ = (ImportContact) ((GeneratedMessageLite.Visitor) arg0).visitMessage(this.contact_, ((ReqContactsCreate) arg1).contact_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tagged fields until the end of input or an unknown end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1, length-delimited (1 shifted left 3, plus 2); an
                            // existing contact is held as a builder so the newly read one merges
                            // into it rather than replacing it.
                            ImportContact.ImportContactBuilder builder;
                            if (this.contact_ != null) {
                                builder = (ImportContact.ImportContactBuilder) this.contact_.toBuilder();
                            } else {
                                builder = null;
                            }
                            // The new contact is parsed on its own first, then folded into the
                            // earlier one below.
                            this.contact_ = (ImportContact) input.readMessage(ImportContact.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.contact_);
                                this.contact_ = (ImportContact) builder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            // A false result from skipField marks an end-group tag and stops
                            // reading; other unknown fields are dropped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions with the partial message
                        // attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other IO failures become InvalidProtocolBufferException before wrapping,
                        // giving callers one cause type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            // Reached by fall-through once the read loop ends, so stream merging returns the
            // default instance.
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                // Reads the volatile PARSER once without the lock; only a null result takes the
                // class lock, where it is read again so just one parser is created.
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (ReqContactsCreate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<ReqContactsCreate> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReqContactsCreate, Builder> implements ReqContactsCreateOrBuilder {
        private Builder() {
            super(ReqContactsCreate.defaultInstance);
        }

        public Builder setContact(ImportContact importContact) {
            // Copies the wrapped message first when builds may share it, so messages built earlier
            // are not changed.
            copyOnWrite();
            ((ReqContactsCreate) this.instance).setContact(importContact);
            return this;
        }
    }
}
