/*
 * Wire message holding a list of Task messages (field 1), a list of Tag messages (field 2), two
 * int64 values (fields 3 and 4) and a TaskSortOrder enum (field 5). A frozen default instance
 * seeds the Builder and the lazily built parser. Parsing runs through dynamicMethod's
 * MERGE_FROM_STREAM, which copies the shared empty lists before the first add, and MAKE_IMMUTABLE
 * freezes both lists afterwards. writeTo and getSerializedSize walk the fields in the same order
 * under the same skip tests, so the cached size matches the written bytes.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RespUpdatesGetState extends GeneratedMessageLite<RespUpdatesGetState, RespUpdatesGetState.Builder>
        implements RespUpdatesGetStateOrBuilder {
    private static final RespUpdatesGetState defaultInstance;
    /**
     * Filled lazily under a lock; volatile makes the finished parser visible to threads that skip
     * the lock.
     */
    private static volatile Parser<RespUpdatesGetState> PARSER;
    /**
     * Null marks field 1 as absent, and only then is it omitted from output and size.
     */
    private UpdatesState updatesState_;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<RespUpdatesGetState, Builder> implements RespUpdatesGetStateOrBuilder {
        private Builder() {
            super(defaultInstance);
        }
    }

    static {
        defaultInstance = new RespUpdatesGetState();
            // Frozen before it is shared with every builder and the parser.
            defaultInstance.makeImmutable();
    }

    private RespUpdatesGetState() {
    }

    public static RespUpdatesGetState getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespUpdatesGetState> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (updatesState_ != null) {
            // Encoded as tag 10 followed by the nested message's byte length and its bytes.
            output.writeMessage(1, getUpdatesState());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size has not been computed yet; otherwise the cached value is returned.
        if (size != -1) return size;

        size = 0;
        if (updatesState_ != null) {
            // For an UpdatesState of 130 bytes the length prefix needs 2 varint bytes, so the
            // field costs 1 + 2 + 130 = 133 bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, getUpdatesState());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public UpdatesState getUpdatesState() {
        // Callers never see null here, yet an absent state still stays absent on the wire.
        return updatesState_ == null ? UpdatesState.getDefaultInstance() : updatesState_;
    }

@Override
protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
        case IS_INITIALIZED:
            return defaultInstance;
        case VISIT: {
            Visitor visitor = (Visitor) arg0;
            RespUpdatesGetState other = (RespUpdatesGetState) arg1;
            // In a merge, other's state is merged into this one if both exist, or adopted if this
            // one is null.
            updatesState_ = visitor.visitMessage(updatesState_, other.updatesState_);
            MergeFromVisitor mergeFrom = MergeFromVisitor.INSTANCE;
            return this;
        }
        case NEW_MUTABLE_INSTANCE: {
            return new RespUpdatesGetState();
        }
        case MAKE_IMMUTABLE: {
            return null;
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
            return defaultInstance;
        }

        case GET_PARSER: {
            // Double-checked locking: the outer test avoids synchronizing once the parser exists,
            // the inner one prevents a second parser.
            if (PARSER == null) {
                synchronized (RespUpdatesGetState.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<RespUpdatesGetState>(defaultInstance);
                    }
                }
            }
            return PARSER;
        }
        case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
            boolean done = false;
            while (!done) {
                // A zero tag means the input is used up.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Fields this message does not know are skipped, not kept.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated field 1 is merged into the state read before it.
                        UpdatesState.UpdatesStateBuilder builder = null;
                        // The earlier state must be captured before the field is overwritten, so
                        // it can receive the new copy's values.
                        if (updatesState_ != null) {
                            builder = updatesState_.toBuilder();
                        }
                        updatesState_ = input.readMessage(UpdatesState.parser(), extensionRegistry);
                        if (builder != null) {
                            builder.mergeFrom(updatesState_);
                            updatesState_ = builder.buildPartial();
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Parse errors are rethrown unchecked with this partly filled message attached as the
            // unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
        }
        return defaultInstance;
      }
    }
    throw new UnsupportedOperationException();
  }
}
