/*
 * Carries a repeated list of Experiment messages as field 1 and converts it to and from the
 * protobuf binary wire format with the lite runtime. writeTo and getSerializedSize walk the list
 * identically, so the size cached by one agrees with the bytes written by the other. Decoding runs
 * through the MERGE_FROM_STREAM branch of dynamicMethod, which the lazily built parser drives
 * starting from the default instance, and the static block freezes that shared instance at class
 * load.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RespExperimentsList
extends GeneratedMessageLite<RespExperimentsList, RespExperimentsList.Builder>
implements RespExperimentsListOrBuilder {
    /**
     * Shared empty message returned for default requests and used as the parser's prototype; made
     * immutable by the static block.
     */
    private static final RespExperimentsList DEFAULT_INSTANCE = new RespExperimentsList();
    /**
     * Starts as the shared empty list, gets a modifiable copy when the first experiment is
     * decoded, and is frozen by MAKE_IMMUTABLE.
     */
    private com.google.protobuf.Internal.ProtobufList<Experiment> experiments_;
    private static volatile Parser<RespExperimentsList> PARSER;

    private RespExperimentsList() {
        this.experiments_ = RespExperimentsList.emptyProtobufList();
    }

    public static RespExperimentsList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RespExperimentsList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int i = 0;
        while (i < this.experiments_.size()) {
            output.writeMessage(1, this.experiments_.get(i));
            ++i;
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; otherwise the cached total is reused. Example: one
        // experiment of 200 bytes costs 1 tag byte, 2 length bytes (200 needs a two-byte varint)
        // and 200 payload bytes, so 203.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = 0;
        while (i < this.experiments_.size()) {
            size += CodedOutputStream.computeMessageSize(1, this.experiments_.get(i));
            ++i;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespExperimentsList();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                this.experiments_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor)arg0;
                RespExperimentsList other = (RespExperimentsList)arg1;
                // The visitor passed in decides how the two lists combine, and its result becomes
                // this message's list.
                this.experiments_ = visitor.visitList(this.experiments_, other.experiments_);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;
                readLoop : while (!done) {
                    try {
                        // Tag 0 signals end of input; tag 10 is field 1 with wire type 2, because
                        // (1 << 3) | 2 = 10.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue readLoop;
                            }
                            case 10: {
                                // Adding to the shared empty list or a frozen list is not allowed,
                                // so a modifiable copy is taken first.
                                if (!this.experiments_.isModifiable()) {
                                    this.experiments_ = GeneratedMessageLite.mutableCopy(this.experiments_);
                                }
                                this.experiments_.add(input.readMessage(Experiment.parser(), extensionRegistry));
                                continue readLoop;
                            }
                        }
                        // Unknown tags are skipped rather than treated as errors; skipField
                        // returns false on an end-group tag, which ends the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    catch (InvalidProtocolBufferException e) {
                        // The message read so far is attached to the exception so callers can
                        // inspect the partial result.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile field and the repeated check inside the lock ensure a single parser
                // instance under concurrent first calls.
                if (PARSER == null) {
                    synchronized (RespExperimentsList.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Makes the default instance's list immutable right after class initialisation so the
        // shared object stays unchanged.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<RespExperimentsList, RespExperimentsList.Builder>
    implements RespExperimentsListOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
