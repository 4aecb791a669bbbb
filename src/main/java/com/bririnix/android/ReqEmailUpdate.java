/*
 * Holds a message with a single text field, an e-mail address stored as field 1, and converts it
 * to and from the protocol buffer wire format through the lite runtime. The value is set through
 * the Builder, which copies the instance before the change and passes the value to a private
 * setter that rejects null. dynamicMethod serves the runtime's requests for instances, builders,
 * visitor merges and stream parsing. writeTo and getSerializedSize both treat an empty address as
 * absent, so the predicted size matches the bytes written.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqEmailUpdate extends GeneratedMessageLite<ReqEmailUpdate, ReqEmailUpdate.Builder> implements ReqEmailUpdateOrBuilder {
    private static final ReqEmailUpdate DEFAULT_INSTANCE = new ReqEmailUpdate();
    private static volatile Parser<ReqEmailUpdate> PARSER;
    /**
     * An empty string means the field is unset, so it is neither written nor counted.
     */
    private String email_ = "";

    private ReqEmailUpdate() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReqEmailUpdate, Builder> implements ReqEmailUpdateOrBuilder {
        private Builder() {
            super(ReqEmailUpdate.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite gives the builder its own instance before the change, so messages already
         * built from it keep their value. A null value makes the private setter throw.
         */
        public Builder setEmail(String value) {
            copyOnWrite();
            this.instance.setEmail(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqEmailUpdate();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqEmailUpdate other = (ReqEmailUpdate) arg1;
                // Presence is judged by non-empty text. The merge keeps this address when the
                // other message's address is empty, and otherwise takes the other's.
                this.email_ = visitor.visitString(!this.email_.isEmpty(), this.email_, !other.email_.isEmpty(), other.email_);
                // Read but not used
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 ends the input. Tag 10 is (1 << 3) | 2.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Field 1, length-delimited
                            this.email_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Unknown fields are skipped, and only an end-group tag stops the loop
                            // here.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception carries the message as parsed so far.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The volatile field plus the locked second check make sure only one parser is
                // created.
                if (PARSER == null) {
                    synchronized (ReqEmailUpdate.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static ReqEmailUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqEmailUpdate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet, and the result is cached afterwards.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (!this.email_.isEmpty()) {
            total = 0 + CodedOutputStream.computeStringSize(1, getEmail());
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    public String getEmail() {
        return this.email_;
    }

    private void setEmail(String value) {
        // Null is rejected with an exception, which keeps the isEmpty calls in writeTo,
        // getSerializedSize and VISIT from failing.
        if (value != null) {
            this.email_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same non-empty test as getSerializedSize, so the cached size stays accurate.
        if (!this.email_.isEmpty()) {
            output.writeString(1, getEmail());
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because the field initializer comes first in
        // the source.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
