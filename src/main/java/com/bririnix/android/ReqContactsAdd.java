package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Request carrying a single long contact id as field 1. Zero counts as unset: it adds nothing to
 * the size and is not written. Setting 0 and never setting the id therefore produce the same
 * bytes.
 */
public final class ReqContactsAdd extends GeneratedMessageLite<ReqContactsAdd, ReqContactsAdd.Builder> implements ReqContactsAddOrBuilder {
    private static volatile com.google.protobuf.r<ReqContactsAdd> PARSER;
    private static final ReqContactsAdd defaultInstance;
    private long contactId_;

    static {
        ReqContactsAdd reqContactsAdd = new ReqContactsAdd();
        defaultInstance = reqContactsAdd;
        reqContactsAdd.h();
    }

    private ReqContactsAdd() {
    }

    public static ReqContactsAdd getDefaultInstance() {
        return defaultInstance;
    }

    private void setContactId(long contactId) {
        this.contactId_ = contactId;
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.d();
    }

    public static com.google.protobuf.r<ReqContactsAdd> parser() {
        return defaultInstance.f();
    }

    @Override
    public int c() {
        // Memoized size. Any value other than -1 is returned without recounting.
        int memoized = this.g;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        long contactId = this.contactId_;
        // This zero test must match the one in a(). Example: contactId 0 gives size 0 and an empty
        // message.
        if (contactId != 0) {
            size = 0 + CodedOutputStream.c(1, contactId);
        }
        this.g = size;
        return size;
    }

    @Override
    public void a(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        long contactId = this.contactId_;
        if (contactId != 0) {
            codedOutputStream.a(1, contactId);
        }
    }

    // Dispatches the protobuf-lite lifecycle operations.
    @Override
    protected final Object a(GeneratedMessageLite.i_2 methodToInvoke, Object arg0, Object arg1) {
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
                GeneratedMessageLite.j_2 visitor = (GeneratedMessageLite.j_2) arg0;
                ReqContactsAdd other = (ReqContactsAdd) arg1;
                long thisId = this.contactId_;
                // On both sides, zero stands for "absent" when the values are combined.
                boolean thisSet = thisId != 0;
                long otherId = other.contactId_;
                this.contactId_ = visitor.a(thisSet, thisId, otherId != 0, otherId);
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
                            // Tag 8 is field 1 as a varint: (1 << 3) | 0. The last occurrence in
                            // the stream wins.
                            this.contactId_ = input.g();
                        } else if (!input.d(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.a(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).a(this));
                    }
                }
            }
            // When the read loop ends, MERGE_FROM_STREAM falls through to here and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER. The return reads it again; it is
                // assigned only inside the lock, so that read sees the same parser.
                if (PARSER == null) {
                    synchronized (ReqContactsAdd.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.c_2<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.b<ReqContactsAdd, Builder> implements ReqContactsAddOrBuilder {
        public Builder setContactId(long contactId) {
            d();
            ((ReqContactsAdd) this.f).setContactId(contactId);
            return this;
        }

        private Builder() {
            super(ReqContactsAdd.defaultInstance);
        }
    }
}
