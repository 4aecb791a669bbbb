/*
 * Holds three UTF-8 string fields for a guest sign-up request and converts them to and from the
 * protobuf binary wire format with the lite runtime. writeTo and getSerializedSize handle fields
 * 1, 2 and 3 in that order and leave out any field that is empty, so an all-empty message encodes
 * to zero bytes. Parsing and merging run through dynamicMethod: its MERGE_FROM_STREAM branch reads
 * tags until the input ends, and its GET_PARSER branch lazily builds one shared parser over the
 * immutable DEFAULT_INSTANCE. The fields are assigned only inside dynamicMethod, because the class
 * declares no setters.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqAuthGuestSignup extends
        GeneratedMessageLite<ReqAuthGuestSignup, ReqAuthGuestSignup.Builder> implements
        ReqAuthGuestSignupOrBuilder {
    /**
     * Shared empty instance, created and frozen in the static block at the bottom; parser() and
     * every Builder start from it, so it must be set before either of them is used.
     */
    private static final ReqAuthGuestSignup DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request; it is volatile so the double-checked locking there
     * hands a fully built parser to other threads.
     */
    private static volatile com.google.protobuf.Parser<ReqAuthGuestSignup> PARSER;
    /**
     * Fields start as empty strings, never null; an empty value counts as unset and is never
     * written to the wire.
     */
    private String deviceId_ = "";
    private String language_ = "";
    private String timezone_ = "";

    private ReqAuthGuestSignup() {
    }

    public static ReqAuthGuestSignup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<ReqAuthGuestSignup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order under the same non-empty tests that
        // getSerializedSize uses to count them.
        if (!this.deviceId_.isEmpty()) {
            output.writeString(1, getDeviceId());
        }
        if (!this.language_.isEmpty()) {
            output.writeString(2, getLanguage());
        }
        if (!this.timezone_.isEmpty()) {
            output.writeString(3, getTimezone());
        }
    }

    // Serialized size, cached after the first computation
    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once a size is stored it is reused, which relies on
        // the fields not changing after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.deviceId_.isEmpty()) {
            // Each present string costs a tag byte, a length varint and its UTF-8 bytes: deviceId
            // "abc" gives 1 + 1 + 3 = 5 bytes.
            size = 0 + CodedOutputStream.computeStringSize(1, getDeviceId());
        }
        if (!this.language_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getLanguage());
        }
        if (!this.timezone_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getTimezone());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getDeviceId() {
        return this.deviceId_;
    }

    public String getTimezone() {
        return this.timezone_;
    }

    public String getLanguage() {
        return this.language_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqAuthGuestSignup();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ReqAuthGuestSignup other = (ReqAuthGuestSignup) arg1;
                // For each field the visitor receives both values and whether each is non-empty,
                // and its return value replaces this message's field.
                this.deviceId_ = visitor.visitString(!this.deviceId_.isEmpty(), this.deviceId_, !other.deviceId_.isEmpty(), other.deviceId_);
                this.language_ = visitor.visitString(!this.language_.isEmpty(), this.language_, !other.language_.isEmpty(), other.language_);
                this.timezone_ = visitor.visitString(!this.timezone_.isEmpty(), this.timezone_, !other.timezone_.isEmpty(), other.timezone_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until readTag returns 0 at the end of input or skipField returns false on
                // an end-group tag; a tag seen twice overwrites the earlier value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A tag is the field number shifted left 3 bits, ORed with wire type 2
                            // (length-delimited): (1 << 3) | 2 = 10, and likewise 18 for field 2
                            // and 26 for field 3.
                            this.deviceId_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.language_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.timezone_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Tags for unknown fields are skipped and their data is dropped rather
                            // than kept.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors, including invalid UTF-8 rejected by readStringRequireUtf8,
                        // leave as unchecked exceptions that carry the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // A plain I/O failure is first recast as InvalidProtocolBufferException,
                        // so both kinds of failure arrive in the same wrapped form.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // After a merge the method falls through and returns DEFAULT_INSTANCE, not this.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReqAuthGuestSignup.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ReqAuthGuestSignup();
        // Freezes the shared instance before any Builder or parser can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Builder over DEFAULT_INSTANCE; the class gives it no setters of its own.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ReqAuthGuestSignup, Builder> implements ReqAuthGuestSignupOrBuilder {
        private Builder() {
            super(ReqAuthGuestSignup.DEFAULT_INSTANCE);
        }
    }
}
