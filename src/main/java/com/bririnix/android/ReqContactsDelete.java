/*
 * Request with a repeated list of 64-bit contact ids at field 1. The list starts as the shared
 * empty long list and is replaced with a mutable copy just before the first addition, whether from
 * the Builder or the parser. MAKE_IMMUTABLE freezes it again. Ids are written unpacked, one tag
 * per value, yet the parser accepts both unpacked entries and packed runs, appending in the order
 * read. An empty list serializes to zero bytes.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

public final class ReqContactsDelete extends GeneratedMessageLite<ReqContactsDelete, ReqContactsDelete.Builder> implements ReqContactsDeleteOrBuilder {
    private static volatile com.google.protobuf.Parser<ReqContactsDelete> PARSER;
    private static final ReqContactsDelete defaultInstance;
    /**
     * Starts out shared and unmodifiable; every add path first swaps in a mutable copy via
     * ensureContactIdsIsMutable or an inline check.
     */
    private com.google.protobuf.Internal.LongList contactIds_ = GeneratedMessageLite.emptyLongList();

    static {
        ReqContactsDelete reqContactsDelete = new ReqContactsDelete();
        defaultInstance = reqContactsDelete;
        reqContactsDelete.makeImmutable();
    }

    private ReqContactsDelete() {
    }

    public static ReqContactsDelete getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * The runtime's addAll appends each element in iteration order; duplicates are kept.
     */
    private void addAllContactIds(Iterable<? extends Long> iterable) {
        ensureContactIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.contactIds_);
    }

    public List<Long> getContactIdsList() {
        // Returns the field itself, not a copy.
        return this.contactIds_;
    }

    private void ensureContactIdsIsMutable() {
        // Copies only when the current list is unmodifiable, so repeated adds reuse one copy.
        if (!this.contactIds_.isModifiable()) {
            this.contactIds_ = GeneratedMessageLite.mutableCopy(this.contactIds_);
        }
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqContactsDelete> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int dataSize = 0;
        // Example: ids 1 and 300 take 1 and 2 varint bytes, so dataSize is 3 and the total with
        // tags is 5.
        for (int i = 0; i < this.contactIds_.size(); i++) {
            dataSize += CodedOutputStream.computeInt64SizeNoTag(this.contactIds_.getLong(i));
        }
        // One tag byte per element.
        int size = 0 + dataSize + (getContactIdsList().size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Its only effect here is filling the size cache; the returned value is not used.
        getSerializedSize();
        for (int i = 0; i < this.contactIds_.size(); i++) {
            // Writes each id with its own field-1 tag, unpacked, matching the per-element tag
            // count in getSerializedSize.
            codedOutputStream.writeInt64(1, this.contactIds_.getLong(i));
        }
    }

    // Dispatches the protobuf-lite lifecycle operations.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqContactsDelete();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Freezes the list so the built message can't be changed through
                // getContactIdsList.
                this.contactIds_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                // For a merge, the other message's ids are appended after this message's.
                this.contactIds_ = ((GeneratedMessageLite.Visitor) arg0).visitLongList(this.contactIds_, ((ReqContactsDelete) arg1).contactIds_);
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
                            // Tag 8 is a single unpacked id (field 1 as a varint); the list is
                            // copied before the first add.
                            if (!this.contactIds_.isModifiable()) {
                                this.contactIds_ = GeneratedMessageLite.mutableCopy(this.contactIds_);
                            }
                            this.contactIds_.addLong(input.readInt64());
                        } else if (tag == 10) {
                            // Packed encoding: a length-delimited run of values.
                            int oldLimit = input.pushLimit(input.readRawVarint32());
                            // Copies only when the run holds bytes, so an empty packed run leaves
                            // the shared list alone.
                            if (!this.contactIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                this.contactIds_ = GeneratedMessageLite.mutableCopy(this.contactIds_);
                            }
                            // Reads varints until the pushed limit; a length of 3 covering the
                            // encodings of 1 and 300 adds two ids.
                            while (input.getBytesUntilLimit() > 0) {
                                this.contactIds_.addLong(input.readInt64());
                            }
                            // Restores the outer limit so reading resumes after the run.
                            input.popLimit(oldLimit);
                        } else if (!input.skipField(tag)) {
                            // An end-group tag makes skipField return false and ends this message;
                            // other unknown fields are skipped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors surface unchecked, carrying the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            // The stream case falls through to here when its loop ends, returning the default
            // instance.
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                // Double-checked creation: only a null read takes the class lock, and the read
                // inside it ensures a single parser.
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (ReqContactsDelete.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<ReqContactsDelete> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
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

    public static final class Builder extends GeneratedMessageLite.Builder<ReqContactsDelete, Builder> implements ReqContactsDeleteOrBuilder {
        private Builder() {
            super(ReqContactsDelete.defaultInstance);
        }

        public Builder addAllContactIds(Iterable<? extends Long> iterable) {
            // copyOnWrite comes first so previously built messages keep their ids.
            copyOnWrite();
            ((ReqContactsDelete) this.instance).addAllContactIds(iterable);
            return this;
        }
    }
}
