/*
 * Carries a repeated list of ContactStatus messages as field 1 and turns it into and out of the
 * protobuf binary wire format via the lite runtime. writeTo and getSerializedSize iterate the same
 * list with the same field number, keeping the cached size equal to the bytes written. Decoding
 * happens in the MERGE_FROM_STREAM branch of dynamicMethod, which the lazily built parser drives
 * starting from the frozen default instance, and the static block makes that shared instance
 * immutable once the class loads.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class RespContactsStatuses
extends GeneratedMessageLite<RespContactsStatuses, RespContactsStatuses.Builder>
implements RespContactsStatusesOrBuilder {
    /**
     * Shared empty instance returned by getDefaultInstance and GET_DEFAULT_INSTANCE and used as
     * the prototype for the parser; frozen by the static block.
     */
    private static final RespContactsStatuses DEFAULT_INSTANCE = new RespContactsStatuses();
    /**
     * Starts as the shared empty list; replaced by a modifiable copy on the first decoded element
     * and made immutable by MAKE_IMMUTABLE.
     */
    private com.google.protobuf.Internal.ProtobufList<ContactStatus> statuses_;
    private static volatile Parser<RespContactsStatuses> PARSER;

    private RespContactsStatuses() {
        this.statuses_ = RespContactsStatuses.emptyProtobufList();
    }

    public static RespContactsStatuses getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RespContactsStatuses> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int i = 0;
        while (i < this.statuses_.size()) {
            output.writeMessage(1, this.statuses_.get(i));
            ++i;
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 stands for "not yet computed"; once filled in, the cached total is returned directly.
        // Example: three statuses of 5 bytes each cost 1 tag byte + 1 length byte + 5 bytes = 7
        // apiece, so 21 in all.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = 0;
        while (i < this.statuses_.size()) {
            size += CodedOutputStream.computeMessageSize(1, this.statuses_.get(i));
            ++i;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public List<ContactStatus> getStatusesList() {
        return this.statuses_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespContactsStatuses();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                this.statuses_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor)arg0;
                RespContactsStatuses other = (RespContactsStatuses)arg1;
                // The supplied visitor decides how the two lists combine, and its result replaces
                // this message's list.
                this.statuses_ = visitor.visitList(this.statuses_, other.statuses_);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;
                readLoop : while (!done) {
                    try {
                        // Tag 0 means the input is exhausted; tag 10 encodes field 1 with wire
                        // type 2, because (1 << 3) | 2 = 10.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue readLoop;
                            }
                            case 10: {
                                // An empty or frozen list cannot take new elements, so it is first
                                // replaced by a modifiable copy.
                                if (!this.statuses_.isModifiable()) {
                                    this.statuses_ = GeneratedMessageLite.mutableCopy(this.statuses_);
                                }
                                this.statuses_.add(input.readMessage(ContactStatus.parser(), extensionRegistry));
                                continue readLoop;
                            }
                        }
                        // Unknown fields are skipped so newer senders can add fields; skipField
                        // returning false on an end-group tag ends the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    catch (InvalidProtocolBufferException e) {
                        // The message decoded so far is attached to the exception, letting callers
                        // see the partial result.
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
                // The volatile field plus the second null check inside the lock ensure only one
                // parser is created under concurrent first calls.
                if (PARSER == null) {
                    synchronized (RespContactsStatuses.class) {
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
        // Freezes the default instance's list right after class initialisation so the shared
        // object stays unchanged.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<RespContactsStatuses, RespContactsStatuses.Builder>
    implements RespContactsStatusesOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
