package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Message with two string fields, url as field 1 and title as field 2. Both start empty, and an
 * empty string is never written.
 */
public final class URLButton extends GeneratedMessageLite<URLButton, URLButton.URLButtonBuilder> implements URLButtonOrBuilder {
    private static final URLButton DEFAULT_INSTANCE = new URLButton();
    private static volatile com.google.protobuf.r<URLButton> PARSER;
    private String title_ = "";
    private String url_ = "";

    public static final class URLButtonBuilder extends b<URLButton, URLButtonBuilder> implements URLButtonOrBuilder {
        private URLButtonBuilder() {
            super(URLButton.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.h();
    }

    private URLButton() {
    }

    public static com.google.protobuf.r<URLButton> parser() {
        return DEFAULT_INSTANCE.f();
    }

    public static URLButton getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (!this.url_.isEmpty()) {
            output.a(1, getUrl());
        }
        if (!this.title_.isEmpty()) {
            output.a(2, getTitle());
        }
    }

    @Override
    public int c() {
        // A stored total other than -1 is reused. Only -1 leads to summing, and the result is
        // stored.
        int size = this.g;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.url_.isEmpty()) {
            size = 0 + CodedOutputStream.b(1, getUrl());
        }
        if (!this.title_.isEmpty()) {
            size += CodedOutputStream.b(2, getTitle());
        }
        this.g = size;
        return size;
    }

    public String getUrl() {
        return this.url_;
    }

    public String getTitle() {
        return this.title_;
    }

    @Override
    protected final Object a(i_2 method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new URLButton();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new URLButtonBuilder();
            case VISIT:
                j_2 visitor = (j_2) arg0;
                URLButton other = (URLButton) arg1;
                // Presence is "not empty", so an empty string counts as unset.
                this.url_ = visitor.a(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.title_ = visitor.a(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                GeneratedMessageLite.h_2 mergeVisitor = GeneratedMessageLite.h_2.a;
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.f_2 input = (com.google.protobuf.f_2) arg0;
                com.google.protobuf.h_2 extensionRegistry = (com.google.protobuf.h_2) arg1;
                while (!done) {
                    try {
                        // Tags 10 and 18 are fields 1 and 2 with wire type 2 (length-delimited):
                        // (1 << 3) | 2 = 10 and (2 << 3) | 2 = 18.
                        int tag = input.m();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.url_ = input.l();
                                break;
                            case 18:
                                this.title_ = input.l();
                                break;
                            default:
                                // A false result ends the loop. Any other unmatched tag is passed
                                // over.
                                if (!input.d(tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.a(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).a(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            // After the read loop, control falls through to here and returns the shared default.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (URLButton.class) {
                        if (PARSER == null) {
                            PARSER = new c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
