/*
 * Stores an experiment name (field 1) and a variant (field 2) as strings in a protobuf-lite
 * message. The MERGE_FROM_STREAM branch of dynamicMethod reads both into a fresh instance. writeTo
 * and getSerializedSize emit each string only when it is non-empty, in field order, and the size
 * is cached after the first computation. The private default instance, frozen in the static block,
 * seeds the builder and the parser that parser() returns.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Experiment extends GeneratedMessageLite<Experiment, Experiment.Builder> implements ExperimentOrBuilder {
    /**
     * Reachable from outside only through parser() and the runtime's GET_DEFAULT_INSTANCE request.
     */
    private static final Experiment defaultInstance = new Experiment();
    public static com.google.protobuf.Parser<Experiment> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Empty strings mean unset, and they are neither written nor counted in the size.
     */
    private String name = "";
    private String variant = "";

    private Experiment() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Experiment, Experiment.Builder> implements ExperimentOrBuilder {
        private Builder() {
            super(Experiment.defaultInstance);
        }

    }

    @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                                   Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Experiment();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {

                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Experiment other = (Experiment) arg1;
                // Presence is passed to the visitor as non-emptiness, so an empty name or variant
                // counts as absent.
                name = visitor.visitString(!name.isEmpty(), name,
                        !other.name.isEmpty(), other.name);
                variant = visitor.visitString(!variant.isEmpty(), variant,
                        !other.variant.isEmpty(), other.variant);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2 is the name and 18 = (2 << 3) | 2 is the variant.
                            // A later occurrence replaces an earlier one, and invalid UTF-8 raises
                            // InvalidProtocolBufferException.
                            case 10: {
                                name = input.readStringRequireUtf8();

                                break;
                            }
                            case 18: {
                                variant = input.readStringRequireUtf8();

                                break;
                            }
                            default: {
                                // Unknown fields are skipped, and an end-group tag makes skipField
                                // return false, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the
                        // partial message is attached to the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
                    } finally {

                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER builds a single parser that every
                // thread sees.
                if (PARSER == null) {    synchronized (Experiment.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }
    private static volatile com.google.protobuf.Parser<Experiment> PARSER;

    public String getName() {
        return name;
    }
    public String getVariant() {
        return variant;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {

        // Example: name "exp" with an empty variant writes only the bytes 10 and 3, followed by
        // the 3 bytes of the name.
        if (!name.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!variant.isEmpty()) {
            output.writeString(2, getVariant());
        }
    }

    @Override
    public int getSerializedSize() {
        // Returned from the cache after the first call, with -1 marking not computed. The example
        // above gives 1 + 1 + 3 = 5.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!name.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getName());
        }
        if (!variant.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getVariant());
        }
        memoizedSerializedSize = size;
        return size;
    }

    static {
        defaultInstance.makeImmutable();
    }
}
