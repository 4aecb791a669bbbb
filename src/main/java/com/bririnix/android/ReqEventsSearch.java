/*
 * Holds a search request of seven fields: a nested Peer message, a query string and five 64-bit
 * numbers. It converts the request to and from the protobuf wire format with the lite runtime. A
 * frozen default instance seeds newBuilder and the parser, and each Builder setter calls
 * copyOnWrite and then the matching private setter on its own copy. A zero number, an empty query
 * or a null peer counts as unset: it is skipped when sizing and writing, is flagged as unset to
 * the merge visitor, and reads back as the default. Parsing fills fields by tag and merges a
 * repeated peer onto the one already read.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqEventsSearch extends
        GeneratedMessageLite<ReqEventsSearch, ReqEventsSearch.Builder> implements
        ReqEventsSearchOrBuilder {
    /**
     * query starts as the empty string, not null, so the isEmpty checks in sizing, writing and
     * merging never meet null. The numbers default to zero and peer to null.
     */
    private ReqEventsSearch() {
        this.query = "";
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqEventsSearch, Builder> implements
            ReqEventsSearchOrBuilder {
        private Builder() {
            super(ReqEventsSearch.DEFAULT_INSTANCE);
        }

        /**
         * The private setPeer rejects null with a NullPointerException, after copyOnWrite has
         * already run. setQuery treats null the same way.
         */
        public Builder setPeer(final Peer value) {
            this.copyOnWrite();
            ((ReqEventsSearch) this.instance).setPeer(value);
            return this;
        }

        public Builder setQuery(final String value) {
            this.copyOnWrite();
            ((ReqEventsSearch) this.instance).setQuery(value);
            return this;
        }

        /**
         * The numeric setters accept any long, negatives included. Storing 0 makes the field
         * unset, so it is neither sized nor written.
         */
        public Builder setStartTime(final long value) {
            this.copyOnWrite();
            ((ReqEventsSearch) this.instance).setStartTime(value);
            return this;
        }

        public Builder setEndTime(final long value) {
            this.copyOnWrite();
            ((ReqEventsSearch) this.instance).setEndTime(value);
            return this;
        }

        public Builder setPageOffset(final long value) {
            this.copyOnWrite();
            ((ReqEventsSearch) this.instance).setPageOffset(value);
            return this;
        }

        public Builder setPageSize(final long value) {
            this.copyOnWrite();
            ((ReqEventsSearch) this.instance).setPageSize(value);
            return this;
        }

        public Builder setCategoryId(final long value) {
            this.copyOnWrite();
            ((ReqEventsSearch) this.instance).setCategoryId(value);
            return this;
        }
    }

    /**
     * Frozen in the static block below. It seeds newBuilder and the parser, and dynamicMethod
     * returns it as its fallback value.
     */
    private static final ReqEventsSearch DEFAULT_INSTANCE;

    public static ReqEventsSearch getDefaultInstance() {
        return ReqEventsSearch.DEFAULT_INSTANCE;
    }

    /**
     * Created lazily under double-checked locking in GET_PARSER. The field is volatile so other
     * threads see the parser only once it is fully built.
     */
    private static volatile com.google.protobuf.Parser<ReqEventsSearch> PARSER;
    /**
     * Null means no peer was set or parsed. getPeer hides this by returning Peer's default
     * instance, but sizing and writing test the field itself.
     */
    private Peer peer;
    private String query;
    private long startTime;
    private long endTime;
    private long pageOffset;
    private long pageSize;
    private long categoryId;

    public static Builder newBuilder() {
        return ReqEventsSearch.DEFAULT_INSTANCE.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqEventsSearch> parser() {
        return ReqEventsSearch.DEFAULT_INSTANCE.getParserForType();
    }

    public Peer getPeer() {
        return (this.peer == null) ? Peer.getDefaultInstance() : this.peer;
    }

    private void setPeer(final Peer value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.peer = value;
    }

    public String getQuery() {
        return this.query;
    }

    /**
     * Throwing on null keeps query non-null for the isEmpty checks elsewhere.
     */
    private void setQuery(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.query = value;
    }

    private void setStartTime(final long value) {
        this.startTime = value;
    }

    private void setEndTime(final long value) {
        this.endTime = value;
    }

    private void setPageOffset(final long value) {
        this.pageOffset = value;
    }

    private void setPageSize(final long value) {
        this.pageSize = value;
    }

    private void setCategoryId(final long value) {
        this.categoryId = value;
    }

    static {
        (DEFAULT_INSTANCE = new ReqEventsSearch()).makeImmutable();
    }

    /**
     * Single dispatch point the lite runtime calls for each generic operation. Cases that break
     * out of the switch return the default instance at the end.
     */
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method,
            final Object arg0, final Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE: {
            return new ReqEventsSearch();
        }
        case IS_INITIALIZED:
            return ReqEventsSearch.DEFAULT_INSTANCE;
        // Nothing needs freezing, because the fields are a message, a string and primitives, with
        // no mutable lists.
        case MAKE_IMMUTABLE: {
            return null;
        }
        case NEW_BUILDER: {
            return new ReqEventsSearch.Builder();
        }
        case VISIT: {
            final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            final ReqEventsSearch other = (ReqEventsSearch) arg1;
            // Each visit call gets both values plus a flag for whether each one is set. The flag
            // means non-null for peer, non-empty for query and non-zero for the five numbers, so
            // the visitor can treat defaults as absent.
            this.peer = visitor.visitMessage(this.peer, other.peer);
            this.query = visitor.visitString(!this.query.isEmpty(), this.query, !other.query.isEmpty(), other.query);
            this.startTime = visitor.visitLong(this.startTime != 0L, this.startTime, other.startTime != 0L, other.startTime);
            this.endTime = visitor.visitLong(this.endTime != 0L, this.endTime, other.endTime != 0L, other.endTime);
            this.pageOffset = visitor.visitLong(this.pageOffset != 0L, this.pageOffset, other.pageOffset != 0L, other.pageOffset);
            this.pageSize = visitor.visitLong(this.pageSize != 0L, this.pageSize, other.pageSize != 0L, other.pageSize);
            this.categoryId = visitor.visitLong(this.categoryId != 0L, this.categoryId, other.categoryId != 0L, other.categoryId);
            final GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
            return this;
        }
        case MERGE_FROM_STREAM: {
            final CodedInputStream input = (CodedInputStream) arg0;
            final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
                try {
                    final int tag = input.readTag();
                    switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    // Tag 10 is field 1 length-delimited (1<<3|2). If a peer is already present,
                    // the newly read one is merged onto a builder of the old one, so repeated
                    // occurrences combine through Peer's own merge instead of replacing each
                    // other.
                    case 10: {
                        Peer.Builder subBuilder = null;
                        if (this.peer != null) {
                            subBuilder = this.peer.toBuilder();
                        }
                        this.peer = input.readMessage(Peer.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.peer);
                            this.peer = subBuilder.buildPartial();
                        }
                        continue;
                    }
                    // Tag 18 is field 2 length-delimited. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8.
                    case 18: {
                        this.query = input.readStringRequireUtf8();
                        continue;
                    }
                    // Tags 24 through 56 step by 8 for fields 3 to 7 with varint wire type
                    // (field<<3|0). A later occurrence of a field overwrites the earlier value.
                    case 24: {
                        this.startTime = input.readInt64();
                        continue;
                    }
                    case 32: {
                        this.endTime = input.readInt64();
                        continue;
                    }
                    case 40: {
                        this.pageOffset = input.readInt64();
                        continue;
                    }
                    case 48: {
                        this.pageSize = input.readInt64();
                        continue;
                    }
                    case 56: {
                        this.categoryId = input.readInt64();
                        continue;
                    }
                    // Unknown fields are skipped and dropped. skipField returns false on an
                    // end-group tag, which also ends parsing.
                    default: {
                        if (input.skipField(tag)) {
                            continue;
                        }
                        done = true;
                        continue;
                    }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors surface as unchecked exceptions that carry this partly filled
                    // message. Other I/O errors are first turned into
                    // InvalidProtocolBufferException.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e2) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
            }
            break;
        }
        case GET_DEFAULT_INSTANCE:
            break;
        case GET_PARSER: {
            if (ReqEventsSearch.PARSER == null) {
                synchronized (ReqEventsSearch.class) {
                    if (ReqEventsSearch.PARSER == null) {
                        ReqEventsSearch.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(ReqEventsSearch.DEFAULT_INSTANCE);
                    }
                }
            }
            return ReqEventsSearch.PARSER;
        }
        default:
            throw new UnsupportedOperationException();
        }
        return ReqEventsSearch.DEFAULT_INSTANCE;
    }

    /**
     * Adds the tagged size of each set field in field order and caches the total, where -1 marks a
     * size not yet computed. For example, query "ab" costs 1 tag + 1 length + 2 bytes = 4, and
     * startTime 1 costs 1 tag + 1 varint = 2, so the total is 6.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.peer != null) {
            // computeMessageSize counts the tag, the length prefix and Peer's own serialized size.
            size += CodedOutputStream.computeMessageSize(1, this.getPeer());
        }
        if (!this.query.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.getQuery());
        }
        final long startTime = this.startTime;
        if (startTime != 0L) {
            size += CodedOutputStream.computeInt64Size(3, startTime);
        }
        final long endTime = this.endTime;
        if (endTime != 0L) {
            size += CodedOutputStream.computeInt64Size(4, endTime);
        }
        final long pageOffset = this.pageOffset;
        if (pageOffset != 0L) {
            size += CodedOutputStream.computeInt64Size(5, pageOffset);
        }
        final long pageSize = this.pageSize;
        if (pageSize != 0L) {
            size += CodedOutputStream.computeInt64Size(6, pageSize);
        }
        final long categoryId = this.categoryId;
        if (categoryId != 0L) {
            size += CodedOutputStream.computeInt64Size(7, categoryId);
        }
        return this.memoizedSerializedSize = size;
    }

    /**
     * Writes the same fields, under the same conditions and in the same field order as
     * getSerializedSize, so the output length equals the size it reports. The peer goes out behind
     * its length prefix.
     */
    @Override
    public void writeTo(final CodedOutputStream output)
            throws IOException {
        if (this.peer != null) {
            output.writeMessage(1, this.getPeer());
        }
        if (!this.query.isEmpty()) {
            output.writeString(2, this.getQuery());
        }
        final long startTime = this.startTime;
        if (startTime != 0L) {
            output.writeInt64(3, startTime);
        }
        final long endTime = this.endTime;
        if (endTime != 0L) {
            output.writeInt64(4, endTime);
        }
        final long pageOffset = this.pageOffset;
        if (pageOffset != 0L) {
            output.writeInt64(5, pageOffset);
        }
        final long pageSize = this.pageSize;
        if (pageSize != 0L) {
            output.writeInt64(6, pageSize);
        }
        final long categoryId = this.categoryId;
        if (categoryId != 0L) {
            output.writeInt64(7, categoryId);
        }
    }

}
