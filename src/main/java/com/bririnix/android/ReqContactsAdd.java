/*
 * Request with one 64-bit contact id at field 1, in protobuf-lite form. Zero is the unset value
 * throughout: it adds no bytes, is not written, and counts as absent when two messages are merged.
 * The Builder sets the id on a copied instance. Parsing through the shared parser reads varint ids
 * from the stream, with the last occurrence winning.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqContactsAdd extends GeneratedMessageLite<ReqContactsAdd, ReqContactsAdd.Builder> implements ReqContactsAddOrBuilder {
    private static volatile com.google.protobuf.Parser<ReqContactsAdd> PARSER;
    /**
     * Frozen empty message used as prototype for builders and the parser, and returned for
     * GET_DEFAULT_INSTANCE.
     */
    private static final ReqContactsAdd defaultInstance;
    private long contactId_;

    static {
        ReqContactsAdd reqContactsAdd = new ReqContactsAdd();
        defaultInstance = reqContactsAdd;
        reqContactsAdd.makeImmutable();
    }

    private ReqContactsAdd() {
    }

    public static ReqContactsAdd getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Private; reached only through Builder.setContactId after copyOnWrite.
     */
    private void setContactId(long contactId) {
        this.contactId_ = contactId;
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqContactsAdd> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // Cached after the first computation; -1 marks it as not yet known.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        long contactId = this.contactId_;
        if (contactId != 0) {
            // Example: id 300 takes 1 tag byte plus a 2-byte varint, so 3; a negative id is
            // sign-extended to 64 bits and takes a 10-byte varint, so 11.
            size = 0 + CodedOutputStream.computeInt64Size(1, contactId);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Skipped at zero under the same rule as getSerializedSize, so both agree on the length.
        long contactId = this.contactId_;
        if (contactId != 0) {
            codedOutputStream.writeInt64(1, contactId);
        }
    }

    // Dispatches the protobuf-lite lifecycle operations.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqContactsAdd();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqContactsAdd other = (ReqContactsAdd) arg1;
                long thisId = this.contactId_;
                boolean thisSet = thisId != 0;
                long otherId = other.contactId_;
                // The first and third arguments are presence flags derived from non-zero, so a
                // merge from a message whose id is 0 keeps this id.
                this.contactId_ = visitor.visitLong(thisSet, thisId, otherId != 0, otherId);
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
                        } else if (tag == 8) {
                            // Tag 8 is field 1 as a varint (1 shifted left 3, plus 0); each
                            // occurrence overwrites the id.
                            this.contactId_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            // Ends the message on an end-group tag, where skipField returns false;
                            // other unknown fields are discarded.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps parse errors unchecked with the partly read message attached,
                        // since dynamicMethod can't throw checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The read loop ends without returning, so this case is reached by fall-through and
            // returns the default instance.
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Checks the volatile field before locking and again inside the lock, so at most
                // one parser is created even when threads race.
                if (PARSER == null) {
                    synchronized (ReqContactsAdd.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                // PARSER is only ever assigned a new parser and never cleared, so this read
                // returns non-null.
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReqContactsAdd, Builder> implements ReqContactsAddOrBuilder {
        /**
         * copyOnWrite runs first, so messages already built from this builder keep their id.
         */
        public Builder setContactId(long contactId) {
            copyOnWrite();
            ((ReqContactsAdd) this.instance).setContactId(contactId);
            return this;
        }

        private Builder() {
            super(ReqContactsAdd.defaultInstance);
        }
    }
}
