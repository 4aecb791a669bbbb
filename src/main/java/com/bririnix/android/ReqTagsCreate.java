/*
 * Carries one text value, name, as a protobuf lite message written to and read from the wire as
 * field 1. A Builder from newBuilder() sets the name on a private copy of the message. writeTo
 * emits the name only when it is non-empty, and getSerializedSize counts and caches the same
 * bytes. parser() hands out one lazily created parser, which fills a new instance through the
 * MERGE_FROM_STREAM branch of dynamicMethod.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTagsCreate extends
        GeneratedMessageLite<ReqTagsCreate, ReqTagsCreate.Builder> implements
        ReqTagsCreateOrBuilder {
    /**
     * name_ starts empty and the setter refuses null, so the isEmpty() checks below always have a
     * string.
     */
    private ReqTagsCreate() {
        name_ = "";
    }

    private String name_;
    public String getName() {
        return name_;
    }
    private void setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }

    /**
     * An empty name is the default and writes nothing, so an empty message encodes to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (!name_.isEmpty()) {
            output.writeString(1, getName());
        }
    }

    /**
     * Example: name "work" gives 1 tag byte + 1 length byte + 4 bytes = 6. The value is cached,
     * and -1 means it has not been computed yet.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!name_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getName());
        }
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
                return new ReqTagsCreate();
            }
            // A non-null result marks the message initialized; there are no required fields to
            // check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // The visitor sees whether each side's name is non-empty, so merging in an empty name
            // keeps the current one.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReqTagsCreate other = (ReqTagsCreate) arg1;
                name_ = visitor.visitString(
                        !name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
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
                    // Each tag is (field number << 3) | wire type; unknown fields are skipped.
                    while (!done) {
                        // A tag of 0 means the input is exhausted; skipField returning false for
                        // an end-group tag also stops the loop.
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
                            // 10 = (1 << 3) | 2, meaning field 1, length-delimited. Invalid UTF-8
                            // raises InvalidProtocolBufferException, and a repeated field replaces
                            // the earlier value.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Errors carry the partly read message through setUnfinishedMessage; I/O
                    // errors below are converted to InvalidProtocolBufferException and wrapped the
                    // same way.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // Also reached by fall-through when parsing ends without error.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // The volatile field and a second null check inside the lock ensure that only one
            // parser is stored.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ReqTagsCreate.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser
                                            <ReqTagsCreate>(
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
     * The immutable empty message, created in the static block before any builder or parser can
     * read it.
     */
    private static final ReqTagsCreate DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqTagsCreate();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReqTagsCreate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReqTagsCreate> PARSER;

    public static Parser<ReqTagsCreate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqTagsCreate, ReqTagsCreate.Builder> implements
            ReqTagsCreateOrBuilder {
        /**
         * copyOnWrite() copies the shared instance before the first change, so messages already
         * built stay as they were; null throws.
         */
        public ReqTagsCreate.Builder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
