/*
 * Holds a request message with no fields and carries only its protobuf lite plumbing: a frozen
 * default instance, a Builder with nothing to set and a lazily built parser. Serializing always
 * yields zero bytes, and writeTo writes nothing. Parsing reads tags until end of input and skips
 * every field it meets, so the parsed message holds nothing beyond the default.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqExperimentsList extends
        GeneratedMessageLite<ReqExperimentsList, ReqExperimentsList.Builder> implements
        ReqExperimentsListOrBuilder {
    /**
     * Instances come only from the default instance, its Builder or the parser.
     */
    private ReqExperimentsList() {
    }

    /**
     * Has no setters, since the message has no fields. Only what the lite base builder offers is
     * available.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqExperimentsList, Builder> implements
            ReqExperimentsListOrBuilder {
        private Builder() {
            super(ReqExperimentsList.DEFAULT_INSTANCE);
        }

    }

    private static final ReqExperimentsList DEFAULT_INSTANCE;

    public static ReqExperimentsList getDefaultInstance() {
        return ReqExperimentsList.DEFAULT_INSTANCE;
    }

    /**
     * Created lazily under double-checked locking in GET_PARSER. The field is volatile so other
     * threads see the parser only once it is fully built.
     */
    private static volatile com.google.protobuf.Parser<ReqExperimentsList> PARSER;

    public static com.google.protobuf.Parser<ReqExperimentsList> parser() {
        return ReqExperimentsList.DEFAULT_INSTANCE.getParserForType();
    }

    static {
        (DEFAULT_INSTANCE = new ReqExperimentsList()).makeImmutable();
    }

    /**
     * Single dispatch point the lite runtime calls for each generic operation. Cases that break
     * out of the switch return the default instance at the end.
     */
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method,
            final Object arg0, final Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE: {
            return new ReqExperimentsList();
        }
        case IS_INITIALIZED:
            return ReqExperimentsList.DEFAULT_INSTANCE;
        // There are no fields, so nothing needs freezing.
        case MAKE_IMMUTABLE: {
            return null;
        }
        case NEW_BUILDER: {
            return new ReqExperimentsList.Builder();
        }
        // Merging has no fields to copy, so this message is returned unchanged.
        case VISIT: {
            final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            final ReqExperimentsList other = (ReqExperimentsList) arg1;
            final GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
            return this;
        }
        case MERGE_FROM_STREAM: {
            final CodedInputStream input = (CodedInputStream) arg0;
            final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
                try {
                    final int tag = input.readTag();
                    switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    // Every non-zero tag is unknown here. skipField consumes its value, and a
                    // false result from an end-group tag stops parsing.
                    default: {
                        if (input.skipField(tag)) {
                            continue;
                        }
                        done = true;
                        continue;
                    }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors surface as unchecked exceptions that carry this message. Other
                    // I/O errors are first turned into InvalidProtocolBufferException.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e2) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
            }
            break;
        }
        case GET_DEFAULT_INSTANCE:
            break;
        case GET_PARSER: {
            if (ReqExperimentsList.PARSER == null) {
                synchronized (ReqExperimentsList.class) {
                    if (ReqExperimentsList.PARSER == null) {
                        ReqExperimentsList.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(ReqExperimentsList.DEFAULT_INSTANCE);
                    }
                }
            }
            return ReqExperimentsList.PARSER;
        }
        default:
            throw new UnsupportedOperationException();
        }
        return ReqExperimentsList.DEFAULT_INSTANCE;
    }

    /**
     * Caches zero on the first call, where -1 marks a size not yet computed.
     */
    @Override
    public int getSerializedSize() {
        final int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        return this.memoizedSerializedSize = 0;
    }

    /**
     * The empty body matches the zero size reported above.
     */
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
    }

}
