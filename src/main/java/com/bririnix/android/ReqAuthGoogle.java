/*
 * Carries an email and an ID token as two independent UTF-8 strings and converts them to and from
 * protobuf lite wire bytes. Instances come from newBuilder(), whose setters copy the shared
 * immutable DEFAULT_INSTANCE before changing it. The GeneratedMessageLite base class routes
 * creation, merging, parsing and visiting through dynamicMethod. writeTo and getSerializedSize
 * skip each empty field under the same test, so the size matches the bytes written. Parsing those
 * bytes through MERGE_FROM_STREAM restores both values.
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
 * Google sign-in request: email (1) and idToken (2), written only when non-empty.
 */
public final class ReqAuthGoogle extends
        GeneratedMessageLite<ReqAuthGoogle, ReqAuthGoogle.Builder> implements
        ReqAuthGoogleOrBuilder {
    private ReqAuthGoogle() {
        // Both fields start empty rather than null. The isEmpty checks in writeTo,
        // getSerializedSize and VISIT rely on this.
        email_ = "";
        idToken_ = "";
    }

    private java.lang.String email_;

    public java.lang.String getEmail() {
        return email_;
    }

    private void setEmail(java.lang.String value) {
        // Null is refused here so email_ never becomes null. An empty string is allowed and just
        // drops field 1 from the output.
        if (value == null) {
            throw new NullPointerException();
        }
        email_ = value;
    }

    private java.lang.String idToken_;

    public java.lang.String getIdToken() {
        return idToken_;
    }

    private void setIdToken(java.lang.String value) {
        // Same rule as setEmail: null throws, and an empty token leaves field 2 out.
        if (value == null) {
            throw new NullPointerException();
        }
        idToken_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is written before field 2. The empty-string skips must match those in
        // getSerializedSize.
        if (!email_.isEmpty()) {
            output.writeString(1, email_);
        }
        if (!idToken_.isEmpty()) {
            output.writeString(2, idToken_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!email_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, email_);
        }
        if (!idToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, idToken_);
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
                return new ReqAuthGoogle();
            }
            case IS_INITIALIZED: {
                // No field is required, so a non-null answer marks the message initialized.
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
                ReqAuthGoogle other = (ReqAuthGoogle) arg1;
                // Each field is handled on its own. In a merge, the visitor keeps other's value
                // only when it is non-empty, so an empty email in other leaves this email intact
                // while other's token may still replace this one.
                email_ = visitor.visitString(!email_.isEmpty(), email_,
                        !other.email_.isEmpty(), other.email_);
                idToken_ = visitor.visitString(!idToken_.isEmpty(), idToken_,
                        !other.idToken_.isEmpty(), other.idToken_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // A tag of 0 means the end of input and stops the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2, which is field 1, length-delimited. 18 = (2 << 3)
                            // | 2, which is field 2. Fields may come in either order, and a
                            // repeated tag overwrites the earlier value.
                            case 10:
                                // Invalid UTF-8 raises InvalidProtocolBufferException, which is
                                // handled below.
                                email_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                idToken_ = input.readStringRequireUtf8();
                                break;
                            default: {
                                // Unknown fields are read past and dropped. false from skipField
                                // (an end-group tag) also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Errors leave as unchecked exceptions that carry the partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return, so a finished read falls through here and returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile and checked again under the lock, so at most one parser is
                // published and later calls skip the lock.
                if (PARSER == null) {
                    synchronized (ReqAuthGoogle.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ReqAuthGoogle>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke value without a case above.
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqAuthGoogle, Builder> implements
            ReqAuthGoogleOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public java.lang.String getEmail() {
            // Reads the builder's current instance, so it reflects earlier set calls.
            return instance.getEmail();
        }

        public Builder setEmail(java.lang.String value) {
            // Copies a still-shared instance before the change, so DEFAULT_INSTANCE and messages
            // already built stay untouched.
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        public java.lang.String getIdToken() {
            return instance.getIdToken();
        }

        public Builder setIdToken(java.lang.String value) {
            copyOnWrite();
            instance.setIdToken(value);
            return this;
        }
    }

    private static final ReqAuthGoogle DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqAuthGoogle();
        // Frozen at class load. Every Builder starts from it, and getDefaultInstance returns it as
        // is.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqAuthGoogle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqAuthGoogle> PARSER;

    public static Parser<ReqAuthGoogle> parser() {
        // Leads through getParserForType to the PARSER that GET_PARSER creates.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
