package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

/**
 * Request with a repeated list of contact ids in field 1. Ids are written with one tag per
 * element. The parser accepts both that form (tag 8) and the packed form (tag 10).
 */
public final class ReqContactsDelete extends GeneratedMessageLite<ReqContactsDelete, ReqContactsDelete.Builder> implements ReqContactsDeleteOrBuilder {
    private static volatile com.google.protobuf.r<ReqContactsDelete> PARSER;
    private static final ReqContactsDelete defaultInstance;
    private com.google.protobuf.j_2.c_2 contactIds_ = GeneratedMessageLite.j();

    static {
        ReqContactsDelete reqContactsDelete = new ReqContactsDelete();
        defaultInstance = reqContactsDelete;
        reqContactsDelete.h();
    }

    private ReqContactsDelete() {
    }

    public static ReqContactsDelete getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Every path that adds ids, here and in the parser, runs the same j() check on contactIds_
     * before adding.
     */
    private void addAllContactIds(Iterable<? extends Long> iterable) {
        ensureContactIdsIsMutable();
        com.google.protobuf.a.a(iterable, this.contactIds_);
    }

    /**
     * Returns the stored list object itself; no copy is made here.
     */
    public List<Long> getContactIdsList() {
        return this.contactIds_;
    }

    private void ensureContactIdsIsMutable() {
        if (!this.contactIds_.j()) {
            this.contactIds_ = GeneratedMessageLite.a(this.contactIds_);
        }
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.d();
    }

    public static com.google.protobuf.r<ReqContactsDelete> parser() {
        return defaultInstance.f();
    }

    @Override
    public int c() {
        int memoized = this.g;
        if (memoized != -1) {
            return memoized;
        }
        int dataSize = 0;
        // On the wire, ids [5, 300] take 1 and 2 varint bytes, plus one tag byte each, for 5 bytes
        // in all.
        for (int i = 0; i < this.contactIds_.size(); i++) {
            dataSize += CodedOutputStream.a(this.contactIds_.d(i));
        }
        // One tag byte per element.
        int size = 0 + dataSize + (getContactIdsList().size() * 1);
        this.g = size;
        return size;
    }

    @Override
    public void a(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        // The size is computed and memoized before any id is written.
        c();
        for (int i = 0; i < this.contactIds_.size(); i++) {
            codedOutputStream.a(1, this.contactIds_.d(i));
        }
    }

    // Dispatches the protobuf-lite lifecycle operations.
    @Override
    protected final Object a(GeneratedMessageLite.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqContactsDelete();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                this.contactIds_.c();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                this.contactIds_ = ((GeneratedMessageLite.j_2) arg0).a(this.contactIds_, ((ReqContactsDelete) arg1).contactIds_);
                GeneratedMessageLite.h_2 mergeVisitor = GeneratedMessageLite.h_2.a;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.f_2 input = (com.google.protobuf.f_2) arg0;
                com.google.protobuf.h_2 extensionRegistry = (com.google.protobuf.h_2) arg1;
                boolean done = false;
                // Reads tagged fields until the end of input or an unknown end-group tag.
                while (!done) {
                    try {
                        int tag = input.m();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 carries one unpacked id. Ids are appended in stream order, and
                            // duplicates are kept.
                            if (!this.contactIds_.j()) {
                                this.contactIds_ = GeneratedMessageLite.a(this.contactIds_);
                            }
                            this.contactIds_.b(input.g());
                        } else if (tag == 10) {
                            // Packed encoding: a length-delimited run of values.
                            int oldLimit = input.c(input.i());
                            // The list is replaced only when input.a() is positive, the same
                            // condition that drives the loop below. A run that yields no ids
                            // leaves the list as it was.
                            if (!this.contactIds_.j() && input.a() > 0) {
                                this.contactIds_ = GeneratedMessageLite.a(this.contactIds_);
                            }
                            while (input.a() > 0) {
                                this.contactIds_.b(input.g());
                            }
                            // oldLimit, saved before the run, is passed back once the loop ends.
                            // The next tag is read only after that.
                            input.b(oldLimit);
                        } else if (!input.d(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.a(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).a(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            // When the read loop ends, MERGE_FROM_STREAM falls through to here and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER: {
                // Double-checked locking. The volatile PARSER lets other threads see a fully built
                // parser, and at most one is created.
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (ReqContactsDelete.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.c_2<ReqContactsDelete> newParser = new GeneratedMessageLite.c_2<>(defaultInstance);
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

    public static final class Builder extends GeneratedMessageLite.b<ReqContactsDelete, Builder> implements ReqContactsDeleteOrBuilder {
        private Builder() {
            super(ReqContactsDelete.defaultInstance);
        }

        public Builder addAllContactIds(Iterable<? extends Long> iterable) {
            d();
            ((ReqContactsDelete) this.f).addAllContactIds(iterable);
            return this;
        }
    }
}
