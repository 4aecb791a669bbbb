/*
 * Carries a repeated list of User messages as field 1 and converts it to and from the protobuf
 * binary wire format through the lite runtime. writeTo and getSerializedSize walk the list in the
 * same order under the same field number, so the size one caches matches the bytes the other
 * emits. Parsing enters through the MERGE_FROM_STREAM branch of dynamicMethod, reached via the
 * parser that GET_PARSER builds lazily around the default instance, which the static block freezes
 * at class load.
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

public final class RespContactsList
extends GeneratedMessageLite<RespContactsList, RespContactsList.Builder>
implements RespContactsListOrBuilder {
    /**
     * Shared empty message handed out for default requests and used as the parser's prototype; it
     * is assigned before the static block at the end of the class freezes it.
     */
    private static final RespContactsList DEFAULT_INSTANCE = new RespContactsList();
    /**
     * Begins as the shared empty list, is swapped for a modifiable copy when the first element is
     * parsed, and is frozen by MAKE_IMMUTABLE.
     */
    private com.google.protobuf.Internal.ProtobufList<User> users_;
    private static volatile Parser<RespContactsList> PARSER;

    private RespContactsList() {
        this.users_ = RespContactsList.emptyProtobufList();
    }

    public static RespContactsList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RespContactsList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int i = 0;
        while (i < this.users_.size()) {
            output.writeMessage(1, this.users_.get(i));
            ++i;
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached value of -1 means no size has been computed yet; any other value is returned
        // without walking the list again. Example: two users of 20 bytes each cost 1 tag byte, 1
        // length byte and 20 payload bytes apiece, so 22 + 22 = 44.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = 0;
        while (i < this.users_.size()) {
            size += CodedOutputStream.computeMessageSize(1, this.users_.get(i));
            ++i;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public List<User> getUsersList() {
        return this.users_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespContactsList();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                this.users_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor)arg0;
                RespContactsList other = (RespContactsList)arg1;
                this.users_ = visitor.visitList(this.users_, other.users_);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;
                readLoop : while (!done) {
                    try {
                        // Tag 0 marks the end of input; tag 10 is field 1 with wire type 2
                        // (length-delimited), since (1 << 3) | 2 = 10.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue readLoop;
                            }
                            case 10: {
                                // The list may still be the shared empty list or a frozen one, so
                                // it is copied into a modifiable list before the first add.
                                if (!this.users_.isModifiable()) {
                                    this.users_ = GeneratedMessageLite.mutableCopy(this.users_);
                                }
                                this.users_.add(input.readMessage(User.parser(), extensionRegistry));
                                continue readLoop;
                            }
                        }
                        // Unrecognised tags are skipped rather than rejected; a false result,
                        // returned for an end-group tag, stops the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception so a caller can
                        // inspect what was read before the failure.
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
                // Double-checked locking on the volatile field builds the parser at most once even
                // when several threads ask for it together.
                if (PARSER == null) {
                    synchronized (RespContactsList.class) {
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
        // Runs after DEFAULT_INSTANCE is assigned, freezing its list so the shared instance cannot
        // be altered through getUsersList.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<RespContactsList, RespContactsList.Builder>
    implements RespContactsListOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
