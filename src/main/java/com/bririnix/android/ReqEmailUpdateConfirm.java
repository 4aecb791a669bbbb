/*
 * Holds three text fields, an e-mail address, a code and a token stored as fields 1, 2 and 3, and
 * converts them to and from the protocol buffer wire format through the lite runtime. Values are
 * set only through the Builder, which copies the instance before each change and passes the value
 * to a private setter that rejects null. dynamicMethod serves the runtime's requests to create
 * instances and builders, merge field by field with a visitor, and parse from a CodedInputStream.
 * writeTo and getSerializedSize skip any empty string in the same way, so the predicted size
 * matches the bytes written, and the size is cached per instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqEmailUpdateConfirm extends GeneratedMessageLite<ReqEmailUpdateConfirm, ReqEmailUpdateConfirm.Builder> implements ReqEmailUpdateConfirmOrBuilder {
    private static final ReqEmailUpdateConfirm DEFAULT_INSTANCE = new ReqEmailUpdateConfirm();
    private static volatile Parser<ReqEmailUpdateConfirm> PARSER = null;
    /**
     * All three fields start empty, and an empty string counts as unset everywhere in this class.
     */
    private String code_ = "";
    private String email_ = "";
    private String token_ = "";

    private ReqEmailUpdateConfirm() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReqEmailUpdateConfirm, Builder> implements ReqEmailUpdateConfirmOrBuilder {
        private Builder() {
            super(ReqEmailUpdateConfirm.DEFAULT_INSTANCE);
        }

        /**
         * Each setter returns the builder so calls can be chained, for example
         * newBuilder().setEmail(e).setCode(c).setToken(t).
         */
        public Builder setEmail(String value) {
            copyOnWrite();
            this.instance.setEmail(value);
            return this;
        }

        /**
         * Passing null makes the private setCode throw before any value is stored.
         */
        public Builder setCode(String value) {
            copyOnWrite();
            this.instance.setCode(value);
            return this;
        }

        /**
         * Like the other setters, this copies the instance first, so earlier built messages are
         * unaffected.
         */
        public Builder setToken(String value) {
            copyOnWrite();
            this.instance.setToken(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqEmailUpdateConfirm();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqEmailUpdateConfirm other = (ReqEmailUpdateConfirm) arg1;
                // The fields merge independently. A non-empty value in the other message replaces
                // this one, and an empty value leaves this field as it was.
                this.email_ = visitor.visitString(!this.email_.isEmpty(), this.email_, !other.email_.isEmpty(), other.email_);
                this.code_ = visitor.visitString(!this.code_.isEmpty(), this.code_, !other.code_.isEmpty(), other.code_);
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                // Read but not used
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags 10, 18 and 26: fields 1, 2 and 3, length-delimited
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // If field 1 appears more than once in the input, each read overwrites
                            // the previous one, so the last value wins. The same holds for tags 18
                            // and 26.
                            this.email_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.code_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.token_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Unknown fields are skipped, and only an end-group tag stops the loop
                            // here.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message is attached to the wrapped exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The parser is built once, lazily, and the volatile field with the locked second
                // check prevents duplicates.
                if (PARSER == null) {
                    synchronized (ReqEmailUpdateConfirm.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached from GET_DEFAULT_INSTANCE and after a stream merge finishes.
        return DEFAULT_INSTANCE;
    }

    public static ReqEmailUpdateConfirm getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqEmailUpdateConfirm> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // The builder starts from the frozen default, so all three fields begin empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    static {
        // This static block sits after the DEFAULT_INSTANCE initializer in the source, so it runs
        // once that field is set.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public String getEmail() {
        return this.email_;
    }

    public String getCode() {
        return this.code_;
    }

    public String getToken() {
        return this.token_;
    }

    private void setEmail(String value) {
        // Null is rejected with an exception, which keeps the isEmpty checks in writeTo,
        // getSerializedSize and VISIT from failing.
        if (value != null) {
            this.email_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCode(String value) {
        // Same null rule as setEmail, applied to the code.
        if (value != null) {
            this.code_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setToken(String value) {
        // Same null rule, applied to the token.
        if (value != null) {
            this.token_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number, and each one is skipped when its string is
        // empty.
        if (!this.email_.isEmpty()) {
            output.writeString(1, getEmail());
        }
        if (!this.code_.isEmpty()) {
            output.writeString(2, getCode());
        }
        if (!this.token_.isEmpty()) {
            output.writeString(3, getToken());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means the size has not been computed yet, and once set the cached value is returned
        // here.
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (!this.email_.isEmpty()) {
            total = 0 + CodedOutputStream.computeStringSize(1, getEmail());
        }
        if (!this.code_.isEmpty()) {
            total += CodedOutputStream.computeStringSize(2, getCode());
        }
        if (!this.token_.isEmpty()) {
            total += CodedOutputStream.computeStringSize(3, getToken());
        }
        this.memoizedSerializedSize = total;
        return total;
    }
}
