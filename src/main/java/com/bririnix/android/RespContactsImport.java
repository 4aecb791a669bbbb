/*
 * Carries the reply to a contact import as two repeated lists: imported contacts as field 1 and
 * users as field 2, each element encoded as a separate length-delimited entry. writeTo and
 * getSerializedSize walk both lists in field order, while the stream parser appends entries as
 * they arrive, copying a list to a mutable one on its first addition. MAKE_IMMUTABLE freezes both
 * lists so a built message, and the lists its getters return, cannot change afterwards. The single
 * default instance underlies the builder and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class RespContactsImport extends GeneratedMessageLite<RespContactsImport, RespContactsImport.Builder> implements RespContactsImportOrBuilder {
    private static final RespContactsImport defaultInstance = new RespContactsImport();
    private static volatile Parser<RespContactsImport> PARSER;
    /**
     * Begins as the shared empty list, which rejects additions, so parsing replaces it with a
     * mutable copy before the first add.
     */
    private Internal.ProtobufList<ImportedContact> importedContacts_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<User> users_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<RespContactsImport, Builder> implements RespContactsImportOrBuilder {
        private Builder() {
            super(RespContactsImport.defaultInstance);
        }
    }

    static {
        // Freezing at class load keeps the shared default and its empty lists unchanged by later
        // merges.
        defaultInstance.makeImmutable();
    }

    private RespContactsImport() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int i;
        // Each contact is written with its own tag and length. Entries for the two lists are not
        // interleaved on output, though the parser would accept them interleaved.
        for (i = 0; i < this.importedContacts_.size(); i++) {
            output.writeMessage(1, this.importedContacts_.get(i));
        }
        for (i = 0; i < this.users_.size(); i++) {
            output.writeMessage(2, this.users_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // A size other than -1 was cached by an earlier call and is returned without walking the
        // lists.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // For example, two imported contacts of 8 bytes each and one user of 30 bytes give 2 × (1
        // + 1 + 8) + (1 + 1 + 30) = 52 bytes.
        for (int i = 0; i < this.importedContacts_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.importedContacts_.get(i));
        }
        for (int i2 = 0; i2 < this.users_.size(); i2++) {
            size += CodedOutputStream.computeMessageSize(2, this.users_.get(i2));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Gives out the internal list with no copy. Once the message is frozen, writes through it
     * throw.
     */
    public List<ImportedContact> getImportedContactsList() {
        return this.importedContacts_;
    }

    public List<User> getUsersList() {
        return this.users_;
    }

    public static RespContactsImport getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespContactsImport> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RespContactsImport();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Both lists are frozen because the getters expose them directly, and the cached
                // size assumes they stay fixed.
                this.importedContacts_.makeImmutable();
                this.users_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RespContactsImport other = (RespContactsImport) arg1;
                // Merging appends other's entries after this message's own, list by list. Nothing
                // is deduplicated.
                this.importedContacts_ = visitor.visitList(this.importedContacts_, other.importedContacts_);
                this.users_ = visitor.visitList(this.users_, other.users_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 and tag 18 is field 2, both with the
                            // length-delimited wire type.
                            if (tag == 10) {
                                // Copies the list only when it is not modifiable, so the default's
                                // shared empty list is never changed.
                                if (!this.importedContacts_.isModifiable()) {
                                    this.importedContacts_ = GeneratedMessageLite.mutableCopy(this.importedContacts_);
                                }
                                this.importedContacts_.add(input.readMessage(ImportedContact.parser(), extensionRegistry));
                            } else if (tag == 18) {
                                if (!this.users_.isModifiable()) {
                                    this.users_ = GeneratedMessageLite.mutableCopy(this.users_);
                                }
                                this.users_.add(input.readMessage(User.parser(), extensionRegistry));
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod cannot throw checked exceptions. The
                        // message holds the entries read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked creation under the class lock, with the volatile field publishing
                // the finished parser.
                if (PARSER == null) {
                    synchronized (RespContactsImport.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Shared return for GET_DEFAULT_INSTANCE and a completed stream merge.
        return defaultInstance;
    }
}
