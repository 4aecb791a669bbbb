/*
 * Carries a single 64-bit team id as protobuf field 1 and converts it to and from the lite wire
 * format. Callers get a Builder from newBuilder and set the id through the Builder's setTeamId,
 * which calls copyOnWrite before it changes the wrapped instance. The message's own setTeamId is
 * private, so outside this class the id is set only through a builder. writeTo and
 * getSerializedSize both skip a zero id. dynamicMethod serves the library's requests for new
 * instances, merges, stream parsing and the shared parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTeamsDelete extends GeneratedMessageLite<ReqTeamsDelete, ReqTeamsDelete.Builder> implements ReqTeamsDeleteOrBuilder {
    private static final ReqTeamsDelete DEFAULT_INSTANCE = new ReqTeamsDelete();
    private static volatile Parser<ReqTeamsDelete> PARSER;
    private long teamId;

    public static final class Builder extends GeneratedMessageLite.Builder<ReqTeamsDelete, ReqTeamsDelete.Builder> implements ReqTeamsDeleteOrBuilder {
        public Builder setTeamId(long value) {
            // copyOnWrite gives the builder its own instance when it still shares one, so setting
            // the id does not change the default instance or a message already built from this
            // builder.
            copyOnWrite();
            ((ReqTeamsDelete) this.instance).setTeamId(value);
            return this;
        }

        private Builder() {
            super(ReqTeamsDelete.DEFAULT_INSTANCE);
        }
    }

    private ReqTeamsDelete() {
    }

    public static ReqTeamsDelete getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance yields a Builder that starts from teamId 0.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqTeamsDelete> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero is the default and is not written, so an id of 0 and no id both serialize to zero
        // bytes.
        if (this.teamId != 0) {
            output.writeInt64(1, this.teamId);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size is not yet computed; a computed value is returned as is on later
        // calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.teamId != 0) {
            // An empty message has size 0; teamId 1 gives 1 tag byte + 1 varint byte = 2.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.teamId);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    private void setTeamId(long value) {
        this.teamId = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTeamsDelete();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ReqTeamsDelete.Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqTeamsDelete other = (ReqTeamsDelete) arg1;
                // In a merge a non-zero other.teamId replaces this one; a zero never overwrites.
                this.teamId = visitor.visitLong(this.teamId != 0, this.teamId, other.teamId != 0, other.teamId);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // 0 means end of input; tag 8 is field 1 with varint wire type, and other
                        // tags are skipped until skipField reports an end-group tag.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.teamId = input.readInt64();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps checked failures in an unchecked exception that carries the partly
                        // parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Built lazily, once, under the class lock; the volatile field lets later callers
                // skip the lock.
                if (PARSER == null) {
                    synchronized (ReqTeamsDelete.class) {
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
        // Makes the shared default instance immutable once the class is initialized.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
