/*
 * Holds a request message that carries a list of 64-bit ids, and converts it to and from the
 * protobuf wire format using the lite runtime. The static block builds a frozen default instance
 * once. newBuilder starts from that instance, and the Builder's copyOnWrite gives each edit its
 * own mutable copy before addAllIds appends through the private method. Parsing accepts field 2 in
 * both its unpacked and packed forms and puts both into the same list. getSerializedSize and
 * writeTo always emit the unpacked form, with one tag per id.
 */
package com.bririnix.android;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

public final class ReqEventsGet extends
        GeneratedMessageLite<ReqEventsGet, ReqEventsGet.Builder> implements
        ReqEventsGetOrBuilder {
    /**
     * A new message starts with the shared empty immutable long list. ensureIdsIsMutable or the
     * parser swaps it for a mutable copy before any add.
     */
    private ReqEventsGet() {
        this.ids = GeneratedMessageLite.emptyLongList();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqEventsGet, Builder> implements
            ReqEventsGetOrBuilder {
        private Builder() {
            super(ReqEventsGet.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs first so that a message already returned by build is not changed by
         * later additions.
         */
        public Builder addAllIds(final Iterable<? extends Long> values) {
            this.copyOnWrite();
            ((ReqEventsGet) this.instance).addAllIds(values);
            return this;
        }

    }

    /**
     * Frozen in the static block below. It seeds newBuilder and the parser, and dynamicMethod
     * returns it as its fallback value.
     */
    private static final ReqEventsGet DEFAULT_INSTANCE;

    public static ReqEventsGet getDefaultInstance() {
        return ReqEventsGet.DEFAULT_INSTANCE;
    }

    /**
     * Created lazily under double-checked locking in GET_PARSER. The field is volatile so other
     * threads see the parser only once it is fully built.
     */
    private static volatile com.google.protobuf.Parser<ReqEventsGet> PARSER;
    private Internal.LongList ids;

    public static ReqEventsGet.Builder newBuilder() {
        return ReqEventsGet.DEFAULT_INSTANCE.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqEventsGet> parser() {
        return ReqEventsGet.DEFAULT_INSTANCE.getParserForType();
    }

    static {
        (DEFAULT_INSTANCE = new ReqEventsGet()).makeImmutable();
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
            return new ReqEventsGet();
        }
        // Returns the non-null default instance whatever arguments are passed.
        case IS_INITIALIZED:
            return ReqEventsGet.DEFAULT_INSTANCE;
        // Freezes the id list, so getIdsList on a built or default message hands out a list that
        // rejects changes.
        case MAKE_IMMUTABLE: {
            this.ids.makeImmutable();
            return null;
        }
        case NEW_BUILDER: {
            return new ReqEventsGet.Builder();
        }
        // Merges other into this message. The visitor decides how the two id lists combine, and
        // its result replaces this.ids.
        case VISIT: {
            final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            final ReqEventsGet other = (ReqEventsGet) arg1;
            this.ids = visitor.visitLongList(this.ids, other.ids);
            final GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
            return this;
        }
        case MERGE_FROM_STREAM: {
            final CodedInputStream input = (CodedInputStream) arg0;
            final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
                try {
                    // A tag is the field number shifted left by three, plus the wire type. A tag
                    // of 0 means end of input.
                    final int tag = input.readTag();
                    switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    // Tag 16 is field 2 with varint wire type (2<<3|0). Each such tag carries one
                    // id, and the list is copied into a mutable one on first use.
                    case 16: {
                        if (!this.ids.isModifiable()) {
                            this.ids = GeneratedMessageLite.mutableCopy(this.ids);
                        }
                        this.ids.addLong(input.readInt64());
                        continue;
                    }
                    // Tag 18 is field 2 length-delimited (2<<3|2). The varint length becomes a
                    // limit, so the loop reads ids only up to it, and popLimit restores the outer
                    // limit. A zero-length block skips the copy and leaves the list untouched.
                    case 18: {
                        // packed encoding of the same field
                        final int limit = input.pushLimit(input.readRawVarint32());
                        if (!this.ids.isModifiable() && input.getBytesUntilLimit() > 0) {
                            this.ids = GeneratedMessageLite.mutableCopy(this.ids);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.ids.addLong(input.readInt64());
                        }
                        input.popLimit(limit);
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
                    // message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e2) {
                    // Other I/O errors are first turned into InvalidProtocolBufferException, so
                    // the RuntimeException always wraps the same exception type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
            }
            break;
        }
        case GET_DEFAULT_INSTANCE:
            break;
        case GET_PARSER: {
            if (ReqEventsGet.PARSER == null) {
                synchronized (ReqEventsGet.class) {
                    if (ReqEventsGet.PARSER == null) {
                        ReqEventsGet.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(ReqEventsGet.DEFAULT_INSTANCE);
                    }
                }
            }
            return ReqEventsGet.PARSER;
        }
        default:
            throw new UnsupportedOperationException();
        }
        return ReqEventsGet.DEFAULT_INSTANCE;
    }

    public List<Long> getIdsList() {
        return this.ids;
    }

    /**
     * Replaces a frozen list with a mutable copy. After the copy isModifiable is true, so later
     * calls do nothing.
     */
    private void ensureIdsIsMutable() {
        if (!this.ids.isModifiable()) {
            this.ids = GeneratedMessageLite.mutableCopy(this.ids);
        }
    }

    private void addAllIds(final Iterable<? extends Long> values) {
        this.ensureIdsIsMutable();
        AbstractMessageLite.addAll(values, this.ids);
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 marks a size not yet computed. Each
     * id costs its varint length plus one tag byte, because field 2 fits in a one-byte tag. For
     * ids {1, 300} that is 1 + 2 data bytes plus 2 tag bytes, 5 in all. A negative id costs 10
     * data bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.ids.size(); ++i) {
            dataSize += CodedOutputStream.computeInt64SizeNoTag(this.ids.getLong(i));
        }
        size = 0 + dataSize;
        final int tagsSize = 1 * this.getIdsList().size();
        return this.memoizedSerializedSize = size + tagsSize;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Computes and caches the size before writing. The bytes written match that size, because
        // each id goes out as its own field-2 varint with no packing.
        this.getSerializedSize();
        for (int i = 0; i < this.ids.size(); ++i) {
            output.writeInt64(2, this.ids.getLong(i));
        }
    }

}
