/*
 * Bundles two nested InFile messages, a contact file and a photo file, with a file path string as
 * a protobuf lite message written as fields 4, 5 and 6. The nested fields stay null until set or
 * parsed, and the getters turn null into InFile's default instance so callers never see null.
 * writeTo and getSerializedSize test the raw fields rather than the getters, so an unset
 * sub-message is left out while a set but empty one is still written. Parsing merges repeated
 * occurrences of a nested field instead of replacing it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class InEventFile extends GeneratedMessageLite<InEventFile, InEventFile.InEventFileBuilder> implements InEventFileOrBuilder {
    /**
     * Frozen empty message; newBuilder and the builder constructor start from it, and
     * dynamicMethod returns it for GET_DEFAULT_INSTANCE.
     */
    private static final InEventFile DEFAULT_INSTANCE;
    /**
     * Built once under the class lock in dynamicMethod; volatile so other threads see it fully
     * built.
     */
    private static volatile Parser<InEventFile> PARSER;
    /**
     * Null means unset, which differs from a set InFile with no content: the latter is still
     * written as a zero-length field.
     */
    private InFile contactFile_;
    private String filePath_ = "";
    private InFile photoFile_;

    public static final class InEventFileBuilder extends GeneratedMessageLite.Builder<InEventFile, InEventFileBuilder> implements InEventFileOrBuilder {
        public InEventFileBuilder setContactFile(InFile value) {
            copyOnWrite();
            instance.setContactFile(value);
            return this;
        }

        public InEventFileBuilder setPhotoFile(InFile value) {
            copyOnWrite();
            instance.setPhotoFile(value);
            return this;
        }

        private InEventFileBuilder() {
            super(InEventFile.DEFAULT_INSTANCE);
        }
    }

    static {
        InEventFile inEventFile = new InEventFile();
        DEFAULT_INSTANCE = inEventFile;
        inEventFile.makeImmutable();
    }

    private InEventFile() {
    }

    public static InEventFile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<InEventFile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static InEventFileBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the stored size is reused only while the fields no longer
        // change.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (this.contactFile_ != null) {
            // A nested message adds a tag byte, a varint length and its own serialized size, so
            // even an empty InFile adds 1 + 1 + 0 = 2 bytes.
            i = 0 + CodedOutputStream.computeMessageSize(4, getContactFile());
        }
        if (this.photoFile_ != null) {
            i += CodedOutputStream.computeMessageSize(5, getPhotoFile());
        }
        if (!this.filePath_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(6, getFilePath());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public String getFilePath() {
        return this.filePath_;
    }

    /**
     * Falls back to InFile's default so callers need no null check; use the field itself to tell
     * unset from empty.
     */
    public InFile getContactFile() {
        InFile inFile = this.contactFile_;
        return inFile == null ? InFile.getDefaultInstance() : inFile;
    }

    public InFile getPhotoFile() {
        InFile inFile = this.photoFile_;
        return inFile == null ? InFile.getDefaultInstance() : inFile;
    }

    /**
     * Private, reachable only through the builder after its copy. Null throws
     * NullPointerException, so once set a nested field can't be made unset again by this setter.
     */
    private void setContactFile(InFile value) {
        if (value != null) {
            this.contactFile_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPhotoFile(InFile value) {
        if (value != null) {
            this.photoFile_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field numbers start at 4; numbers 1 to 3 are neither written nor read here.
        if (this.contactFile_ != null) {
            output.writeMessage(4, getContactFile());
        }
        if (this.photoFile_ != null) {
            output.writeMessage(5, getPhotoFile());
        }
        if (!this.filePath_.isEmpty()) {
            output.writeString(6, getFilePath());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean z = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InEventFile();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new InEventFileBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                InEventFile other = (InEventFile) arg1;
                // With the merge visitor, two present sub-messages are merged, and if only one
                // exists that one is kept.
                this.contactFile_ = visitor.visitMessage(this.contactFile_, other.contactFile_);
                this.photoFile_ = visitor.visitMessage(this.photoFile_, other.photoFile_);
                // true ^ x is the same as !x: a non-empty path counts as present and replaces the
                // current one.
                this.filePath_ = visitor.visitString(true ^ this.filePath_.isEmpty(), this.filePath_, true ^ other.filePath_.isEmpty(), other.filePath_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!z) {
                    try {
                        InFile.Builder builder;
                        // Nested messages and the string are length-delimited, so fields 4, 5 and
                        // 6 arrive as tags 34, 42 and 50 (number*8+2); 0 means end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            z = true;
                        } else if (tag == 34) {
                            builder = null;
                            // If a contact file was already read, it is turned into a builder and
                            // the newly parsed one merged into it, so two occurrences of field 4
                            // combine rather than the second replacing the first.
                            if (this.contactFile_ != null) {
                                builder = this.contactFile_.toBuilder();
                            }
                            this.contactFile_ = input.readMessage(InFile.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.contactFile_);
                                // buildPartial takes the merged result without an initialization
                                // check.
                                this.contactFile_ = builder.buildPartial();
                            }
                        } else if (tag == 42) {
                            builder = null;
                            // Same merge as for the contact file, applied to repeated occurrences
                            // of field 5.
                            if (this.photoFile_ != null) {
                                builder = this.photoFile_.toBuilder();
                            }
                            this.photoFile_ = input.readMessage(InFile.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.photoFile_);
                                this.photoFile_ = builder.buildPartial();
                            }
                        } else if (tag != 50) {
                            // Unknown tags are skipped; a false from skipField stops the loop.
                            if (!input.skipField(tag)) {
                                z = true;
                            }
                        } else {
                            this.filePath_ = input.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors become a RuntimeException holding the partly parsed message; I/O
                        // errors are first wrapped as a protocol buffer error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: only the first caller builds the parser, and later calls
                // skip the lock.
                if (PARSER == null) {
                    synchronized (InEventFile.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Returned after a stream merge and for GET_DEFAULT_INSTANCE; merged data stays in this.
        return DEFAULT_INSTANCE;
    }
}
