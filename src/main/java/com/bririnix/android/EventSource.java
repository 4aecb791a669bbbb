/*
 * Carries two string fields, a name (field 1) and a url (field 2), as a protobuf-lite message. The
 * MERGE_FROM_STREAM branch of dynamicMethod parses them into a fresh instance. writeTo and
 * getSerializedSize each emit a field only when it is non-empty and keep field order, so the
 * cached size matches the written bytes. The default instance, made immutable in the static block,
 * is the builder's starting point and the parser's template.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class EventSource extends GeneratedMessageLite<EventSource, EventSource.Builder> implements EventSourceOrBuilder {
    private static final EventSource defaultInstance = new EventSource();
    public static EventSource getDefaultInstance() {
        return defaultInstance;
    }
    public static com.google.protobuf.Parser<EventSource> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Both strings start empty, and the encoder treats an empty string as absent.
     */
    private String name = "";
    private String url = "";

    private EventSource() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventSource, EventSource.Builder> implements EventSourceOrBuilder {
        private Builder() {
            super(EventSource.defaultInstance);
        }

    }

    @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                                   Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventSource();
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
                EventSource other = (EventSource) arg1;
                // Presence is passed to the visitor as non-emptiness, so an empty string and a
                // missing one look the same.
                name = visitor.visitString(!name.isEmpty(), name,
                        !other.name.isEmpty(), other.name);
                url = visitor.visitString(!url.isEmpty(), url,
                        !other.url.isEmpty(), other.url);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2 is the name and 18 = (2 << 3) | 2 is the url. Each
                            // read replaces any earlier value and rejects bytes that are not valid
                            // UTF-8.
                            case 10: {
                                name = input.readStringRequireUtf8();

                                break;
                            }
                            case 18: {
                                url = input.readStringRequireUtf8();

                                break;
                            }
                            default: {
                                // An unknown field is skipped; reaching an end-group tag makes
                                // skipField return false, which ends parsing.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors cannot leave dynamicMethod directly, so they are
                        // wrapped together with the partly parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
                    } finally {

                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER builds the parser once and
                // publishes it to all threads.
                if (PARSER == null) {    synchronized (EventSource.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }
    private static volatile com.google.protobuf.Parser<EventSource> PARSER;

    public String getName() {
        return name;
    }
    public String getUrl() {
        return url;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {

        // Empty strings are skipped, so a message with both fields empty encodes to zero bytes.
        if (!name.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!url.isEmpty()) {
            output.writeString(2, getUrl());
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is computed once and then cached. With name "ab" and an empty url it is 1 tag
        // byte + 1 length byte + 2 = 4.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!name.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getName());
        }
        if (!url.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getUrl());
        }
        memoizedSerializedSize = size;
        return size;
    }

    static {
        defaultInstance.makeImmutable();
    }
}
