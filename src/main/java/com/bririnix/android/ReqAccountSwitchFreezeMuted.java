/*
 * Defines a protobuf-lite request message with one boolean field, muted, at field number 1.
 * Callers get a Builder from newBuilder, set the flag, and build. The library creates, merges and
 * parses instances through dynamicMethod, and every path shares the immutable defaultInstance as
 * its prototype. writeTo and getSerializedSize emit field 1 only when muted_ is true, and the size
 * is cached in memoizedSerializedSize after the first computation.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqAccountSwitchFreezeMuted extends
        GeneratedMessageLite<
        ReqAccountSwitchFreezeMuted, ReqAccountSwitchFreezeMuted.Builder> implements
        ReqAccountSwitchFreezeMutedOrBuilder {
    private ReqAccountSwitchFreezeMuted() {

    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ReqAccountSwitchFreezeMuted, ReqAccountSwitchFreezeMuted.Builder> implements
            ReqAccountSwitchFreezeMutedOrBuilder {
        private Builder() {
            // The builder starts from the shared frozen default, so copyOnWrite must copy before
            // any field is changed.
            super(ReqAccountSwitchFreezeMuted.defaultInstance);
        }

        public Builder setMuted(boolean value) {
            // copyOnWrite gives the builder its own instance before the private setter writes, so
            // a message already returned by build is not altered.
            copyOnWrite();
            ((ReqAccountSwitchFreezeMuted) instance).setMuted(value);
            return this;
        }

    }

    private static final ReqAccountSwitchFreezeMuted defaultInstance;

    static {
        defaultInstance = new ReqAccountSwitchFreezeMuted();
        // Freezing makes the shared prototype read-only, since newBuilder, parser and
        // GET_DEFAULT_INSTANCE all hand it out.
        defaultInstance.makeImmutable();
    }

    public static ReqAccountSwitchFreezeMuted getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<ReqAccountSwitchFreezeMuted> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Defaults to false, and false is also the value that is never written to the wire.
     */
    private boolean muted_;

    private void setMuted(boolean value) {

        muted_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqAccountSwitchFreezeMuted();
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
                ReqAccountSwitchFreezeMuted other = (ReqAccountSwitchFreezeMuted) arg1;

                // Each value is passed as its own presence flag, so the visitor treats false as
                // unset.
                muted_ = visitor.visitBoolean(muted_, muted_, other.muted_, other.muted_);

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
                        // A tag packs (field number << 3) | wire type, and 0 means the input is
                        // exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped. skipField returns false on an
                                // end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 8 = (1 << 3) | 0, which is field 1 as a varint.
                            case 8: {
                                muted_ = input.readBool();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked, with this partly filled message
                        // attached for the caller.
                        throw new RuntimeException(e
                                .setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // This case is also reached by falling through from MERGE_FROM_STREAM once its loop
            // ends.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking builds the parser at most once. The volatile field makes
                // the finished parser visible to other threads.
                if (PARSER == null) {
                    synchronized (ReqAccountSwitchFreezeMuted.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ReqAccountSwitchFreezeMuted>(
                                    defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached only for method values that none of the cases above handle.
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<ReqAccountSwitchFreezeMuted> PARSER;

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The default false is omitted, so a message left at its default serializes to zero bytes.
        if (muted_ != false) {
            output.writeBool(1, muted_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 marks the size as not yet computed. Any other value is returned as is.
        if (size != -1) return size;

        size = 0;

        if (muted_ != false) {
            // For example, when muted_ is true the result is one tag byte (8) plus one value byte,
            // giving 2.
            size += CodedOutputStream
                    .computeBoolSize(1, muted_);
        }

        memoizedSerializedSize = size;
        return size;
    }

}
