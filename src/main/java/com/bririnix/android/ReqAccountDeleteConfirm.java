/*
 * Carries five UTF-8 strings, namely email, code, password, device id and token, as a lite
 * protocol buffer message with field numbers 1 to 5 in that order. Encoding, size counting and
 * merging each treat an empty string as absent, so an all-empty message encodes to zero bytes.
 * Parsing starts from a fresh empty instance and assigns each field as its tag arrives, skipping
 * tags it does not know. The frozen DEFAULT_INSTANCE is the starting point for builders and for
 * the one parser, which is built on first request.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqAccountDeleteConfirm extends
        GeneratedMessageLite<ReqAccountDeleteConfirm, ReqAccountDeleteConfirm.Builder> implements
        ReqAccountDeleteConfirmOrBuilder {
    /**
     * Every field begins as "", never null; writeTo, getSerializedSize and VISIT call isEmpty on
     * them without a null check.
     */
    private ReqAccountDeleteConfirm() {
        email_ = "";
        code_ = "";
        password_ = "";
        deviceId_ = "";
        token_ = "";
    }

    private String email_;

    public String getEmail() {
        return email_;
    }

    private String code_;

    public String getCode() {
        return code_;
    }

    /**
     * The token is declared before password and device id, but it is field 5 on the wire and is
     * written last.
     */
    private String token_;

    public String getToken() {
        return token_;
    }

    private String password_;

    public String getPassword() {
        return password_;
    }

    private String deviceId_;

    public String getDeviceId() {
        return deviceId_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Strings go out in field-number order (email, code, password, device id, token), each
        // only when non-empty.
        if (!email_.isEmpty()) {
            output.writeString(1, getEmail());
        }
        if (!code_.isEmpty()) {
            output.writeString(2, getCode());
        }
        if (!password_.isEmpty()) {
            output.writeString(3, getPassword());
        }
        if (!deviceId_.isEmpty()) {
            output.writeString(4, getDeviceId());
        }
        if (!token_.isEmpty()) {
            output.writeString(5, getToken());
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is computed once and kept; -1 means it has not been computed yet.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // Each non-empty field adds tag, length prefix and UTF-8 bytes: an email of 15 ASCII
        // characters plus a code "1234" gives (1 + 1 + 15) + (1 + 1 + 4) = 23 bytes.
        if (!email_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getEmail());
        }
        if (!code_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getCode());
        }
        if (!password_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getPassword());
        }
        if (!deviceId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getDeviceId());
        }
        if (!token_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getToken());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        // The base class calls this with a kind per operation; kinds not handled end at the
        // UnsupportedOperationException.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqAccountDeleteConfirm();
            }
            // No field is required, so the check always gets a non-null answer, the default
            // instance.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing because all five fields are Strings, which cannot change.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqAccountDeleteConfirm other = (ReqAccountDeleteConfirm) arg1;
                // Each field is merged on its own: the visitor is told which side holds a
                // non-empty value, and under a merge a non-empty value from other replaces the
                // current one.
                email_ = visitor.visitString(!email_.isEmpty(),
                        email_, !other.email_
                        .isEmpty(), other.email_);
                code_ = visitor.visitString(!code_.isEmpty(),
                        code_, !other.code_
                        .isEmpty(), other.code_);
                password_ = visitor.visitString(!password_.isEmpty(),
                        password_, !other.password_
                        .isEmpty(), other.password_);
                deviceId_ = visitor.visitString(!deviceId_.isEmpty(),
                        deviceId_, !other.deviceId_
                        .isEmpty(), other.deviceId_);
                token_ = visitor.visitString(!token_.isEmpty(),
                        token_, !other.token_
                        .isEmpty(), other.token_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag = (field << 3) | 2 for these strings, so 10, 18, 26, 34 and 42
                        // select fields 1 to 5; 0 marks end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Any other tag is skipped and its data dropped; skipField
                                // returning false on an end-group tag also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // The same field seen twice keeps the last value read, because
                                // each case simply overwrites.
                                String s = input.readStringRequireUtf8();

                                email_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                code_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                password_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                deviceId_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                token_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Fields already read stay on the message attached to the exception, which
                        // is then wrapped in a RuntimeException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An IOException is turned into an InvalidProtocolBufferException with the
                        // same message and the partial message, so both failure kinds surface
                        // alike.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                e.getMessage())
                                .setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // When the read loop ends, control falls from the merge case into this one, which
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Checking again under the class lock means two racing threads still build only
                // one parser; the volatile field publishes it fully built.
                if (PARSER == null) {
                    synchronized (ReqAccountDeleteConfirm.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ReqAccountDeleteConfirm getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ReqAccountDeleteConfirm DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqAccountDeleteConfirm();
        // The default is frozen in the static initializer, before any builder or parser can use
        // it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.google.protobuf.Parser<ReqAccountDeleteConfirm> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile com.google.protobuf.Parser<ReqAccountDeleteConfirm> PARSER;

    public static final class Builder
            extends
            GeneratedMessageLite.Builder<ReqAccountDeleteConfirm, Builder> implements
            ReqAccountDeleteConfirmOrBuilder {
        /**
         * Each Builder starts from the frozen default, and the private constructor leaves
         * NEW_BUILDER as the only way shown to create one.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

}
