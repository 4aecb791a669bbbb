/*
 * Wraps a single optional nested webpage message on field 1 as a protobuf-lite message. Parsing
 * runs through the MERGE_FROM_STREAM loop of dynamicMethod into a fresh instance and skips unknown
 * fields. writeTo and getSerializedSize emit the field only when it is non-null. A shared default
 * instance, frozen in the static block, seeds the builder and the lazily created parser.
 * getWebpage falls back to the default instance of Webpage when the field is unset.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class EventWebpage extends GeneratedMessageLite<EventWebpage, EventWebpage.Builder> implements EventWebpageOrBuilder {
    private static final EventWebpage defaultInstance = new EventWebpage();
    public static EventWebpage getDefaultInstance() {
        return defaultInstance;
    }
    public static com.google.protobuf.Parser<EventWebpage> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Null means absent. Because this is the only field, an instance without it serializes to zero
     * bytes.
     */
    private Webpage webpage;

    private EventWebpage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventWebpage, EventWebpage.Builder> implements EventWebpageOrBuilder {
        private Builder() {
            super(EventWebpage.defaultInstance);
        }

    }

    @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                                   Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventWebpage();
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
                EventWebpage other = (EventWebpage) arg1;
                // Hands the nested message and its counterpart in other to the visitor, which
                // decides how they combine.
                webpage = visitor.visitMessage(webpage, other.webpage);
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
                            // 10 = (1 << 3) | 2, the length-delimited webpage field. A value that
                            // was already set is merged with the newly read one, so repeated
                            // occurrences accumulate.
                            case 10: {
                                Webpage.Builder builder = null;
                                if (webpage != null) {
                                    builder = (Webpage.Builder) webpage.toBuilder();
                                }
                                webpage = input.readMessage(Webpage.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(webpage);
                                    webpage = (Webpage) builder.buildPartial();
                                }

                                break;
                            }
                            default: {
                                // Unknown tags are skipped; a false return on an end-group tag
                                // stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod has no throws clause, so the error is wrapped in a
                        // RuntimeException that carries the unfinished message.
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
                // Double-checked locking: the volatile read avoids taking the lock once PARSER
                // exists, and the inner check prevents a second parser from being built.
                if (PARSER == null) {    synchronized (EventWebpage.class) {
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
    private static volatile com.google.protobuf.Parser<EventWebpage> PARSER;

    /**
     * Never returns null, so the result alone cannot show whether the field was set.
     */
    public Webpage getWebpage() {
        return webpage == null ? Webpage.getDefaultInstance() : webpage;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {

        if (webpage != null) {
            output.writeMessage(1, getWebpage());
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached on the first call, with -1 meaning not computed. A webpage whose encoding is 10
        // bytes gives 1 tag byte + 1 length byte + 10 = 12.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (webpage != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getWebpage());
        }
        memoizedSerializedSize = size;
        return size;
    }

    static {
        defaultInstance.makeImmutable();
    }
}
