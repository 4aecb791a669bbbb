/*
 * Defines a protobuf-lite request message holding a single nested InFile message at field 1. A
 * caller builds it through newBuilder and setFile, while the library calls dynamicMethod to create
 * instances, merge two messages and parse from a stream. defaultInstance serves as the shared
 * frozen prototype throughout. file_ stays null until it is set or parsed, and that null is how
 * absence is tracked: getFile substitutes InFile's default, while writeTo and getSerializedSize
 * emit field 1 only when file_ is non-null.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ReqAccountUpdateImage extends
        GeneratedMessageLite<
                ReqAccountUpdateImage, ReqAccountUpdateImage.Builder> implements
        ReqAccountUpdateImageOrBuilder {
    private ReqAccountUpdateImage() {

    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ReqAccountUpdateImage, ReqAccountUpdateImage.Builder> implements
            ReqAccountUpdateImageOrBuilder {
        private Builder() {
            // Starting from the frozen default means copyOnWrite copies before the first setter
            // runs.
            super(ReqAccountUpdateImage.defaultInstance);
        }

        public Builder setFile(InFile value) {
            // The copy happens before the write, so a message already returned by build keeps its
            // old file.
            copyOnWrite();
            ((ReqAccountUpdateImage) instance).setFile(value);
            return this;
        }

    }

    private static final ReqAccountUpdateImage defaultInstance;

    static {
        defaultInstance = new ReqAccountUpdateImage();
        // Made immutable because this single object is handed out by getDefaultInstance,
        // newBuilder and the parser.
        defaultInstance.makeImmutable();
    }

    public static ReqAccountUpdateImage getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<ReqAccountUpdateImage> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * null means absent. A file that is set but equal to InFile's default is still present and
     * still written.
     */
    private InFile file_;

    public InFile getFile() {
        // Never returns null, so callers can read nested fields without checking for null.
        return file_ == null ?
                InFile.getDefaultInstance() : file_;
    }

    private void setFile(InFile value) {
        // null is rejected, so this setter can only make the field present.
        if (value == null) {
            throw new NullPointerException();
        }
        file_ = value;

    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqAccountUpdateImage();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqAccountUpdateImage other =
                        (ReqAccountUpdateImage) arg1;
                // When merging, the visitor combines the two nested messages field by field if
                // both are present, and otherwise keeps whichever is non-null.
                file_ = visitor.visitMessage(file_, other.file_);

                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // no extra merge state
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 = (1 << 3) | 2, which is field 1 length-delimited.
                            case 10: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                // If field 1 appears more than once in the stream, each later copy
                                // is merged into the InFile already read instead of replacing it.
                                if (file_ != null) {
                                    subBuilder = file_.toBuilder();
                                }
                                file_ = input.readMessage(InFile.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(file_);
                                    // buildPartial produces the merged result without an
                                    // initialization check.
                                    file_ = (InFile) subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked, with this partly parsed message attached.
                        throw new RuntimeException(e
                                .setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // I/O failures are wrapped as protocol errors before being rethrown.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // Also reached by falling through from MERGE_FROM_STREAM after its loop ends.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking, with the volatile PARSER, creates one shared parser
                // lazily.
                if (PARSER == null) {
                    synchronized (ReqAccountUpdateImage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ReqAccountUpdateImage>(
                                    defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static volatile Parser<ReqAccountUpdateImage> PARSER;

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Written only when present. getFile returns file_ itself here because it is non-null.
        if (file_ != null) {
            output.writeMessage(1, getFile());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 marks an uncomputed size, and any other value is reused.
        if (size != -1) return size;

        size = 0;
        if (file_ != null) {
            // This counts the tag, the length prefix and the nested size. For example, a nested
            // size of 5 gives 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, getFile());
        }

        memoizedSerializedSize = size;
        return size;
    }

}
