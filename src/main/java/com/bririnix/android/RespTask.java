/*
 * Wire message carrying at most one nested Task in field 1, built on protobuf lite's
 * GeneratedMessageLite. A frozen default instance, made in the static block, is the prototype for
 * the Builder and the lazily created parser. The parser fills a fresh instance through
 * dynamicMethod's MERGE_FROM_STREAM case. writeTo and getSerializedSize skip field 1 under the
 * same null test, so the cached size matches the bytes written, and getTask hides that null behind
 * Task's default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RespTask extends GeneratedMessageLite<RespTask, RespTask.Builder>
        implements RespTaskOrBuilder {
    private static final RespTask defaultInstance;
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock below hands
     * other threads a fully built parser.
     */
    private static volatile Parser<RespTask> PARSER;
    /**
     * Null means field 1 is absent: nothing is written for it and it adds nothing to the size.
     */
    private Task task_;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<RespTask, Builder> implements RespTaskOrBuilder {
        private Builder() {
            super(defaultInstance);
        }
    }

    static {
        defaultInstance = new RespTask();
        // Frozen before any caller can reach it, because builders and the parser all start from
        // this shared object.
        defaultInstance.makeImmutable();
    }

    private RespTask() {
    }

    public static RespTask getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<RespTask> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (task_ != null) {
            // Written as tag 10 (field 1, length-delimited), then the nested message's length,
            // then its bytes.
            output.writeMessage(1, getTask());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The size is cached after the first call; -1 marks it as not yet computed.
        if (size != -1) return size;

        size = 0;
        if (task_ != null) {
            // Example: a Task of 5 bytes costs 1 tag byte, 1 length byte and 5 body bytes, 7 in
            // all.
            size += CodedOutputStream
                    .computeMessageSize(1, getTask());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public Task getTask() {
        // Never returns null, but writeTo still treats a null task_ as absent, so reading this
        // does not make the field present.
        return task_ == null ? Task.getDefaultInstance() : task_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                return defaultInstance;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RespTask other = (RespTask) arg1;
                // For a merge, a task present in other is merged into this one, or taken as is
                // when this one has none.
                task_ = visitor.visitMessage(task_, other.task_);
                MergeFromVisitor mergeFrom = MergeFromVisitor.INSTANCE;
                return this;
            }
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // The unsynchronized check skips the lock once the parser exists; the second check
                // inside stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (RespTask.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RespTask>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            case NEW_MUTABLE_INSTANCE: {
                return new RespTask();
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // A repeated field 1 is merged into the task read before it.
                                Task.TaskBuilder builder = null;
                                // The builder has to be taken before task_ is overwritten below;
                                // on a first occurrence it stays null and the parsed task is kept
                                // unchanged.
                                if (task_ != null) {
                                    builder = task_.toBuilder();
                                }
                                task_ = input.readMessage(Task.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(task_);
                                    task_ = builder.buildPartial();
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped because dynamicMethod declares no checked exceptions; the partly
                    // filled message travels along as the unfinished message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
        }
        throw new UnsupportedOperationException();
    }
}
