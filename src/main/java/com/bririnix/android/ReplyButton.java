/*
 * Carries two UTF-8 strings, a label as field 1 and an action as field 2, as a lite protocol
 * buffer message. Messages come from the private constructor through dynamicMethod, from the
 * frozen DEFAULT_INSTANCE, or from the parser, which fills a fresh empty instance through the
 * MERGE_FROM_STREAM case. writeTo and getSerializedSize apply the same rule and skip any empty
 * string, so the size they report matches the bytes written. One parser is built lazily from
 * DEFAULT_INSTANCE and then shared.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReplyButton extends
        GeneratedMessageLite<ReplyButton, ReplyButton.Builder> implements
        ReplyButtonOrBuilder {
    /**
     * Both fields start as "" rather than null; the isEmpty checks in writeTo, getSerializedSize
     * and VISIT depend on that.
     */
    private ReplyButton() {
        label_ = "";
        action_ = "";
    }

    private String label_;

    public String getLabel() {
        return label_;
    }

    private String action_;

    public String getAction() {
        return action_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty label writes nothing, and a reader then keeps its own "" default, so a message
        // with both fields empty encodes to zero bytes.
        if (!label_.isEmpty()) {
            output.writeString(1, getLabel());
        }
        if (!action_.isEmpty()) {
            output.writeString(2, getAction());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once computed, the cached value is returned without
        // measuring again.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (!label_.isEmpty()) {
            // computeStringSize counts the tag, the length prefix and the UTF-8 bytes, so a label
            // "OK" costs 1 + 1 + 2 = 4 bytes.
            size += CodedOutputStream.computeStringSize(1, getLabel());
        }
        if (!action_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getAction());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        // The base class routes its work through this switch; any kind not listed falls out to the
        // UnsupportedOperationException at the end.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReplyButton();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // For each field the visitor gets whether this and other hold a non-empty value, plus
            // both values, and its result replaces the field; with the merge visitor a non-empty
            // value from other wins.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReplyButton other = (ReplyButton) arg1;
                label_ = visitor.visitString(!label_.isEmpty(),
                        label_, !other.label_
                        .isEmpty(), other.label_);
                action_ = visitor.visitString(!action_.isEmpty(),
                        action_, !other.action_
                        .isEmpty(), other.action_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag gives 0 at end of input, which stops the loop; tag 10 is field 1
                        // with the length-delimited wire type (1 << 3 | 2), and 18 is field 2.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are skipped rather than rejected; skipField returns
                                // false on an end-group tag, which also ends reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                label_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                action_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception before wrapping,
                        // so the fields read before the failure go with it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                e.getMessage())
                                .setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // The read loop has no return of its own, so when it ends control falls into this case
            // and the stream merge returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // also sees a fully built parser, and the lock is taken only while it is still
                // null.
                if (PARSER == null) {
                    synchronized (ReplyButton.class) {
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

    public static ReplyButton getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ReplyButton DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReplyButton();
        // Freezing the shared default matters because Builder starts from it and the parser is
        // built around it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.google.protobuf.Parser<ReplyButton> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile com.google.protobuf.Parser<ReplyButton> PARSER;

    public static final class Builder
            extends
            GeneratedMessageLite.Builder<ReplyButton, Builder> implements
            ReplyButtonOrBuilder {
        /**
         * The constructor is private, so the NEW_BUILDER case is the only place shown that creates
         * a Builder, and each one starts from the frozen DEFAULT_INSTANCE.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

}
