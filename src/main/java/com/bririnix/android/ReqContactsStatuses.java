/*
 * Defines a message with no fields, so every instance matches the default and encodes to zero
 * bytes. The lite runtime reaches it through dynamicMethod, which creates instances and builders,
 * performs a merge that changes nothing, and parses input by reading tags only to skip them. A
 * shared default instance, frozen when the class loads, backs the builder and the lazily created
 * parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqContactsStatuses extends GeneratedMessageLite<ReqContactsStatuses, ReqContactsStatuses.Builder> implements ReqContactsStatusesOrBuilder {
    private static final ReqContactsStatuses DEFAULT_INSTANCE = new ReqContactsStatuses();
    private static volatile Parser<ReqContactsStatuses> PARSER;

    private ReqContactsStatuses() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReqContactsStatuses, Builder> implements ReqContactsStatusesOrBuilder {
        private Builder() {
            super(ReqContactsStatuses.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqContactsStatuses();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There are no fields, so there is nothing to freeze.
                return null;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqContactsStatuses other = (ReqContactsStatuses) arg1;
                // Read but not used
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // There are no fields to combine, so the merge returns this message unchanged.
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // No known fields: skip everything until the end of the input
                        if (tag == 0 || !input.skipField(tag)) {
                            // Reached at the end of input, where the tag is 0, or on an end-group
                            // tag, where skipField returns false. Any field found in the input is
                            // dropped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The parse failure is wrapped together with the unfinished message so it
                        // can leave dynamicMethod unchecked.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The parser is created lazily, and the volatile field with the second check under
                // the class lock keeps it to one instance.
                if (PARSER == null) {
                    synchronized (ReqContactsStatuses.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached from GET_DEFAULT_INSTANCE and after parsing ends.
        return DEFAULT_INSTANCE;
    }

    public static ReqContactsStatuses getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The builder starts from the frozen default. It has no setters, so it can only reproduce
        // an empty message.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqContactsStatuses> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * An empty byte sequence is the whole encoding, so nothing is written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // The value 0 is cached, so later calls return at the first check.
        this.memoizedSerializedSize = 0;
        return 0;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
