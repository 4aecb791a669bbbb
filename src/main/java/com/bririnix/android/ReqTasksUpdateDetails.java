/*
 * Holds a protobuf-lite request that carries a 64-bit task id and a UTF-8 description string.
 * Builder copies the instance on write and then calls the private setters, which store the values
 * directly. writeTo and getSerializedSize leave out a zero id and an empty description, and must
 * apply the same tests so that the cached size matches the output. The MERGE_FROM_STREAM case of
 * dynamicMethod reads both fields and refuses a description that is not valid UTF-8. An empty
 * description cannot be told apart from an unset one, either on the wire or when merging.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Request message that updates a task's description text.
 */
public final class ReqTasksUpdateDetails
        extends GeneratedMessageLite<ReqTasksUpdateDetails, ReqTasksUpdateDetails.Builder>
        implements ReqTasksUpdateDetailsOrBuilder {
    /**
     * Immutable prototype that builders and the parser start from.
     */
    private static final ReqTasksUpdateDetails DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER; declared volatile so the double-checked locking there works
     * across threads.
     */
    private static volatile Parser<ReqTasksUpdateDetails> PARSER;

    static {
        DEFAULT_INSTANCE = new ReqTasksUpdateDetails();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Field 1; 0 means unset.
     */
    private long taskId_;
    /**
     * Field 2; starts as "", and setDescription never lets it become null, so the isEmpty calls
     * below cannot fail.
     */
    private String description_ = "";

    private ReqTasksUpdateDetails() {
    }

    public static ReqTasksUpdateDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqTasksUpdateDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getDescription() {
        return this.description_;
    }

    private void setTaskId(long value) {

        this.taskId_ = value;
    }

    /**
     * Refuses null with NullPointerException. An empty string is accepted but then left out of the
     * encoding.
     */
    private void setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.description_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is written before field 2; the same order and presence tests appear in
        // getSerializedSize.
        if (this.taskId_ != 0) {
            output.writeInt64(1, this.taskId_);
        }
        if (!this.description_.isEmpty()) {
            output.writeString(2, getDescription());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size that has not been computed yet; after the first computation the cached
        // value is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (this.taskId_ != 0) {
            // Because size was just reset to 0, this assignment gives the same result as adding to
            // it.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.taskId_);
        }
        if (!this.description_.isEmpty()) {
            // Counts the tag, the length prefix and the UTF-8 bytes. Example: "abc" gives 1 + 1 +
            // 3 = 5.
            size += CodedOutputStream.computeStringSize(2, getDescription());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    // Handles the operations the protobuf runtime dispatches to this message.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // NEW_MUTABLE_INSTANCE and NEW_BUILDER create fresh objects. Cases that break fall through
        // to return DEFAULT_INSTANCE.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqTasksUpdateDetails();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReqTasksUpdateDetails other = (ReqTasksUpdateDetails) arg1;
                // A zero id in other is treated as absent and does not replace this message's id.
                this.taskId_ = visitor.visitLong(this.taskId_ != 0, this.taskId_, other.taskId_ != 0, other.taskId_);
                // An empty description in other counts as absent, so merging cannot clear a
                // non-empty description.
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                // Leftover of the merge-visitor check; has no effect.
                MergeFromVisitor unused = MergeFromVisitor.INSTANCE;

                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads until end of input (tag 0) or a field that cannot be skipped.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint, and tag 18 is field 2 as a
                            // length-delimited string (2 << 3 | 2). When a field repeats, the
                            // later value wins.
                            if (tag == 8) {
                                this.taskId_ = input.readInt64();
                            } else if (tag == 18) {
                                // Invalid UTF-8 raises InvalidProtocolBufferException, which the
                                // catch below wraps.
                                this.description_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are rethrown unchecked, carrying the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                // The second check, made under the class lock, ensures that only one parser is
                // stored even when threads race on first use.
                if (PARSER == null) {
                    synchronized (ReqTasksUpdateDetails.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    /**
     * Each setter first makes sure the builder owns its instance, then changes it and returns the
     * builder for chaining.
     */
    public static final class Builder
            extends GeneratedMessageLite.Builder<ReqTasksUpdateDetails, Builder>
            implements ReqTasksUpdateDetailsOrBuilder {
        private Builder() {
            super(ReqTasksUpdateDetails.DEFAULT_INSTANCE);
        }

        public Builder setTaskId(long value) {
            copyOnWrite();
            ((ReqTasksUpdateDetails) this.instance).setTaskId(value);
            return this;
        }

        public Builder setDescription(String value) {
            // copyOnWrite keeps the change off the shared default instance.
            copyOnWrite();
            ((ReqTasksUpdateDetails) this.instance).setDescription(value);
            return this;
        }
    }
}
