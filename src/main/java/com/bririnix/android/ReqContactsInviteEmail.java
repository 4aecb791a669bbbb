/*
 * Holds a message with one repeated text field of e-mail addresses and converts it to and from the
 * protocol buffer wire format through the lite runtime. The runtime reaches this class through
 * dynamicMethod, which creates instances and builders, merges two messages with a visitor, and
 * parses bytes by reading a CodedInputStream in the MERGE_FROM_STREAM branch. Every address is
 * stored as field 1. writeTo emits the addresses in list order, and getSerializedSize predicts the
 * same byte count and caches it on the instance. A shared default instance is frozen when the
 * class loads and serves as the prototype for the builder and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class ReqContactsInviteEmail extends GeneratedMessageLite<ReqContactsInviteEmail, ReqContactsInviteEmail.Builder> implements ReqContactsInviteEmailOrBuilder {
    /**
     * The static block at the end freezes this shared prototype, so no addresses can be added to
     * its list.
     */
    private static final ReqContactsInviteEmail DEFAULT_INSTANCE = new ReqContactsInviteEmail();
    private static volatile Parser<ReqContactsInviteEmail> PARSER;
    /**
     * Starts as the library's shared empty list, which cannot be modified, so the parse branch
     * copies it before the first add.
     */
    private Internal.ProtobufList<String> emails = emptyProtobufList();

    private ReqContactsInviteEmail() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReqContactsInviteEmail, Builder> implements ReqContactsInviteEmailOrBuilder {
        private Builder() {
            super(ReqContactsInviteEmail.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqContactsInviteEmail();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the list so a finished message cannot grow. A later merge into this
                // message copies the list first.
                this.emails.makeImmutable();
                return null;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                // When merging, the visitor combines this list with the other message's list, and
                // the other's addresses are appended after this one's.
                this.emails = visitor.visitList(this.emails, ((ReqContactsInviteEmail) arg1).emails);
                // Read but not used
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 when the input is used up. Tag 10 is (1 << 3) | 2.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Field 1, length-delimited: one more e-mail address
                            String s = input.readStringRequireUtf8();
                            // The list is copied on the first write, so an add never reaches a
                            // frozen list or the shared empty one.
                            if (!this.emails.isModifiable()) {
                                this.emails = GeneratedMessageLite.mutableCopy(this.emails);
                            }
                            this.emails.add(s);
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The parse error is wrapped so it can leave dynamicMethod unchecked, and
                        // the partly filled message is attached to it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into the protocol buffer exception
                        // type, so callers see a single kind of error.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile field creates only one parser, even when
                // several threads ask at once.
                if (PARSER == null) {
                    synchronized (ReqContactsInviteEmail.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached from GET_DEFAULT_INSTANCE and after a stream merge finishes.
        return DEFAULT_INSTANCE;
    }

    public static ReqContactsInviteEmail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqContactsInviteEmail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public List<String> getEmailsList() {
        return this.emails;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.emails.size(); i++) {
            // Each address becomes its own field 1 entry. An empty list writes nothing.
            output.writeString(1, this.emails.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.emails.size(); i++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(this.emails.get(i));
        }
        // One tag byte per element
        int total = 0 + dataSize + (getEmailsList().size() * 1);
        this.memoizedSerializedSize = total;
        return total;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
