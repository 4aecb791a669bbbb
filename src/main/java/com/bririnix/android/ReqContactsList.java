/*
 * Holds a message with a single boolean flag in field 1 and converts it to and from the protocol
 * buffer wire format through the lite runtime. dynamicMethod answers the runtime's requests to
 * create instances and builders, merge with a visitor, and parse from a CodedInputStream. The flag
 * is written only when it is true, and getSerializedSize applies the same rule and caches its
 * result. A frozen default instance backs the builder and the lazily created parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqContactsList extends GeneratedMessageLite<ReqContactsList, ReqContactsList.Builder> implements ReqContactsListOrBuilder {
    private static final ReqContactsList DEFAULT_INSTANCE = new ReqContactsList();
    private static volatile Parser<ReqContactsList> PARSER;
    /**
     * False is the default value, so a false flag is neither written nor counted in the size.
     */
    private boolean enabled_;

    private ReqContactsList() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReqContactsList, Builder> implements ReqContactsListOrBuilder {
        private Builder() {
            super(ReqContactsList.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqContactsList();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // With no list fields there is nothing to freeze.
                return null;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqContactsList other = (ReqContactsList) arg1;
                // Each value also serves as its own presence flag. The merge takes true when the
                // other message's flag is true, and keeps this message's value when the other's is
                // false.
                this.enabled_ = visitor.visitBoolean(this.enabled_, this.enabled_, other.enabled_, other.enabled_);
                // Read but not used
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is (1 << 3) | 0, which is field 1 with the varint wire type. A tag
                        // of 0 marks the end of the input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Field 1, varint
                            this.enabled_ = input.readBool();
                        } else if (!input.skipField(tag)) {
                            // Only an end-group tag stops the loop here. Any other unknown field
                            // is skipped and parsing goes on.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message travels with the wrapped exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The volatile field and the second check inside the lock let only one parser be
                // created.
                if (PARSER == null) {
                    synchronized (ReqContactsList.class) {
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

    public static ReqContactsList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The builder starts from the default instance, so the flag begins as false.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqContactsList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        boolean enabled = this.enabled_;
        if (enabled) {
            // Only a true flag is written, which costs 2 bytes: one tag byte and one varint byte.
            output.writeBool(1, enabled);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        boolean enabled = this.enabled_;
        if (enabled) {
            // computeBoolSize(1, true) is 1 tag byte plus 1 value byte, giving 2. A false flag
            // leaves the total at 0.
            total = 0 + CodedOutputStream.computeBoolSize(1, enabled);
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    static {
        // The static block freezes the shared prototype once, when the class loads.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
