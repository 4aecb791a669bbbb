/*
 * Wraps a single text string, field 1, as an immutable protobuf-lite message.
 * TaskNotesBuilder.setText copies the builder's instance with copyOnWrite, then sets the text
 * through the private setter. writeTo and the memoized getSerializedSize emit the text only when
 * it is non-empty. dynamicMethod handles creation, merging, stream parsing, and the shared default
 * instance and parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class TaskNotes extends
        com.google.protobuf.GeneratedMessageLite<
                TaskNotes, TaskNotes.TaskNotesBuilder> implements TaskNotesOrBuilder {
    /**
     * text_ starts empty, so an unset text and an empty text encode identically, as zero bytes.
     */
    private TaskNotes() {
        text_ = "";
    }

    private String text_;

    public String getText() {
        return text_;
    }

    /**
     * Refuses null so text_ never becomes null and writeTo's isEmpty call is always valid; callers
     * reach it only through the builder.
     */
    private void setText(
            String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.text_ = str;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!text_.isEmpty()) {
            output.writeString(1, getText());
        }
    }

    /**
     * For text "hi" the size is 1 tag byte + 1 length byte + 2 bytes = 4, memoized after the first
     * call; an empty text gives 0.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!text_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getText());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * The returned builder starts from the frozen default instance.
     */
    public static TaskNotesBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class TaskNotesBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    TaskNotes, TaskNotesBuilder> implements TaskNotesOrBuilder {

        private TaskNotesBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs first, so messages already built from this builder keep their earlier
         * text.
         */
        public TaskNotesBuilder setText(String str) {
            copyOnWrite();
            ((TaskNotes) this.instance).setText(str);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TaskNotes();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no lists to freeze, so nothing changes.
            case MAKE_IMMUTABLE: {

                return null;
            }
            case NEW_BUILDER: {
                return new TaskNotesBuilder();
            }
            // A merge takes the other text only when it is non-empty; otherwise this text stays.
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                TaskNotes other = (TaskNotes) arg1;
                text_ = visitor.visitString(!text_.isEmpty(), text_,
                                            !other.text_.isEmpty(), other.text_);
                if (visitor ==
                        com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            // Reads tags until 0. Tag 10 is field 1 as a length-delimited string, and if it
            // repeats the last text read wins. The stream is cast from arg0 at each use.
            case MERGE_FROM_STREAM: {
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = ((com.google.protobuf.CodedInputStream) arg0).readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                String s = ((com.google.protobuf.CodedInputStream) arg0).readStringRequireUtf8();

                                text_ = s;
                                break;
                            }
                            // Unknown fields are skipped and not kept, and an end-group tag that
                            // skipField rejects stops the loop.
                            default: {
                                if (!((com.google.protobuf.CodedInputStream) arg0).skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly parsed message to the exception and rethrows it
                    // unchecked; other I/O errors are wrapped as InvalidProtocolBufferException
                    // below.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }

            // A finished stream parse falls through to here and returns the default instance; the
            // parsed text stays in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Builds the parser once, under double-checked locking; the volatile PARSER makes
                // it visible to threads that skip the lock.
                if (PARSER == null) {    synchronized (TaskNotes.class) {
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

    private static final TaskNotes DEFAULT_INSTANCE;
    static {
        TaskNotes defaultInstance = new TaskNotes();
        DEFAULT_INSTANCE = defaultInstance;
        // Frozen once at class load and then shared by newBuilder, GET_DEFAULT_INSTANCE and
        // parser().
        defaultInstance.makeImmutable();
    }

    public static TaskNotes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TaskNotes> PARSER;

    public static com.google.protobuf.Parser<TaskNotes> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
