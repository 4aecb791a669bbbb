/*
 * Holds a team id as field 1 and a repeated list of email strings as field 2 in a protobuf-lite
 * message. writeTo emits the id when it is non-zero, then one tagged string for each list entry in
 * list order. getSerializedSize counts the same bytes and caches them. dynamicMethod parses,
 * merges and freezes the message. The list starts as the library's shared empty list and is
 * replaced by a mutable copy the first time parsing adds to it, and MAKE_IMMUTABLE makes it
 * unmodifiable again.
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

public final class ReqTeamsInviteEmail extends GeneratedMessageLite<ReqTeamsInviteEmail, ReqTeamsInviteEmail.Builder> implements ReqTeamsInviteEmailOrBuilder {
    private static final ReqTeamsInviteEmail DEFAULT_INSTANCE = new ReqTeamsInviteEmail();
    private static volatile Parser<ReqTeamsInviteEmail> PARSER;
    /**
     * Combined only during a merge, where other's bits are OR-ed in.
     */
    private int bitField;
    /**
     * Starts as the shared unmodifiable empty list; parsing swaps in a mutable copy before its
     * first add.
     */
    private Internal.ProtobufList<String> emails = GeneratedMessageLite.emptyProtobufList();
    private long teamId;

    public static final class Builder extends GeneratedMessageLite.Builder<ReqTeamsInviteEmail, ReqTeamsInviteEmail.Builder> implements ReqTeamsInviteEmailOrBuilder {
        private Builder() {
            super(ReqTeamsInviteEmail.DEFAULT_INSTANCE);
        }
    }

    private ReqTeamsInviteEmail() {
    }

    public static ReqTeamsInviteEmail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqTeamsInviteEmail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.teamId != 0) {
            output.writeInt64(1, this.teamId);
        }
        // Each entry becomes its own field-2 record, empty strings included, so order and
        // duplicates survive a round trip.
        for (int i = 0; i < this.emails.size(); i++) {
            output.writeString(2, this.emails.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.teamId != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.teamId);
        }
        // Sums each string's length prefix plus its UTF-8 bytes, without tags.
        int dataSize = 0;
        for (int i = 0; i < this.emails.size(); i++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(this.emails.get(i));
        }
        // Field 2's tag fits in one byte, so one byte is added per entry: for id 0 and ["a@b", ""]
        // the data is (1+3)+(1+0)=5, plus 2 tag bytes, for a total of 7.
        int totalSize = (size + dataSize) + (getEmailsList().size() * 1);
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public List<String> getEmailsList() {
        return this.emails;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        String s;
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTeamsInviteEmail();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new ReqTeamsInviteEmail.Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqTeamsInviteEmail other = (ReqTeamsInviteEmail) arg1;
                this.teamId = visitor.visitLong(this.teamId != 0, this.teamId, other.teamId != 0, other.teamId);
                // For a merge, visitList appends other's emails after this one's, so both lists
                // are kept.
                this.emails = visitor.visitList(this.emails, other.emails);
                // The bit field is combined only for a real merge, not for other visitors.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.teamId = input.readInt64();
                                continue;
                            } else if (tag == 18) {
                                // Each tag-18 record adds one string; invalid UTF-8 throws and
                                // ends parsing.
                                s = input.readStringRequireUtf8();
                                // The first string read replaces the shared empty list with a
                                // mutable copy, and later strings append to that copy.
                                if (!this.emails.isModifiable()) {
                                    this.emails = GeneratedMessageLite.mutableCopy(this.emails);
                                }
                                this.emails.add(s);
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Failures are rethrown unchecked with the message parsed so far attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Builds one parser for the class, lazily, under the class lock.
                if (PARSER == null) {
                    synchronized (ReqTeamsInviteEmail.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                // Makes the email list unmodifiable so the message cannot be changed through it
                // afterwards; the scalar field needs no work here.
                this.emails.makeImmutable();
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Makes the shared default instance immutable, including its empty list.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
