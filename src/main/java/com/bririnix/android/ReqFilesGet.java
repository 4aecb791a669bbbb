/*
 * Holds a request for a file by id, with an offset and a length, all 64-bit numbers. It converts
 * the request to and from the protobuf wire format with the lite runtime. A frozen default
 * instance seeds newBuilder and the parser, and each Builder setter runs copyOnWrite and then a
 * private setter on the builder's own copy. A value of zero counts as unset: it is left out of
 * sizing and writing, flagged as unset to the merge visitor, and reads back as zero.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqFilesGet extends
        GeneratedMessageLite<ReqFilesGet, ReqFilesGet.Builder> implements
        ReqFilesGetOrBuilder {
    /**
     * All three fields start at zero, the unset value.
     */
    private ReqFilesGet() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqFilesGet, Builder> implements
            ReqFilesGetOrBuilder {
        private Builder() {
            super(ReqFilesGet.DEFAULT_INSTANCE);
        }

        /**
         * The setters accept any long, negatives included. copyOnWrite runs first so that a
         * message built earlier keeps its values.
         */
        public Builder setFileId(final long value) {
            this.copyOnWrite();
            ((ReqFilesGet) this.instance).setFileId(value);
            return this;
        }

        public Builder setOffset(final long value) {
            this.copyOnWrite();
            ((ReqFilesGet) this.instance).setOffset(value);
            return this;
        }

        public Builder setLength(final long value) {
            this.copyOnWrite();
            ((ReqFilesGet) this.instance).setLength(value);
            return this;
        }
    }

    /**
     * Frozen in the static block below. It seeds newBuilder and the parser, and dynamicMethod
     * returns it as its fallback value.
     */
    private static final ReqFilesGet DEFAULT_INSTANCE;

    public static ReqFilesGet getDefaultInstance() {
        return ReqFilesGet.DEFAULT_INSTANCE;
    }

    /**
     * Created lazily under double-checked locking in GET_PARSER. The field is volatile so other
     * threads see the parser only once it is fully built.
     */
    private static volatile com.google.protobuf.Parser<ReqFilesGet> PARSER;
    private long fileId;
    private long offset;
    private long length;

    public static Builder newBuilder() {
        return ReqFilesGet.DEFAULT_INSTANCE.toBuilder();
    }

    public static com.google.protobuf.Parser<ReqFilesGet> parser() {
        return ReqFilesGet.DEFAULT_INSTANCE.getParserForType();
    }

    private void setFileId(final long value) {
        this.fileId = value;
    }

    private void setOffset(final long value) {
        this.offset = value;
    }

    private void setLength(final long value) {
        this.length = value;
    }

    static {
        (DEFAULT_INSTANCE = new ReqFilesGet()).makeImmutable();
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
            return new ReqFilesGet();
        }
        case IS_INITIALIZED:
            return ReqFilesGet.DEFAULT_INSTANCE;
        // Nothing needs freezing, because all fields are primitives.
        case MAKE_IMMUTABLE: {
            return null;
        }
        case NEW_BUILDER: {
            return new ReqFilesGet.Builder();
        }
        case VISIT: {
            final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            final ReqFilesGet other = (ReqFilesGet) arg1;
            // Each visitLong call gets both values with a flag for whether each is non-zero, so
            // the visitor can treat 0 as absent when merging other into this message.
            this.fileId = visitor.visitLong(this.fileId != 0L, this.fileId, other.fileId != 0L, other.fileId);
            this.offset = visitor.visitLong(this.offset != 0L, this.offset, other.offset != 0L, other.offset);
            this.length = visitor.visitLong(this.length != 0L, this.length, other.length != 0L, other.length);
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
                    // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type (field<<3|0).
                    // A later occurrence of a field overwrites the earlier value.
                    case 8: {
                        this.fileId = input.readInt64();
                        continue;
                    }
                    case 16: {
                        this.offset = input.readInt64();
                        continue;
                    }
                    case 24: {
                        this.length = input.readInt64();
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
            if (ReqFilesGet.PARSER == null) {
                synchronized (ReqFilesGet.class) {
                    if (ReqFilesGet.PARSER == null) {
                        ReqFilesGet.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(ReqFilesGet.DEFAULT_INSTANCE);
                    }
                }
            }
            return ReqFilesGet.PARSER;
        }
        default:
            throw new UnsupportedOperationException();
        }
        return ReqFilesGet.DEFAULT_INSTANCE;
    }

    /**
     * Sums the tagged size of each non-zero field and caches it, where -1 marks a size not yet
     * computed. For example, fileId 5, offset 0 and length 300 cost 1+1 bytes for field 1, nothing
     * for field 2 and 1+2 for field 3, 5 bytes in all. A negative value takes a 10-byte varint, 11
     * bytes with its tag.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        final long fileId = this.fileId;
        if (fileId != 0L) {
            size += CodedOutputStream.computeInt64Size(1, fileId);
        }
        final long offset = this.offset;
        if (offset != 0L) {
            size += CodedOutputStream.computeInt64Size(2, offset);
        }
        final long length = this.length;
        if (length != 0L) {
            size += CodedOutputStream.computeInt64Size(3, length);
        }
        return this.memoizedSerializedSize = size;
    }

    /**
     * Writes the non-zero fields in field order, under the same tests as getSerializedSize, so the
     * output length equals the size it reports. An all-zero message writes no bytes.
     */
    @Override
    public void writeTo(final CodedOutputStream output)
            throws IOException {
        final long fileId = this.fileId;
        if (fileId != 0L) {
            output.writeInt64(1, fileId);
        }
        final long offset = this.offset;
        if (offset != 0L) {
            output.writeInt64(2, offset);
        }
        final long length = this.length;
        if (length != 0L) {
            output.writeInt64(3, length);
        }
    }

}
