/*
 * Holds a two-field protobuf-lite message, a 64-bit create id as field 1 and a UTF-8 message as
 * field 2, and converts it to and from the wire format. writeTo writes only fields that differ
 * from their defaults. getSerializedSize counts the same bytes and caches the total in
 * memoizedSerializedSize. Parsing runs through the MERGE_FROM_STREAM branch of dynamicMethod,
 * reached through a parser that is built lazily and shared. The Builder wraps the shared default
 * instance, which the static block makes immutable during class initialization.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTeamsCreateStatus extends GeneratedMessageLite<ReqTeamsCreateStatus, ReqTeamsCreateStatus.Builder> implements ReqTeamsCreateStatusOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance and used as the template for builders
     * and the parser; it keeps createId 0 and message "".
     */
    private static final ReqTeamsCreateStatus DEFAULT_INSTANCE = new ReqTeamsCreateStatus();
    private long createId;
    private String message = "";
    /**
     * Created at most once by the GET_PARSER branch; volatile so the double-checked lock publishes
     * a fully built parser to other threads.
     */
    private static volatile Parser<ReqTeamsCreateStatus> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<ReqTeamsCreateStatus, ReqTeamsCreateStatus.Builder> implements ReqTeamsCreateStatusOrBuilder {
        private Builder() {
            super(ReqTeamsCreateStatus.DEFAULT_INSTANCE);
        }
    }

    private ReqTeamsCreateStatus() {
    }

    public static ReqTeamsCreateStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqTeamsCreateStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A zero id is the default and is omitted, so a reader cannot tell 0 from absent; field 1
        // with varint wire type gives tag byte 8.
        if (this.createId != 0) {
            output.writeInt64(1, this.createId);
        }
        if (!this.message.isEmpty()) {
            output.writeString(2, getMessage());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once set, the stored value is returned on every later
        // call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.createId != 0) {
            // For createId 150 this is 1 tag byte plus 2 varint bytes, giving 3; a negative id
            // takes 10 varint bytes plus the tag.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.createId);
        }
        if (!this.message.isEmpty()) {
            // Adds the tag byte, the length varint and the UTF-8 bytes, so "ok" adds 1 + 1 + 2 =
            // 4.
            size += CodedOutputStream.computeStringSize(2, getMessage());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTeamsCreateStatus();
            case IS_INITIALIZED:
                // Any non-null result tells the library the message is initialized, since there
                // are no required fields to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ReqTeamsCreateStatus.Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqTeamsCreateStatus other = (ReqTeamsCreateStatus) arg1;
                // Each field passes a has-flag of value != 0; in a merge a non-zero other.createId
                // replaces this one, and a zero leaves it as is.
                this.createId = visitor.visitLong(this.createId != 0, this.createId, other.createId != 0, other.createId);
                this.message = visitor.visitString(!this.message.isEmpty(), this.message, !other.message.isEmpty(), other.message);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop; tag 8 is field 1
                        // as a varint and tag 18 is field 2 as a length-delimited string, and a
                        // repeated tag overwrites the earlier value.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.createId = input.readInt64();
                                continue;
                            } else if (tag == 18) {
                                this.message = input.readStringRequireUtf8();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors, including invalid UTF-8 from
                        // readStringRequireUtf8, are rethrown unchecked with the partly filled
                        // message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked test avoids the monitor after the first call, and the second test
                // inside it stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (ReqTeamsCreateStatus.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, making the shared instance immutable before any
        // caller can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
