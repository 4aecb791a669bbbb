/*
 * Carries five strings for a request to send a code (phone, country code, purpose, locale and
 * signature) and encodes them with the protobuf lite runtime as fields 1, 2, 3, 5 and 6. Callers
 * build it through newBuilder, whose setters copy the message before the first change and pass the
 * value to private setters that reject null. writeTo and getSerializedSize go through the fields
 * in the same ascending order under the same non-empty test, so the cached size matches the
 * written bytes. Decoding runs through the MERGE_FROM_STREAM branch of dynamicMethod, using a
 * parser that is created once on demand.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqAuthSendCode extends
        GeneratedMessageLite<ReqAuthSendCode, ReqAuthSendCode.Builder> implements
        ReqAuthSendCodeOrBuilder {
    /**
     * Assigned in the static block at the end of the class; no earlier static initializer reads
     * it.
     */
    private static final ReqAuthSendCode DEFAULT_INSTANCE;
    private static volatile Parser<ReqAuthSendCode> PARSER;
    /**
     * All five fields start as "" and are never null; "" counts as unset and is left out of the
     * output.
     */
    private String countryCode_ = "";
    private String locale_ = "";
    private String phone_ = "";
    private String purpose_ = "";
    private String signature_ = "";

    private ReqAuthSendCode() {
    }

    public static Parser<ReqAuthSendCode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ReqAuthSendCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public String getPhone() {
        return this.phone_;
    }

    public String getCountryCode() {
        return this.countryCode_;
    }

    public String getSignature() {
        return this.signature_;
    }

    public String getLocale() {
        return this.locale_;
    }

    public String getPurpose() {
        return this.purpose_;
    }

    /**
     * The private setters are called from the Builder; each throws NullPointerException on null
     * and otherwise stores the value as given, including "".
     */
    private void setPhone(String value) {
        if (value != null) {
            this.phone_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCountryCode(String value) {
        if (value != null) {
            this.countryCode_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setSignature(String value) {
        if (value != null) {
            this.signature_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setLocale(String value) {
        if (value != null) {
            this.locale_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPurpose(String value) {
        if (value != null) {
            this.purpose_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields go out in ascending number order, 1, 2, 3, then 5 and 6; nothing is written for
        // field 4.
        if (!this.phone_.isEmpty()) {
            codedOutputStream.writeString(1, getPhone());
        }
        if (!this.countryCode_.isEmpty()) {
            codedOutputStream.writeString(2, getCountryCode());
        }
        if (!this.purpose_.isEmpty()) {
            codedOutputStream.writeString(3, getPurpose());
        }
        if (!this.locale_.isEmpty()) {
            codedOutputStream.writeString(5, getLocale());
        }
        if (!this.signature_.isEmpty()) {
            codedOutputStream.writeString(6, getSignature());
        }
    }

    // Serialized size, cached after the first computation
    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; after the first call the stored sum is
        // returned as is.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.phone_.isEmpty()) {
            // Each non-empty string adds a tag byte, a length varint and its UTF-8 bytes. Example:
            // phone "12345" and locale "en" give (1+1+5) + (1+1+2) = 11.
            i2 = 0 + CodedOutputStream.computeStringSize(1, getPhone());
        }
        if (!this.countryCode_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, getCountryCode());
        }
        if (!this.purpose_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(3, getPurpose());
        }
        if (!this.locale_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(5, getLocale());
        }
        if (!this.signature_.isEmpty()) {
            // Strings of 128 bytes or more need a 2-byte length varint, so a signature of 200
            // ASCII characters adds 1 + 2 + 200 = 203 bytes.
            i2 += CodedOutputStream.computeStringSize(6, getSignature());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqAuthSendCode();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ReqAuthSendCode reqAuthSendCode = (ReqAuthSendCode) arg1;
                // For each field the visitor receives this message's value and the other message's
                // value, with their non-empty flags; its result replaces this message's field.
                this.phone_ = visitor.visitString(!this.phone_.isEmpty(), this.phone_, !reqAuthSendCode.phone_.isEmpty(), reqAuthSendCode.phone_);
                this.countryCode_ = visitor.visitString(!this.countryCode_.isEmpty(), this.countryCode_, !reqAuthSendCode.countryCode_.isEmpty(), reqAuthSendCode.countryCode_);
                this.purpose_ = visitor.visitString(!this.purpose_.isEmpty(), this.purpose_, !reqAuthSendCode.purpose_.isEmpty(), reqAuthSendCode.purpose_);
                this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !reqAuthSendCode.locale_.isEmpty(), reqAuthSendCode.locale_);
                this.signature_ = visitor.visitString(!this.signature_.isEmpty(), this.signature_, !reqAuthSendCode.signature_.isEmpty(), reqAuthSendCode.signature_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Ends at tag 0 (end of input) or when skipField returns false for an end-group
                // tag; a field that appears again overwrites the earlier value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tags are (field << 3) | 2 for length-delimited strings: 10, 18 and
                            // 26 for fields 1 to 3, and 42 and 50 for fields 5 and 6.
                            this.phone_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.countryCode_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.purpose_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.locale_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.signature_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Other tags, such as 34 for field 4, are skipped and their data is
                            // dropped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // readStringRequireUtf8 rejects invalid UTF-8; that error and any other
                        // parse error leave as a RuntimeException with the partly read message
                        // attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // An IOException is first wrapped in InvalidProtocolBufferException, so
                        // both kinds of failure come out in the same form.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER lets later calls skip the lock, and
                // the inner check stops two racing threads from storing different parsers.
                if (PARSER == null) {
                    synchronized (ReqAuthSendCode.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Shared exit for the stream-merge branch and the GET_DEFAULT_INSTANCE branch, both of
        // which return the default instance.
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ReqAuthSendCode();
        // Frozen before first use, so the copyOnWrite calls in the Builder never change the shared
        // default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Every setter calls copyOnWrite before writing, then passes the value to the message's
     * private setter and returns this, so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ReqAuthSendCode, Builder> implements ReqAuthSendCodeOrBuilder {
        private Builder() {
            super(ReqAuthSendCode.DEFAULT_INSTANCE);
        }

        /**
         * A null value throws NullPointerException; "" is stored but then not serialized, which is
         * the same as never setting phone.
         */
        public Builder setPhone(String value) {
            copyOnWrite();
            ((ReqAuthSendCode) this.instance).setPhone(value);
            return this;
        }

        public Builder setCountryCode(String value) {
            copyOnWrite();
            ((ReqAuthSendCode) this.instance).setCountryCode(value);
            return this;
        }

        public Builder setSignature(String value) {
            copyOnWrite();
            ((ReqAuthSendCode) this.instance).setSignature(value);
            return this;
        }

        public Builder setLocale(String value) {
            copyOnWrite();
            ((ReqAuthSendCode) this.instance).setLocale(value);
            return this;
        }

        public Builder setPurpose(String value) {
            copyOnWrite();
            ((ReqAuthSendCode) this.instance).setPurpose(value);
            return this;
        }
    }
}
