/*
 * Carries a phone string and a channel string for a request to resend a code, encoded with the
 * protobuf lite runtime as fields 1 and 2. Callers fill it through newBuilder and the Builder
 * setters, which copy before writing and pass the value to private setters on the message that
 * check for null. writeTo and getSerializedSize both skip empty strings, so a field set to ""
 * looks the same on the wire as one never set. Decoding runs through the MERGE_FROM_STREAM branch
 * of dynamicMethod, which is reached through the lazily created shared parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqAuthResendCode extends
        GeneratedMessageLite<ReqAuthResendCode, ReqAuthResendCode.Builder> implements
        ReqAuthResendCodeOrBuilder {
    private static final ReqAuthResendCode DEFAULT_INSTANCE = new ReqAuthResendCode();
    private static volatile Parser<ReqAuthResendCode> PARSER;
    /**
     * Both fields default to the empty string, never null; the setters below keep it that way by
     * throwing on null.
     */
    private String channel_ = "";
    private String phone_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ReqAuthResendCode() {
    }

    public static ReqAuthResendCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    // Serialized size, cached after the first computation
    @Override
    public int getSerializedSize() {
        // Returns the cached size if it has already been computed; -1 means it has not.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.phone_.isEmpty()) {
            // Example: phone "12345" costs 1 tag byte + 1 length byte + 5 data bytes = 7 bytes.
            i2 = 0 + CodedOutputStream.computeStringSize(1, getPhone());
        }
        if (!this.channel_.isEmpty()) {
            // channel is field 2, so it comes after phone in both the size sum and the written
            // output.
            i2 += CodedOutputStream.computeStringSize(2, getChannel());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public String getChannel() {
        return this.channel_;
    }

    public String getPhone() {
        return this.phone_;
    }

    /**
     * Private and called from Builder.setChannel; null is rejected, while "" is accepted and then
     * left out of the output.
     */
    private void setChannel(String value) {
        if (value != null) {
            this.channel_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPhone(String value) {
        if (value != null) {
            this.phone_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // The order and conditions match getSerializedSize: phone goes first as field 1, then
        // channel as field 2.
        if (!this.phone_.isEmpty()) {
            codedOutputStream.writeString(1, getPhone());
        }
        if (!this.channel_.isEmpty()) {
            codedOutputStream.writeString(2, getChannel());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqAuthResendCode();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqAuthResendCode reqAuthResendCode = (ReqAuthResendCode) arg1;
                // The visitor receives each side's value and a non-empty flag, and its result
                // becomes the new value of the field.
                this.phone_ = visitor.visitString(!this.phone_.isEmpty(), this.phone_, !reqAuthResendCode.phone_.isEmpty(), reqAuthResendCode.phone_);
                this.channel_ = visitor.visitString(!this.channel_.isEmpty(), this.channel_, !reqAuthResendCode.channel_.isEmpty(), reqAuthResendCode.channel_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until tag 0 marks the end of input or skipField reports an end-group tag;
                // a field seen twice keeps its last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 = (1 << 3) | 2, which is field 1, length-delimited; tag 18 =
                            // (2 << 3) | 2 for field 2.
                            this.phone_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.channel_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Any other field number is skipped and its data is not kept.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Bad encodings, such as invalid UTF-8, escape as a RuntimeException that
                        // wraps the parse exception with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER, so only one parser is ever stored
                // and other threads see it fully built.
                if (PARSER == null) {
                    synchronized (ReqAuthResendCode.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqAuthResendCode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each setter calls copyOnWrite before the first change, so the frozen default instance the
     * Builder starts from is never written.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ReqAuthResendCode, Builder> implements ReqAuthResendCodeOrBuilder {
        private Builder() {
            super(ReqAuthResendCode.DEFAULT_INSTANCE);
        }

        /**
         * A null value throws NullPointerException through the message's private setter; returns
         * this so calls can be chained.
         */
        public Builder setPhone(String value) {
            copyOnWrite();
            ((ReqAuthResendCode) this.instance).setPhone(value);
            return this;
        }

        public Builder setChannel(String value) {
            copyOnWrite();
            ((ReqAuthResendCode) this.instance).setChannel(value);
            return this;
        }
    }
}
