/*
 * Holds a named checklist of Run entries as an immutable protobuf-lite message, with the name as
 * field 1 and runs as repeated field 2. The builder's setName and addAllRuns first call
 * copyOnWrite, then change the builder's private instance through private setters, so a message
 * already built is never changed in place. getSerializedSize memoizes the byte count and writeTo
 * emits the same non-default fields. dynamicMethod serves creation, merging, stream parsing, the
 * frozen default instance and a lazily built parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

public final class TaskChecklist extends
        com.google.protobuf.GeneratedMessageLite<
                TaskChecklist, TaskChecklist.TaskChecklistBuilder> implements TaskChecklistOrBuilder {
    /**
     * An empty name and the shared empty list avoid nulls, so isEmpty and size need no guard.
     */
    private TaskChecklist() {
        name_ = "";
        runs_ = emptyProtobufList();
    }

    /**
     * Changed only by the merge in VISIT.
     */
    private int bitField0_;
    private String name_;

    public String getName() {
        return name_;
    }
    /**
     * Rejects null so name_ stays non-null, which writeTo relies on when it calls isEmpty. Reached
     * only through the builder, after copyOnWrite.
     */
    private void setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }

    private com.google.protobuf.Internal.
            ProtobufList<Run> runs_;

    public List<Run> getRunsList() {
        return runs_;
    }

    /**
     * Replaces a frozen list, such as the default instance's, with a modifiable copy. A list that
     * is already modifiable is kept and changed in place.
     */
    private void ensureRunsIsMutable() {
        com.google.protobuf.Internal.
                ProtobufList<Run> tmp = runs_;
        if (!tmp.isModifiable()) {
            runs_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Makes the list modifiable, then appends every element of values after the runs already
     * present.
     */
    private void addAllRuns(
            Iterable<? extends Run> values) {
        ensureRunsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, runs_);
    }

    /**
     * Writes the name only when it is non-empty, then each run in list order under field 2.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!name_.isEmpty()) {
            output.writeString(1, getName());
        }
        for (int i = 0; i < runs_.size(); i++) {
            output.writeMessage(2, runs_.get(i));
        }
    }

    /**
     * Returns the memo when it is not -1. Otherwise it sums the fields: for example, name "ab"
     * with no runs gives 1 tag byte + 1 length byte + 2 bytes = 4.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getName());
        }
        for (int i = 0; i < runs_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, runs_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Starts a builder from the frozen default instance; the first setter call copies it through
     * copyOnWrite.
     */
    public static TaskChecklistBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class TaskChecklistBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    TaskChecklist, TaskChecklistBuilder> implements TaskChecklistOrBuilder {
        private TaskChecklistBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs before the change, so a message already built from this builder keeps
         * its old name.
         */
        public TaskChecklistBuilder setName(
                String value) {
            copyOnWrite();
            ((TaskChecklist) instance).setName(value);
            return this;
        }
        public TaskChecklistBuilder addAllRuns(
                Iterable<? extends Run> values) {
            copyOnWrite();
            ((TaskChecklist) instance).addAllRuns(values);
            return this;
        }
    }
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TaskChecklist();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Only runs_ needs freezing, since name_ is an immutable String.
            case MAKE_IMMUTABLE: {
                runs_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new TaskChecklistBuilder();
            }
            // A merge keeps this name unless the other name is non-empty, and joins the two run
            // lists through visitList.
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                TaskChecklist other = (TaskChecklist) arg1;
                name_ = visitor.visitString(!name_.isEmpty(), name_,
                                            !other.name_.isEmpty(), other.name_);
                runs_= visitor.visitList(runs_, other.runs_);
                if (visitor ==
                        com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Tag 10 is field 1, the name; if it repeats, the last one read wins. Tag 18 is field
            // 2, and each occurrence parses one Run and appends it after copying a frozen list.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            case 18: {
                                if (!runs_.isModifiable()) {
                                    runs_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(runs_);
                                }
                                runs_.add(
                                                                input.readMessage(Run.parser(), extensionRegistry));
                                break;
                            }
                            // Unknown fields are skipped and lost, and an end-group tag ends the
                            // loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly parsed checklist to the exception and rethrows it
                    // unchecked; other I/O errors are wrapped the same way below.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }

            // A finished stream parse falls through to here, so it also returns the default
            // instance; the parsed data stays in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Builds the parser once, under double-checked locking on the class; the volatile
            // field publishes it to threads that skip the lock.
            case GET_PARSER: {
                if (PARSER == null) {    synchronized (TaskChecklist.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final TaskChecklist DEFAULT_INSTANCE;
    static {
        TaskChecklist defaultInstance = new TaskChecklist();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezing the default instance means any builder or parse that starts from it copies
        // runs_ before adding.
        defaultInstance.makeImmutable();
    }

    public static TaskChecklist getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TaskChecklist> PARSER;

    public static com.google.protobuf.Parser<TaskChecklist> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
