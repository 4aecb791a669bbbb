/*
 * Request with a repeated list of ImportContact messages at field 1 and a replaceExisting flag at
 * field 2. The contacts list begins as the shared empty list and is swapped for a mutable copy
 * before the first addition, whether from the Builder or the parser. MAKE_IMMUTABLE freezes it.
 * Each contact is written as its own length-delimited entry, and the flag is written only when
 * true. The runtime reaches creation, merging, parsing and parser lookup through dynamicMethod.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqContactsImport extends GeneratedMessageLite<ReqContactsImport, ReqContactsImport.Builder> implements ReqContactsImportOrBuilder {
    private static volatile com.google.protobuf.Parser<ReqContactsImport> PARSER;
    private static final ReqContactsImport defaultInstance;
    private int bitField0_;
    /**
     * Shared and unmodifiable at first; ensureContactsIsMutable or the parser's inline check
     * replaces it before any add.
     */
    private com.google.protobuf.Internal.ProtobufList<ImportContact> contacts_ = GeneratedMessageLite.emptyProtobufList();
    private boolean replaceExisting_;

    static {
        ReqContactsImport reqContactsImport = new ReqContactsImport();
        defaultInstance = reqContactsImport;
        reqContactsImport.makeImmutable();
    }

    private ReqContactsImport() {
    }

    public static ReqContactsImport getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Adds each contact in iteration order after making the list mutable; duplicates are kept.
     */
    private void addAllContacts(Iterable<? extends ImportContact> iterable) {
        ensureContactsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.contacts_);
    }

    private void ensureContactsIsMutable() {
        // Copies only once; later adds reuse the modifiable list.
        if (!this.contacts_.isModifiable()) {
            this.contacts_ = GeneratedMessageLite.mutableCopy(this.contacts_);
        }
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqContactsImport> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Example: contacts encoding to 4 and 130 bytes cost 1+1+4 = 6 and 1+2+130 = 133, so 139;
        // a true flag brings it to 141.
        for (int i = 0; i < this.contacts_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.contacts_.get(i));
        }
        boolean replaceExisting = this.replaceExisting_;
        if (replaceExisting) {
            size += CodedOutputStream.computeBoolSize(2, replaceExisting);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        for (int i = 0; i < this.contacts_.size(); i++) {
            // Same order and conditions as getSerializedSize, so the output length equals the
            // cached size.
            codedOutputStream.writeMessage(1, this.contacts_.get(i));
        }
        boolean replaceExisting = this.replaceExisting_;
        if (replaceExisting) {
            codedOutputStream.writeBool(2, replaceExisting);
        }
    }

    // Dispatches the protobuf-lite lifecycle operations.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqContactsImport();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Freezes the list so a built message can't gain or lose contacts.
                this.contacts_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqContactsImport other = (ReqContactsImport) arg1;
                // For a merge, the other message's contacts are appended after these.
                this.contacts_ = visitor.visitList(this.contacts_, other.contacts_);
                boolean thisReplace = this.replaceExisting_;
                boolean otherReplace = other.replaceExisting_;
                // Each value serves as its own presence flag, so only a true flag from the other
                // message replaces this one's.
                this.replaceExisting_ = visitor.visitBoolean(thisReplace, thisReplace, otherReplace, otherReplace);
                // The bit fields are OR-ed together only when the visitor is the merge visitor,
                // not for other visits.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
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
                            // Tag 10 is field 1, length-delimited; each entry becomes a separate
                            // list element, and the list is copied before the first add.
                            if (!this.contacts_.isModifiable()) {
                                this.contacts_ = GeneratedMessageLite.mutableCopy(this.contacts_);
                            }
                            this.contacts_.add((ImportContact) input.readMessage(ImportContact.parser(), extensionRegistry));
                        } else if (tag == 16) {
                            // Tag 16 is field 2 as a varint; the last occurrence wins.
                            this.replaceExisting_ = input.readBool();
                        } else if (!input.skipField(tag)) {
                            // An end-group tag makes skipField return false, ending the message;
                            // other unknown fields are dropped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked with the partial message, since dynamicMethod declares
                        // no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            // Reached by fall-through after the read loop, so stream merging returns the default
            // instance.
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                // Only a null read takes the class lock; re-reading inside it ensures a single
                // parser.
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (ReqContactsImport.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<ReqContactsImport> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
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

    public static final class Builder extends GeneratedMessageLite.Builder<ReqContactsImport, Builder> implements ReqContactsImportOrBuilder {
        private Builder() {
            super(ReqContactsImport.defaultInstance);
        }

        public Builder addAllContacts(Iterable<? extends ImportContact> iterable) {
            // copyOnWrite runs first so messages built earlier keep their contact list.
            copyOnWrite();
            ((ReqContactsImport) this.instance).addAllContacts(iterable);
            return this;
        }
    }
}
