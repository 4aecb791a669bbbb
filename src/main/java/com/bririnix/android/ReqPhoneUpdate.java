/*
 * Carries one UTF-8 string, phoneNumber_, as field 1 of a protobuf-lite message, with the empty
 * string standing for absent. The builder's setter copies on write and then assigns through the
 * private setter, which rejects null; writeTo and getSerializedSize both skip the field when it is
 * empty, so a message holding "" encodes to zero bytes. Parsing in dynamicMethod reads tag 10 into
 * the field and drops unknown tags, and one frozen DEFAULT_INSTANCE feeds newBuilder,
 * getDefaultInstance and the lazily made parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Phone number change request with phoneNumber (1), written only when non-empty.
 */
public final class ReqPhoneUpdate extends
        GeneratedMessageLite<ReqPhoneUpdate, ReqPhoneUpdate.Builder> implements
        ReqPhoneUpdateOrBuilder {
    private ReqPhoneUpdate() {
        // Starting at "" keeps phoneNumber_ non-null for the isEmpty checks in writeTo,
        // getSerializedSize and VISIT.
        phoneNumber_ = "";
    }

    private java.lang.String phoneNumber_;

    public java.lang.String getPhoneNumber() {
        return phoneNumber_;
    }

    private void setPhoneNumber(java.lang.String value) {
        // Null is refused with NullPointerException before the field changes.
        if (value == null) {
            throw new NullPointerException();
        }
        phoneNumber_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty number is left off the wire, so a reader sees the same "" it would see for an
        // unset field.
        if (!phoneNumber_.isEmpty()) {
            output.writeString(1, phoneNumber_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Must keep the same condition as writeTo, or the cached size would not match the bytes
        // written. For "+12" the size is 1 tag byte plus 1 length byte plus 3 UTF-8 bytes, giving
        // 5.
        if (!phoneNumber_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, phoneNumber_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqPhoneUpdate();
            }
            case IS_INITIALIZED: {
                // A non-null answer means initialized, and with no required fields every instance
                // passes.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReqPhoneUpdate other = (ReqPhoneUpdate) arg1;
                // When merging, the visitor keeps other's number only if it is non-empty, so an
                // empty number in other never clears this one.
                phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(), phoneNumber_,
                        !other.phoneNumber_.isEmpty(), other.phoneNumber_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 shifted left three bits (8) plus wire type 2 for
                            // length-delimited data; if field 1 appears twice, each read
                            // overwrites the last, so the final one wins.
                            case 10:
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, caught below.
                                phoneNumber_ = input.readStringRequireUtf8();
                                break;
                            default: {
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
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Also reached by falling through from MERGE_FROM_STREAM once its loop ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked on the volatile PARSER, so concurrent first callers end up
                // sharing one parser.
                if (PARSER == null) {
                    synchronized (ReqPhoneUpdate.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ReqPhoneUpdate>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqPhoneUpdate, Builder> implements
            ReqPhoneUpdateOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public java.lang.String getPhoneNumber() {
            return instance.getPhoneNumber();
        }

        public Builder setPhoneNumber(java.lang.String value) {
            // copyOnWrite first swaps in a copy if build() already handed the current instance
            // out, so a built message does not change under later setter calls.
            copyOnWrite();
            instance.setPhoneNumber(value);
            return this;
        }
    }

    private static final ReqPhoneUpdate DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqPhoneUpdate();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqPhoneUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqPhoneUpdate> PARSER;

    public static Parser<ReqPhoneUpdate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
