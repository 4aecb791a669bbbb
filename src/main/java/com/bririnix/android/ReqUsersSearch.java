/*
 * Encodes a search request, a query string plus a 64-bit offset, as a lite protocol buffer
 * message. Callers set fields through the Builder from newBuilder, which copies the frozen default
 * instance on first write and then calls the private setters; the query setter rejects null.
 * dynamicMethod handles the runtime's requests to create, merge and parse instances and to hand
 * out the shared parser. Size and write code leave out an empty query and a zero offset, so those
 * values read back the same as unset ones.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqUsersSearch extends
        GeneratedMessageLite<ReqUsersSearch, ReqUsersSearch.Builder> implements
        ReqUsersSearchOrBuilder {
    private ReqUsersSearch() {
        // Starts as empty rather than null so the isEmpty checks in merging, sizing and writing
        // always have a value to test.
        query_ = "";
    }

    private String query_;

    public String getQuery() {
        return query_;
    }

    private void setQuery(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        query_ = value;
    }

    /**
     * Field 2, a signed 64-bit varint; zero is the default and is not sent.
     */
    private long offset_;

    private void setOffset(long value) {

        offset_ = value;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqUsersSearch, Builder> implements
            ReqUsersSearchOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setQuery(
                String value) {
            copyOnWrite();
            ((ReqUsersSearch) instance)
                    .setQuery(value);
            return this;
        }

        public Builder setOffset(long value) {
            // Each setter copies before writing, so chained calls such as setQuery then setOffset
            // both land on the same fresh instance.
            copyOnWrite();
            ((ReqUsersSearch) instance)
                    .setOffset(value);
            return this;
        }
    }

    // Runtime dispatch: instance and builder creation, field visiting, stream merging and parser lookup.
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqUsersSearch();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                ReqUsersSearch other = (ReqUsersSearch) arg2;
                // Each field merges on its own: a non-empty query or nonzero offset in other
                // replaces this message's value, and a default one leaves it, so this ("a", 5)
                // merged with other ("", 10) gives ("a", 10).
                query_ = visitor.visitString(!query_.isEmpty(), query_,
                        !other.query_.isEmpty(), other.query_);
                offset_ = visitor.visitLong(offset_ != 0L, offset_,
                        other.offset_ != 0L, other.offset_);
                GeneratedMessageLite.MergeFromVisitor sharedInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg1;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg2;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited; invalid UTF-8 raises
                            // InvalidProtocolBufferException.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                query_ = s;
                                break;
                            }
                            case 16: {

                                offset_ = input.readInt64();
                                break;
                            }
                            default: {
                                // Unrecognized tags are skipped and their data discarded; false
                                // from skipField means an end-group tag and stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // An I/O failure becomes a parse error holding the partly read message, then
                    // leaves unchecked like the case above.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // A completed stream merge falls through into this case and returns the default
            // instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Volatile read first, lock only while PARSER is still null, then check again so
                // just one parser is stored.
                if (PARSER == null) {
                    synchronized (ReqUsersSearch.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    // Serialized size, cached in g once computed.
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!query_.isEmpty()) {
            // Example: query "ann" and offset 20 give (1 + 1 + 3) + (1 + 1) = 7 bytes; a negative
            // offset alone needs 1 + 10 = 11.
            size += CodedOutputStream
                    .computeStringSize(1, getQuery());
        }
        if (offset_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, offset_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!query_.isEmpty()) {
            // Field order and default checks match getSerializedSize so the cached size equals the
            // bytes written.
            output.writeString(1, getQuery());
        }
        if (offset_ != 0L) {
            output.writeInt64(2, offset_);
        }
    }

    public static ReqUsersSearch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ReqUsersSearch DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ReqUsersSearch();
        // Freezes the default instance before newBuilder or parser can hand it out.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<ReqUsersSearch> PARSER;

    public static com.google.protobuf.Parser<ReqUsersSearch> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
}
