/*
 * Holds a protobuf-lite request made of a sort-order enum number and a 64-bit timestamp. Callers
 * build it through Builder, writeTo and getSerializedSize encode it, and the MERGE_FROM_STREAM
 * case of dynamicMethod decodes it. Builder setters call copyOnWrite before they reach the private
 * setters, so edits land on the builder's own copy and not on the shared DEFAULT_INSTANCE. Both
 * encoding paths skip a field that holds its default (TaskSortUnknown's number, or 0), so a
 * message with neither field set encodes to zero bytes.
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
 * Request message that switches the sort order of the task list.
 */
public final class ReqTasksSwitchSort extends GeneratedMessageLite<ReqTasksSwitchSort, ReqTasksSwitchSort.Builder>
        implements ReqTasksSwitchSortOrBuilder {
    /**
     * Shared empty prototype. The static block makes it immutable so that builders and the parser
     * can start from it without changing it.
     */
    private static final ReqTasksSwitchSort DEFAULT_INSTANCE;
    /**
     * Declared volatile so that the double-checked creation in GET_PARSER hands other threads a
     * fully built parser.
     */
    private static volatile Parser<ReqTasksSwitchSort> PARSER;

    static {
        DEFAULT_INSTANCE = new ReqTasksSwitchSort();
        DEFAULT_INSTANCE.makeImmutable();
    }

    // Field 2: timestamp.
    private long timestamp_;
    // Field 1: sort order, stored as its enum number.
    private int sort_;

    private ReqTasksSwitchSort() {
    }

    public static ReqTasksSwitchSort getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A new builder starts from the default instance, so any field the caller never sets keeps
     * TaskSortUnknown's number or 0.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ReqTasksSwitchSort> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize stays -1 until the first computation; every later call returns
        // the cached total.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (this.sort_ != TaskSortOrder.TaskSortUnknown.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, this.sort_);
        }
        // Example: a timestamp of 1000 needs two varint bytes plus a one-byte tag, so
        // computeInt64Size adds 3. A negative timestamp takes a ten-byte varint.
        if (this.timestamp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.timestamp_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Only the enum's number is kept; a null value is refused with NullPointerException instead of
     * being stored.
     */
    private void setSort(TaskSortOrder value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sort_ = value.getNumber();
    }

    /**
     * Accepts any long, including 0, which writeTo then leaves out of the encoding.
     */
    private void setTimestamp(long value) {

        this.timestamp_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is written before field 2. These tests must match the ones in getSerializedSize,
        // or the cached size will not match the bytes written.
        if (this.sort_ != TaskSortOrder.TaskSortUnknown.getNumber()) {
            output.writeEnum(1, this.sort_);
        }
        if (this.timestamp_ != 0L) {
            output.writeInt64(2, this.timestamp_);
        }
    }

    // Handles the operations the protobuf runtime dispatches to this message.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The cases that break fall through to the final return, which gives back
        // DEFAULT_INSTANCE.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqTasksSwitchSort();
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
                ReqTasksSwitchSort other = (ReqTasksSwitchSort) arg1;
                // Presence is judged by a non-zero value, so a zero in other does not replace this
                // message's value when the two are merged.
                sort_ = visitor.visitInt(this.sort_ != 0, this.sort_, other.sort_ != 0, other.sort_);
                timestamp_ = visitor.visitLong(this.timestamp_ != 0L, this.timestamp_, other.timestamp_ != 0L,
                        other.timestamp_);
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
                        // readTag returns 0 at the end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 16 is field 2 as
                            // a varint (2 << 3 | 0). When a field appears twice, the later value
                            // replaces the earlier one.
                            if (tag == 8) {
                                this.sort_ = input.readEnum();
                            } else if (tag == 16) {
                                this.timestamp_ = input.readInt64();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A parse failure surfaces as a RuntimeException that wraps an
                        // InvalidProtocolBufferException carrying this partly filled message.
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
                // The unsynchronized first check avoids locking once the parser exists. The second
                // check, made under the lock, ensures that only one parser is ever stored.
                if (PARSER == null) {
                    synchronized (ReqTasksSwitchSort.class) {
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
     * Wraps a mutable instance and changes it only through the message's private setters.
     */
    public static final class Builder
            extends GeneratedMessageLite.Builder<ReqTasksSwitchSort, Builder>
            implements ReqTasksSwitchSortOrBuilder {
        private Builder() {
            super(ReqTasksSwitchSort.DEFAULT_INSTANCE);
        }

        public Builder setSort(TaskSortOrder value) {
            // Gives this builder its own instance before the setter changes it.
            copyOnWrite();
            ((ReqTasksSwitchSort) this.instance).setSort(value);
            return this;
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            ((ReqTasksSwitchSort) this.instance).setTimestamp(value);
            return this;
        }
    }
}
