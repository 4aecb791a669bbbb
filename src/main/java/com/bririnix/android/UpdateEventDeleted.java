/*
 * Carries a list of 64-bit ids (field 1) and a timestamp (field 3) as a protobuf-lite message. The
 * MERGE_FROM_STREAM case of dynamicMethod accepts ids either one varint per tag or as a single
 * packed, length-delimited block, and both forms append to the same LongList. writeTo always emits
 * the ids unpacked, and getSerializedSize counts bytes for that same layout. A zero timestamp is
 * treated as absent, so it is neither written nor counted.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

public  final class UpdateEventDeleted extends
        GeneratedMessageLite<
                UpdateEventDeleted, UpdateEventDeleted.Builder> implements
        UpdateEventDeletedOrBuilder {
    private static volatile com.google.protobuf.Parser<UpdateEventDeleted> PARSER;

    private UpdateEventDeleted() {
        // Starts from the shared empty LongList; parsing makes a mutable copy before the first id
        // is added.
        ids_ = GeneratedMessageLite.emptyLongList();
    }

    private com.google.protobuf.Internal.LongList ids_;

    /**
     * Exposes the primitive LongList through the List<Long> interface.
     */
    public List<Long> getIdsList() {
        return ids_;
    }

    /**
     * Zero means unset; writeTo and getSerializedSize skip it.
     */
    private long timestamp_;

    public long getTimestamp() {
        return timestamp_;
    }

    /**
     * Read and written only in VISIT, where a merge ORs in the other message's bits.
     */
    private int bitField0;

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing; the returned value is not used in this method.
        getSerializedSize();
        // One tag and one varint per id on field 1, in list order; an empty list writes nothing.
        for (int i = 0; i < ids_.size(); i++) {
            output.writeInt64(1, ids_.getLong(i));
        }
        if (timestamp_ != 0L) {
            output.writeInt64(3, timestamp_);
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached serialized size, -1 until computed
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Varint bytes of the id values alone. Small values take one byte, 300 takes two, and any
        // negative id takes ten.
        int dataSize = 0;
        for (int i = 0; i < ids_.size(); i++) {
            dataSize += CodedOutputStream
                    .computeInt64SizeNoTag(ids_.getLong(i));
        }
        size += dataSize;
        // One tag byte per id
        size += 1 * getIdsList().size();
        if (timestamp_ != 0L) {
            // computeInt64Size includes the tag byte, so a timestamp of 1 adds 2.
            size += CodedOutputStream
                    .computeInt64Size(3, timestamp_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdateEventDeleted, Builder> implements
            UpdateEventDeletedOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateEventDeleted();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the list needs freezing; timestamp_ is a primitive.
                ids_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UpdateEventDeleted other = (UpdateEventDeleted) arg1;
                ids_= visitor.visitLongList(ids_, other.ids_);
                // A nonzero value counts as present, so on a merge a nonzero timestamp from other
                // replaces this one.
                timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
                        other.timestamp_ != 0L, other.timestamp_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1 with varint wire type: a single unpacked id.
                            case 8: {
                                if (!ids_.isModifiable()) {
                                    ids_ = GeneratedMessageLite.mutableCopy(ids_);
                                }
                                ids_.addLong(input.readInt64());
                                break;
                            }
                            case 10: {
                                // Packed ids: read until the length limit is reached
                                int limit = input.pushLimit(input.readRawVarint32());
                                // The list is copied only when the block holds at least one byte,
                                // so an empty packed block leaves the list untouched.
                                if (!ids_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    ids_ = GeneratedMessageLite.mutableCopy(ids_);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ids_.addLong(input.readInt64());
                                }
                                // Restores the outer limit so that reading continues through the
                                // rest of the message.
                                input.popLimit(limit);
                                break;
                            }
                            case 24: {
                                // Tag 24 is field 3 as a varint; if it appears again, the later
                                // value overwrites the earlier one.
                                timestamp_ = input.readInt64();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped because dynamicMethod can't throw checked exceptions; the partly
                    // parsed message is attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached by fall-through after a finished parse; the parsed ids and timestamp
                // stay in this instance.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazy, double-checked creation of one shared parser built on the default
                // instance.
                if (PARSER == null) {    synchronized (UpdateEventDeleted.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<UpdateEventDeleted>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UpdateEventDeleted DEFAULT_INSTANCE;
    static {
        // Frozen at class load, with an empty id list and a zero timestamp.
        DEFAULT_INSTANCE = new UpdateEventDeleted();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateEventDeleted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UpdateEventDeleted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
