/*
 * Carries a version number and the time of an update as a protobuf-lite message, in fields 1 and
 * 2. The version is an int64 that is left off the wire when it is 0, and the timestamp is a nested
 * message left off when it is null. writeTo, getSerializedSize and the stream parser in
 * dynamicMethod must all agree on these field numbers and conditions. A timestamp field that
 * appears twice on the wire is merged into the one read before it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import java.io.IOException;

public final class UpdatesState extends
        GeneratedMessageLite<UpdatesState, UpdatesState.UpdatesStateBuilder> implements
        UpdatesStateOrBuilder {

    private static final UpdatesState DEFAULT_INSTANCE = new UpdatesState();
    private static volatile com.google.protobuf.Parser<UpdatesState> PARSER;
    /**
     * Null when never set. getUpdatedAt substitutes the Timestamp default, so only this field can
     * tell an unset time from a zero timestamp.
     */
    private Timestamp updatedAt_;
    /**
     * Zero counts as unset: it is neither written nor sized, and a reader gets 0 back when the
     * field is missing.
     */
    private long version_;

    static {

        DEFAULT_INSTANCE.makeImmutable();
    }

    private UpdatesState() {
    }

    public static UpdatesState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UpdatesState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(final CodedOutputStream output)
            throws IOException {

        // Fields go out in field-number order, with the version as a varint under tag 8.
        if (this.version_ != 0L) {
            output.writeInt64(1, this.version_);
        }
        if (this.updatedAt_ != null) {
            output.writeMessage(2, getUpdatedAt());
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached size; -1 means not yet computed. It is filled at the end of this method and
        // reused on later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {

            return size;
        }

        size = 0;
        if (this.version_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, this.version_);
        }
        if (this.updatedAt_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested Timestamp's own
            // size.
            size += CodedOutputStream.computeMessageSize(2, getUpdatedAt());
        }
        this.memoizedSerializedSize = size;
        return size;

    }

    public Timestamp getUpdatedAt() {
        // Never returns null; with no timestamp set, callers receive the shared default Timestamp.
        return this.updatedAt_ == null ? Timestamp.getDefaultInstance() : this.updatedAt_;
    }

    public long getVersion() {
        return this.version_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdatesState();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new UpdatesStateBuilder();
            }
            case VISIT: {
                final Visitor visitor = (Visitor) arg0;
                final UpdatesState other = (UpdatesState) arg1;
                // The version is passed with presence flags built from a non-zero test, and the
                // timestamp is passed as two possibly null messages, so the visitor can choose or
                // combine each one.
                this.version_ = visitor.visitLong(this.version_ != 0L, this.version_,
                        other.version_ != 0L, other.version_);
                this.updatedAt_ = visitor.visitMessage(this.updatedAt_, other.updatedAt_);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                final com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                final com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        final int tag = input.readTag();
                        // Tag 8 is (1 << 3) | 0, the version as a varint. Tag 18 is (2 << 3) | 2,
                        // the timestamp as a length-delimited message. Tag 0 marks the end of
                        // input.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                this.version_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                // merge into an already present timestamp
                                final GeneratedMessageLite.Builder builder =
                                        (this.updatedAt_ != null)
                                                ? this.updatedAt_.toBuilder()
                                                : null;
                                // readMessage parses a new Timestamp, while the builder taken
                                // beforehand holds the previous one. For example, a first entry
                                // that sets seconds and a second that sets nanos combine into a
                                // single Timestamp.
                                this.updatedAt_ =
                                        input.readMessage(Timestamp.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.updatedAt_);
                                    this.updatedAt_ =
                                            (Timestamp) builder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unknown fields are skipped; skipField returns false at an
                                // end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (final com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped in a RuntimeException because dynamicMethod declares no checked
                        // exceptions; the partly read message is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (final IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(e
                                        .getMessage())
                                        .setUnfinishedMessage(this));
                    } finally {

                    }
                }
            }
            // Reached when a completed MERGE_FROM_STREAM falls through, as well as when it is
            // asked for directly.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class, together with the volatile field, creates
                // the parser only once.
                if (PARSER == null) {
                    synchronized (UpdatesState.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Builder seeded with DEFAULT_INSTANCE; its private constructor leaves NEW_BUILDER as the only
     * way to make one.
     */
    public static final class UpdatesStateBuilder extends
            GeneratedMessageLite.Builder<UpdatesState, UpdatesStateBuilder> implements
            UpdatesStateOrBuilder {

        private UpdatesStateBuilder() {
            super(UpdatesState.DEFAULT_INSTANCE);
        }
    }
}
