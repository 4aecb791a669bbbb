package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Message with one Event (field 1) and a long timestamp (field 2), the same layout as
 * UpdateEventEdited.
 */
public  final class UpdateEventNew extends
        GeneratedMessageLite<
                UpdateEventNew, UpdateEventNew.Builder> implements
        UpdateEventNewOrBuilder {
    private static volatile com.google.protobuf.r<UpdateEventNew> PARSER;

    private UpdateEventNew() {
    }
    /**
     * Null means unset; there is no has-method here, and getEvent hides the difference by
     * returning the default instance.
     */
    private Event event_;

    public Event getEvent() {
        return event_ == null ? Event.getDefaultInstance() : event_;
    }

    private long timestamp_;

    public long getTimestamp() {
        return timestamp_;
    }

    @Override
    public void a(CodedOutputStream output)
            throws CodedOutputStream.OutOfSpaceException {
        // Checked on the field, so a set event equal to the default is still written.
        if (event_ != null) {
            output.a(1, getEvent());
        }
        // Zero is omitted and reads back as unset.
        if (timestamp_ != 0L) {
            output.a(2, timestamp_);
        }
    }

    @Override
    public int c() {
        // Cached serialized size, -1 until computed
        int size = this.g;
        if (size != -1) return size;

        size = 0;
        // Must keep the writer's checks so the cached size equals the bytes written.
        if (event_ != null) {
            size += CodedOutputStream
                    .b(1, getEvent());
        }
        if (timestamp_ != 0L) {
            size += CodedOutputStream
                    .c(2, timestamp_);
        }
        this.g = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.b<
                    UpdateEventNew, Builder> implements
            UpdateEventNewOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object a(
            GeneratedMessageLite.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateEventNew();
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
                GeneratedMessageLite.j_2 visitor = (GeneratedMessageLite.j_2) arg0;
                UpdateEventNew other = (UpdateEventNew) arg1;
                event_ = visitor.a(event_, other.event_);
                timestamp_ = visitor.a(timestamp_ != 0L, timestamp_,
                        other.timestamp_ != 0L, other.timestamp_);
                GeneratedMessageLite.h_2 mergeVisitor = GeneratedMessageLite.h_2.a;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.f_2 input = (com.google.protobuf.f_2) arg0;
                com.google.protobuf.h_2 extensionRegistry = (com.google.protobuf.h_2) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.m();
                        // Tag 10 is field 1 length-delimited, tag 16 is field 2 as a varint; tag 0
                        // ends the input.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.d(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // A repeated event field is merged into the one read before
                                Event.Builder subBuilder = null;
                                if (event_ != null) {
                                    subBuilder = event_.d();
                                }
                                event_= input.a(Event.parser(), extensionRegistry);
                                // The first occurrence is kept as read; later ones are merged into
                                // it.
                                if (subBuilder != null) {
                                    subBuilder.b(event_);
                                    event_ = subBuilder.c();
                                }

                                break;
                            }
                            case 16: {
                                timestamp_ = input.g();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Failures surface as an unchecked RuntimeException wrapping the protobuf
                    // exception.
                    throw new RuntimeException(e.a(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).a(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // A finished parse falls through and returns DEFAULT_INSTANCE, not this.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked on the volatile PARSER so only one parser is ever stored.
                if (PARSER == null) {    synchronized (UpdateEventNew.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.c_2<UpdateEventNew>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UpdateEventNew DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new UpdateEventNew();
        DEFAULT_INSTANCE.h();
    }

    public static UpdateEventNew getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.r<UpdateEventNew> parser() {
        return DEFAULT_INSTANCE.f();
    }
}
