/*
 * Holds three text values (phone, code and token) as a protobuf lite message and moves them to and
 * from the wire as fields 1, 2 and 3. Callers build an instance through newBuilder() and the
 * Builder setters, which copy the shared instance before changing it. writeTo and
 * getSerializedSize then emit only the non-empty fields, and the size is cached after the first
 * count. Parsing goes through parser(), whose lazily created parser starts from DEFAULT_INSTANCE
 * and fills a fresh instance in the MERGE_FROM_STREAM branch of dynamicMethod. All fields start as
 * empty strings, so an unset field and an empty one look the same on the wire.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqPhoneUpdateConfirm extends
        GeneratedMessageLite<ReqPhoneUpdateConfirm, ReqPhoneUpdateConfirm.Builder> implements
        ReqPhoneUpdateConfirmOrBuilder {
    /**
     * Empty strings are the proto3 defaults, and the setters refuse null, so the isEmpty() calls
     * elsewhere always have a string to check.
     */
    private ReqPhoneUpdateConfirm() {
        phone_ = "";
        code_ = "";
        token_ = "";
    }

    private String phone_;
    public String getPhone() {
        return phone_;
    }
    /**
     * Private, so only the Builder can change a message, and only after copyOnWrite(); a null
     * value throws NullPointerException instead of being stored.
     */
    private void setPhone(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        phone_ = value;
    }

    private String code_;
    public String getCode() {
        return code_;
    }
    private void setCode(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        code_ = value;
    }

    private String token_;
    public String getToken() {
        return token_;
    }
    private void setToken(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        token_ = value;
    }

    /**
     * Fields equal to the empty default are skipped, so the default instance writes zero bytes;
     * the field numbers here must match the tags 10, 18 and 26 read in dynamicMethod.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (!phone_.isEmpty()) {
            output.writeString(1, getPhone());
        }
        if (!code_.isEmpty()) {
            output.writeString(2, getCode());
        }
        if (!token_.isEmpty()) {
            output.writeString(3, getToken());
        }
    }

    /**
     * A cached value other than -1 is returned at once, which holds only because built messages
     * are not changed afterwards. Example: phone "123" alone costs 1 tag byte + 1 length byte + 3
     * bytes = 5.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!phone_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getPhone());
        }
        if (!code_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getCode());
        }
        if (!token_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getToken());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqPhoneUpdateConfirm();
            }
            // A non-null result reports the message as initialized; with no required fields there
            // is nothing to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Strings are immutable, so there is nothing to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Each field goes to the visitor with a flag saying whether it differs from the empty
            // default, so a merge can keep this value when the other side is empty.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReqPhoneUpdateConfirm other = (ReqPhoneUpdateConfirm) arg1;
                phone_ = visitor.visitString(
                        !phone_.isEmpty(), phone_,
                        !other.phone_.isEmpty(), other.phone_);
                code_ = visitor.visitString(
                        !code_.isEmpty(), code_,
                        !other.code_.isEmpty(), other.code_);
                token_ = visitor.visitString(
                        !token_.isEmpty(), token_,
                        !other.token_.isEmpty(), other.token_);
                // The merge visitor singleton is read but its value is unused.
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;

                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Each tag is (field number << 3) | wire type; unknown fields are skipped.
                    while (!done) {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // skipField returns false for an end-group tag, which also ends
                                // this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 = (1 << 3) | 2, meaning field 1 with the length-delimited wire
                            // type; 18 and 26 are fields 2 and 3 built the same way. A later
                            // occurrence overwrites an earlier one, and invalid UTF-8 raises
                            // InvalidProtocolBufferException.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                phone_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                code_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                token_ = s;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message rides along with the exception, so callers can see
                    // what was read before the error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors are first turned into InvalidProtocolBufferException, so
                    // callers see one exception type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // Also reached by fall-through from MERGE_FROM_STREAM when parsing ends without error.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking on the volatile PARSER builds one parser on first use and
            // lets later calls skip the lock.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ReqPhoneUpdateConfirm.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser
                                            <ReqPhoneUpdateConfirm>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * The immutable empty message that builders copy and parsers start from.
     */
    private static final ReqPhoneUpdateConfirm DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqPhoneUpdateConfirm();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqPhoneUpdateConfirm getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqPhoneUpdateConfirm> PARSER;

    public static Parser<ReqPhoneUpdateConfirm> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each setter calls copyOnWrite() first, so an instance already returned by build() is not
     * altered; setters return this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqPhoneUpdateConfirm, ReqPhoneUpdateConfirm.Builder> implements
            ReqPhoneUpdateConfirmOrBuilder {
        public ReqPhoneUpdateConfirm.Builder setPhone(String value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        public ReqPhoneUpdateConfirm.Builder setCode(String value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }

        public ReqPhoneUpdateConfirm.Builder setToken(String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
