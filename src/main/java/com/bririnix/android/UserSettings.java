/*
 * Holds a protobuf lite message with a boolean at field 1 and repeated Experiment messages at
 * field 2. writeTo and getSerializedSize walk the same fields in the same order: they skip a false
 * boolean and emit each experiment in list order, and the size is cached after the first
 * computation. Through dynamicMethod, the runtime asks for new instances and builders, merges
 * another message through a visitor, parses a CodedInputStream, freezes the list and gets one
 * shared parser. The default instance is built and frozen when the class loads.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/**
 * Protobuf type {@code UserSettings}
 */
public final class UserSettings extends GeneratedMessageLite<UserSettings, UserSettings.Builder> implements UserSettingsOrBuilder {
    /**
     * Read and written only by the VISIT merge, which ORs in the other message's bits.
     */
    private int bitFields;
    private boolean enabled;
    /**
     * Starts as the shared empty list. Parsing swaps in a mutable copy before the first add, so
     * the shared list itself is never changed.
     */
    private com.google.protobuf.Internal.ProtobufList<Experiment> experiments;

    private UserSettings() {
        experiments = GeneratedMessageLite.emptyProtobufList();
    }

    public static UserSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UserSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // False is the default and is not written. A reader that finds no field 1 leaves the value
        // false, so the value survives a round trip either way.
        if (enabled != false) {
            output.writeBool(1, enabled);
        }
        for (int i = 0; i < experiments.size(); i++) {
            output.writeMessage(2, experiments.get(i));
        }
    }

    /**
     * return the serialized size, and evaluate it if memoizedSerializedSize equals -1
     */
    @java.lang.Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once the size is cached it is never
        // recomputed, so the message must not change after the size is first asked for.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // For example, enabled true with no experiments gives a tag byte 8 plus one value byte, so
        // 2 bytes in all.
        if (enabled != false) {
            size += CodedOutputStream
                    .computeBoolSize(1, enabled);
        }
        // Each experiment costs one tag byte, a varint length and the experiment's own serialized
        // size.
        for (int i = 0; i < experiments.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, experiments.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * <code>repeated .Experiment experiments = 2;</code>
     */
    public List<Experiment> getExperimentsList() {
        // Returns the internal list itself, which is frozen once MAKE_IMMUTABLE has run.
        return experiments;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Dispatch to the right handler for create, build, visit, merge and parser operations.
     */
    @java.lang.Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserSettings();
            }
            // Returns a non-null value without any checks; this message has no required fields to
            // test.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the list so that later adds to it fail; the boolean needs no freezing.
                experiments.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UserSettings other = (UserSettings) arg1;
                // The boolean's value also serves as its presence flag. With the merge visitor, a
                // true in other sets this to true, and a false in other leaves this unchanged:
                // merging false into true stays true.
                enabled = visitor.visitBoolean(enabled, enabled,
                        other.enabled, other.enabled);
                // With the merge visitor, other's experiments are appended after this message's
                // own experiments.
                experiments = visitor.visitList(experiments, other.experiments);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitFields |= other.bitFields;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 with varint wire type, because (1 << 3) | 0 = 8.
                            case 8: {

                                enabled = input.readBool();
                                break;
                            }
                            // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18. The copy is
                            // made only once, because later entries find the list already
                            // modifiable.
                            case 18: {
                                if (!experiments.isModifiable()) {
                                    experiments = GeneratedMessageLite.mutableCopy(experiments);
                                }

                                experiments.add(
                                        input.readMessage(Experiment.parser(),
                                                extensionRegistry));
                                break;
                            }
                            // Unknown fields are skipped and not kept. skipField returns false on
                            // an end-group tag, which also stops the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked so the error can leave dynamicMethod, which declares
                        // no checked exceptions; the partly parsed message goes along with it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            //fall through

            case GET_DEFAULT_INSTANCE: {
                // The end of MERGE_FROM_STREAM falls through to here, so a finished parse also
                // returns the default instance, while the parsed values stay in this.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER field, so only one parser is
                // created even under concurrent first calls.
                if (PARSER == null) {    // double check.
                    synchronized (UserSettings.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Protobuf type {@code UserSettings}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<UserSettings, Builder>
            implements UserSettingsOrBuilder {
        /**
         * Private, so a Builder comes only from NEW_BUILDER. It declares no setters and relies on
         * the inherited builder methods.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static volatile com.google.protobuf.Parser<UserSettings> PARSER;

    private static final UserSettings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new UserSettings();
        // Freezes the default instance's empty list, so code that shares the default instance
        // cannot add to it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
