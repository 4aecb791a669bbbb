/*
 * Defines a protobuf lite message with no fields, so every instance is the same empty value and
 * encodes to zero bytes. newBuilder() and parser() still follow the usual path through
 * dynamicMethod. The parser consumes and discards whatever fields arrive, and the builder has
 * nothing to set before building.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTagsList extends
        GeneratedMessageLite<ReqTagsList, ReqTagsList.Builder> implements
        ReqTagsListOrBuilder {
    private ReqTagsList() {
    }
    /**
     * Nothing to write; with no fields, the output is always empty.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    /**
     * Always 0 after the first call; the -1 check follows the same caching pattern as messages
     * with fields.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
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
                return new ReqTagsList();
            }
            // Non-null means initialized; an empty message has nothing to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There is no state to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // No fields to visit, so a merge leaves the message unchanged.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReqTagsList other = (ReqTagsList) arg1;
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
                    // The message has no fields; every field read is skipped.
                    while (!done) {
                        // Reading stops at tag 0 (end of input) or when skipField returns false
                        // for an end-group tag. Anything else is skipped, so input that carries
                        // fields this class lacks still parses.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Errors carry the partial message through setUnfinishedMessage; I/O errors
                    // are converted to InvalidProtocolBufferException first.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // Also reached by fall-through once parsing finishes.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // One parser is made lazily, guarded by the lock and the volatile field.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ReqTagsList.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser
                                            <ReqTagsList>(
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
     * The immutable empty message that builders and the parser start from.
     */
    private static final ReqTagsList DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqTagsList();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqTagsList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqTagsList> PARSER;

    public static Parser<ReqTagsList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Has only the private constructor and no setters, so building always yields an empty message.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqTagsList, ReqTagsList.Builder> implements
            ReqTagsListOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
