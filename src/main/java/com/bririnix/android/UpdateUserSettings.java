/*
 * Carries a protobuf lite message whose only field is an embedded UserSettings message (field 1).
 * The nested Builder copies the message before calling the private setter. Presence is a non-null
 * reference: hasSettings reports it, and getSettings falls back to the default UserSettings.
 * Serialization writes field 1 only when present. dynamicMethod covers copies, merging, stream
 * parsing that merges repeated occurrences of field 1, and the shared default instance and lazily
 * created parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Update carrying the user's settings (1).
 */
public final class UpdateUserSettings extends
        GeneratedMessageLite<UpdateUserSettings, UpdateUserSettings.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private UpdateUserSettings() {
    }

    /**
     * Null means no settings were sent. Callers must use hasSettings to tell that apart from empty
     * settings, since getSettings never returns null.
     */
    private UserSettings settings_;

    public boolean hasSettings() {
        return settings_ != null;
    }

    public UserSettings getSettings() {
        return settings_ == null ? UserSettings.getDefaultInstance() : settings_;
    }

    /**
     * Null is refused, so absence can only come from never setting the field.
     */
    private void setSettings(UserSettings value) {
        if (value == null) {
            throw new NullPointerException();
        }
        settings_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Any non-null settings are written, even an empty one, which costs a tag and a zero
        // length.
        if (settings_ != null) {
            output.writeMessage(1, getSettings());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet cached. Example: empty settings take 1 tag byte (10) plus 1 length
        // byte, so 2 bytes. Settings whose own encoding is 3 bytes take 1+1+3 = 5.
        if (size != -1) return size;

        size = 0;
        if (settings_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getSettings());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateUserSettings();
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
                Visitor visitor = (Visitor) arg0;
                UpdateUserSettings other = (UpdateUserSettings) arg1;
                // When both sides hold settings, a merging visitor combines them; when only one
                // does, that one is kept.
                settings_ = visitor.visitMessage(settings_, other.settings_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited (1*8+2). A second occurrence in
                            // the same stream is merged into the settings read before, not
                            // substituted, following protobuf's rule for repeated singular message
                            // fields.
                            case 10: {
                                UserSettings.Builder subBuilder = null;
                                if (settings_ != null) {
                                    subBuilder = settings_.toBuilder();
                                }
                                settings_ = input.readMessage(UserSettings.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(settings_);
                                    // buildPartial keeps the merged result without an
                                    // initialization check.
                                    settings_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unknown tags are skipped; an end-group tag stops the loop
                                // because skipField returns false.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message rides along with the unchecked wrapper. An
                    // IOException is turned into an InvalidProtocolBufferException first, keeping
                    // its text.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // A finished parse falls through to this case and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on a volatile field creates the parser at most once and
                // shares it safely.
                if (PARSER == null) {
                    synchronized (UpdateUserSettings.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UpdateUserSettings>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any other operation kind is unsupported.
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The setter runs only after copyOnWrite, so the builder edits its own copy and leaves earlier
     * built messages untouched.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<UpdateUserSettings, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSettings(UserSettings value) {
            copyOnWrite();
            instance.setSettings(value);
            return this;
        }
    }

    private static final UpdateUserSettings DEFAULT_INSTANCE;
    static {
        // Created and frozen at class load, it is the starting point of every builder and the
        // parser's template.
        DEFAULT_INSTANCE = new UpdateUserSettings();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateUserSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateUserSettings> PARSER;

    public static Parser<UpdateUserSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
