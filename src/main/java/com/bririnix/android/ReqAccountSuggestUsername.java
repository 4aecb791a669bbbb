/*
 * Defines a lite protocol buffer message with no fields: it encodes to zero bytes, and parsing
 * reads and skips every tag until the input ends. dynamicMethod gives the base class its empty
 * instances, builders, the shared frozen default and a parser built once on first request. Because
 * there is no state, a merge changes nothing and every instance encodes the same as
 * DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqAccountSuggestUsername extends
        GeneratedMessageLite<ReqAccountSuggestUsername, ReqAccountSuggestUsername.Builder> implements
        ReqAccountSuggestUsernameOrBuilder {
    private ReqAccountSuggestUsername() {
    }

    /**
     * With no fields, nothing is written, and the serialized message is empty.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        // The cached value is reused once it is set; a first call always stores and returns 0.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        // Each kind of operation the base class asks for is answered here; unhandled kinds end at
        // the UnsupportedOperationException.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqAccountSuggestUsername();
            }
            case IS_INITIALIZED: {
                // With no required fields, the check always gets a non-null answer.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing because the message holds no fields.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // With no fields to combine, a merge leaves this message as it is and returns it.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqAccountSuggestUsername other = (ReqAccountSuggestUsername) arg1;
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Only tag 0, which marks end of input, is handled directly; every other
                        // tag goes to the default branch, since this message defines no fields.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Each field found in the input is skipped and dropped, so bytes
                                // from a message that has fields still parse to an empty one; a
                                // false result from skipField ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The empty message being filled is attached to the exception before it is
                        // wrapped in a RuntimeException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures are converted to InvalidProtocolBufferException so both
                        // kinds of failure surface in the same form.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                e.getMessage())
                                .setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // After the loop, control falls from the merge case into this one and returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class makes one parser; the volatile field
                // publishes it to other threads.
                if (PARSER == null) {
                    synchronized (ReqAccountSuggestUsername.class) {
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

    public static ReqAccountSuggestUsername getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ReqAccountSuggestUsername DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqAccountSuggestUsername();
        // The default is frozen before any builder or parser can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.google.protobuf.Parser<ReqAccountSuggestUsername> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile com.google.protobuf.Parser<ReqAccountSuggestUsername> PARSER;

    public static final class Builder
            extends
            GeneratedMessageLite.Builder<ReqAccountSuggestUsername, Builder> implements
            ReqAccountSuggestUsernameOrBuilder {
        private Builder() {
            // A Builder wraps the frozen default, and the private constructor leaves NEW_BUILDER
            // as the only place shown that makes one.
            super(DEFAULT_INSTANCE);
        }

    }

}
