/*
 * Wraps a single Webpage as field 1 of a protobuf-lite message and handles its wire encoding.
 * writeTo and getSerializedSize include the field only when webpage_ is non-null, while getWebpage
 * hides the null by returning the Webpage default. Parsing runs through parser() into
 * dynamicMethod's MERGE_FROM_STREAM case, where a repeated field 1 is merged into the value read
 * earlier instead of replacing it.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class UpdateWebpage extends
        GeneratedMessageLite<UpdateWebpage, UpdateWebpage.UpdateWebpageBuilder> implements
        UpdateWebpageOrBuilder {

    private static final UpdateWebpage DEFAULT_INSTANCE = new UpdateWebpage();
    private static volatile com.google.protobuf.Parser<UpdateWebpage> PARSER;
    /**
     * Null means the field was never set. This differs from an empty Webpage, which would still be
     * written as field 1 with a zero length.
     */
    private Webpage webpage_;

    static {

        DEFAULT_INSTANCE.makeImmutable();
    }

    private UpdateWebpage() {
    }

    public static UpdateWebpage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UpdateWebpage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(final CodedOutputStream output)
            throws IOException {

        // Encoded as a length-delimited nested message; getSerializedSize below must apply the
        // same null test, or the cached size would not match the bytes written.
        if (this.webpage_ != null) {
            output.writeMessage(1, getWebpage());
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached size; -1 means not yet computed, and the cache stays valid because the message is
        // not changed after it is built.
        int size = this.memoizedSerializedSize;
        if (size != -1) {

            return size;
        }

        size = 0;
        if (this.webpage_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getWebpage());
        }
        this.memoizedSerializedSize = size;
        return size;

    }

    public Webpage getWebpage() {
        // Never returns null, so this getter cannot tell an unset field from an empty Webpage;
        // only the field itself can.
        return this.webpage_ == null ? Webpage.getDefaultInstance() : this.webpage_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateWebpage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new UpdateWebpageBuilder();
            }
            case VISIT: {
                final Visitor visitor = (Visitor) arg0;
                final UpdateWebpage other = (UpdateWebpage) arg1;
                // Both sub-messages, either of which may be null, are handed to the visitor, which
                // decides how to combine them.
                this.webpage_ = visitor.visitMessage(this.webpage_, other.webpage_);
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
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (length-delimited). If a webpage
                            // was read earlier, it is turned into a builder first, and the new one
                            // is merged over it. For example, two field-1 entries that each set a
                            // different subfield produce one Webpage with both set.
                            case 10: {
                                // merge into an already present webpage
                                final GeneratedMessageLite.Builder builder = (this.webpage_ != null)
                                        ? this.webpage_.toBuilder()
                                        : null;
                                this.webpage_ = input.readMessage(Webpage.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.webpage_);
                                    // buildPartial keeps the merged value without running an
                                    // initialization check.
                                    this.webpage_ = (Webpage) builder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // skipField returns false at an end-group tag, which stops the
                                // loop the same way tag 0 does.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (final com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped in a RuntimeException because dynamicMethod declares no checked
                        // exceptions; the partly parsed message goes with it.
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
            // Also reached when the MERGE_FROM_STREAM loop ends and control falls through, so a
            // finished parse returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class, paired with the volatile PARSER field, so
                // only one parser is created and every thread sees it whole.
                if (PARSER == null) {
                    synchronized (UpdateWebpage.class) {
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
     * Builder seeded with DEFAULT_INSTANCE, reachable only through NEW_BUILDER because its
     * constructor is private.
     */
    public static final class UpdateWebpageBuilder extends
            GeneratedMessageLite.Builder<UpdateWebpage, UpdateWebpageBuilder> implements
            UpdateWebpageOrBuilder {

        private UpdateWebpageBuilder() {
            super(UpdateWebpage.DEFAULT_INSTANCE);
        }
    }
}
