/*
 * Defines a protobuf-lite message pairing a nested File message, field 1, with a UTF-8 path
 * string, field 2. dynamicMethod, called by the base message class, creates instances and
 * builders, merges both fields, parses from a CodedInputStream while merging repeated File
 * entries, and lazily builds the shared parser. getSerializedSize and writeTo emit the File only
 * when set and the path only when non-empty. A null file_ means unset, and getFile hides that by
 * returning File's default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventFile extends GeneratedMessageLite<EventFile, EventFile.Builder> implements EventFileOrBuilder {
    private static final EventFile DEFAULT_INSTANCE = new EventFile();
    private static volatile Parser<EventFile> PARSER;
    /**
     * Null until set by a parse or merge; null is the only absence marker, since an empty File is
     * still written.
     */
    private File file_;
    private String path_ = "";

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int i = 0;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventFile();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventFile other = (EventFile) arg1;
                // Under a merge visitor a non-null other file is merged into this one field by
                // field, or taken as is when this one has none.
                this.file_ = visitor.visitMessage(this.file_, other.file_);
                this.path_ = visitor.visitString(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (i == 0) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 as a length-delimited message, (1 << 3) | 2.
                            if (tag == 10) {
                                // Merge into an already read file message, if any.
                                File.Builder subBuilder = null;
                                // The existing value becomes a builder before readMessage replaces
                                // file_, so the earlier content is kept.
                                if (this.file_ != null) {
                                    subBuilder = (File.Builder) this.file_.toBuilder();
                                }
                                this.file_ = input.readMessage(File.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    // Fields read now override the earlier ones, following
                                    // protobuf's rule that a repeated singular message field is
                                    // merged.
                                    subBuilder.mergeFrom(this.file_);
                                    // buildPartial skips the required-field check that build would
                                    // make.
                                    this.file_ = (File) subBuilder.buildPartial();
                                }
                                continue;
                            } else if (tag == 18) {
                                // Tag 18 is field 2, the path, as a length-delimited string;
                                // invalid UTF-8 fails the parse.
                                this.path_ = input.readStringRequireUtf8();
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 at end of input, or when skipField refuses a tag such
                        // as an end-group marker.
                        i = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave dynamicMethod unchecked, carrying the partly read message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    // Double-checked locking yields one parser shared by all threads.
                    synchronized (EventFile.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Only the stream-merge case gets here; the parsed fields live in this.
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.file_ != null) {
            // computeMessageSize counts the tag, a length prefix and the nested message's own
            // serialized size.
            size = 0 + CodedOutputStream.computeMessageSize(1, getFile());
        }
        if (!this.path_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getPath());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.file_ != null) {
            // Must follow the same null and empty checks as getSerializedSize so the written bytes
            // match the reported size.
            output.writeMessage(1, getFile());
        }
        if (!this.path_.isEmpty()) {
            output.writeString(2, getPath());
        }
    }

    public static EventFile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventFile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getPath() {
        return this.path_;
    }

    public File getFile() {
        // Never returns null, so through this getter an unset file cannot be told from an empty
        // one; file_ itself must be checked.
        return this.file_ == null ? File.getDefaultInstance() : this.file_;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventFile() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventFile, Builder> implements EventFileOrBuilder {
        private Builder() {
            super(EventFile.DEFAULT_INSTANCE);
        }
    }
}
