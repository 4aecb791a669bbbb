/*
 * Carries a URL and a title string as a protobuf-lite message, encoding url as field 1 and title
 * as field 2. Both strings start empty, and empty strings are left out of the output, so a button
 * with neither set encodes to nothing. writeTo and getSerializedSize must agree field for field;
 * the size is cached in memoizedSerializedSize on first use. Parsing runs through
 * MERGE_FROM_STREAM in dynamicMethod, by way of the lazily created parser tied to the frozen
 * default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class URLButton extends GeneratedMessageLite<URLButton, URLButton.URLButtonBuilder> implements URLButtonOrBuilder {
    private static final URLButton DEFAULT_INSTANCE = new URLButton();
    private static volatile com.google.protobuf.Parser<URLButton> PARSER;
    /**
     * Starts as an empty string rather than null, so the isEmpty checks below work on a freshly
     * constructed message.
     */
    private String title_ = "";
    private String url_ = "";

    public static final class URLButtonBuilder extends GeneratedMessageLite.Builder<URLButton, URLButtonBuilder> implements URLButtonOrBuilder {
        private URLButtonBuilder() {
            super(URLButton.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private URLButton() {
    }

    public static com.google.protobuf.Parser<URLButton> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static URLButton getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty url counts as unset and is not written, so a reader keeps its own empty default
        // for it.
        if (!this.url_.isEmpty()) {
            output.writeString(1, getUrl());
        }
        if (!this.title_.isEmpty()) {
            output.writeString(2, getTitle());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // A stored value other than -1 is reused without re-encoding either string.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.url_.isEmpty()) {
            // A string costs one tag byte, a varint of its UTF-8 byte length, and the bytes
            // themselves: "ab" gives 1 + 1 + 2 = 4.
            size = 0 + CodedOutputStream.computeStringSize(1, getUrl());
        }
        if (!this.title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getTitle());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getUrl() {
        return this.url_;
    }

    public String getTitle() {
        return this.title_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new URLButton();
            case IS_INITIALIZED:
                // Returning any non-null object reports the message as initialized; it has no
                // required fields.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new URLButtonBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                URLButton other = (URLButton) arg1;
                // For strings, presence means non-empty, so the visitor treats an empty string on
                // either side as unset.
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2, a
                        // length-prefixed value.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Bytes that are not valid UTF-8 throw
                                // InvalidProtocolBufferException, which the catch below wraps
                                // together with the partial message.
                                this.url_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped so that extra data does not stop the
                                // parse; a false return, as for an end-group tag, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are turned into the protobuf parse exception so that
                        // callers see one exception type carrying the partial message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            // The read loop falls through into this case when it finishes.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lock: only the first caller builds the parser, and later calls
                // read the volatile field without locking.
                if (PARSER == null) {
                    synchronized (URLButton.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
