/*
 * Carries one client id string and one 64-bit contact id as a protobuf lite message, written as
 * fields 1 and 2 and read back by the parse branch of dynamicMethod. No setter exists in this
 * class or its builder, so inside it the fields change only by parsing or by merging another
 * message. getSerializedSize caches its result, and the parser is built on first request and then
 * reused.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Pairs a client id with a numeric contact id. An empty client id and a zero id count as unset and are
 * never written, so an id of 0 cannot be sent as a real value.
 */
public final class ImportedContact extends GeneratedMessageLite<ImportedContact, ImportedContact.ImportedContactBuilder> implements ImportedContactOrBuilder {
    private static final ImportedContact DEFAULT_INSTANCE;
    /**
     * Created lazily under the class lock in dynamicMethod; volatile makes the finished parser
     * visible to other threads.
     */
    private static volatile Parser<ImportedContact> PARSER;
    private long contactId_;
    private String clientId_ = "";

    public static final class ImportedContactBuilder extends GeneratedMessageLite.Builder<ImportedContact, ImportedContactBuilder> implements ImportedContactOrBuilder {
        private ImportedContactBuilder() {
            super(ImportedContact.DEFAULT_INSTANCE);
        }
    }

    static {
        ImportedContact importedContact = new ImportedContact();
        DEFAULT_INSTANCE = importedContact;
        importedContact.makeImmutable();
    }

    private ImportedContact() {
    }

    public static Parser<ImportedContact> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Field 1 is the client id and field 2 is the contact id. This order and these numbers must match
     * getSerializedSize and the tags read in dynamicMethod.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.clientId_.isEmpty()) {
            output.writeString(1, getClientId());
        }
        // int64 is written as a plain varint, so a negative id takes the full ten bytes.
        long j = this.contactId_;
        if (j != 0) {
            output.writeInt64(2, j);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; afterwards the stored size is returned directly.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (!this.clientId_.isEmpty()) {
            i = 0 + CodedOutputStream.computeStringSize(1, getClientId());
        }
        long j = this.contactId_;
        if (j != 0) {
            // For example an id of 300 needs a one-byte tag and a two-byte varint, 3 bytes in all.
            i += CodedOutputStream.computeInt64Size(2, j);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public String getClientId() {
        return this.clientId_;
    }

    public long getContactId() {
        return this.contactId_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean z = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImportedContact();
            // A non-null answer means initialized; neither field is required.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ImportedContactBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ImportedContact other = (ImportedContact) arg1;
                // Presence is judged as non-empty for the client id and nonzero for the contact id.
                this.clientId_ = visitor.visitString(!this.clientId_.isEmpty(), this.clientId_, !other.clientId_.isEmpty(), other.clientId_);
                this.contactId_ = visitor.visitLong(this.contactId_ != 0, this.contactId_, other.contactId_ != 0, other.contactId_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!z) {
                    try {
                        // Field 1 as a length-delimited string gives tag 10 (1*8+2) and field 2 as
                        // a varint gives 16 (2*8+0); 0 signals the end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            z = true;
                        } else if (tag == 10) {
                            this.clientId_ = input.readStringRequireUtf8();
                        } else if (tag != 16) {
                            // Unrecognized tags are skipped; a false from skipField, as at an
                            // end-group tag, ends the loop.
                            if (!input.skipField(tag)) {
                                z = true;
                            }
                        } else {
                            this.contactId_ = input.readInt64();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave the loop as a RuntimeException carrying the partly parsed
                        // message; I/O errors are first turned into a protocol buffer error.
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
                // Double-checked locking: only the first caller builds the parser, and later calls
                // skip the lock.
                if (PARSER == null) {
                    synchronized (ImportedContact.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Returned after a stream merge and for GET_DEFAULT_INSTANCE; merged data stays in this.
        return DEFAULT_INSTANCE;
    }
}
