/*
 * Defines a protobuf-lite request message with two UTF-8 string fields: name at field 1 and
 * description at field 2. Callers fill it through newBuilder and the Builder setters. The library
 * creates, merges and parses instances through dynamicMethod, using the frozen defaultInstance as
 * prototype. Both strings start empty and are never null, and an empty string counts as absent in
 * merging, writing and size computation alike. The serialized size is computed once and then
 * memoized.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ReqAccountUpdateProfile extends
        GeneratedMessageLite<
                ReqAccountUpdateProfile, ReqAccountUpdateProfile.Builder> implements
        ReqAccountUpdateProfileOrBuilder {
    private ReqAccountUpdateProfile() {
        // Both fields start empty rather than null, so the isEmpty checks in merge and write need
        // no null test.
        name_ = "";
        description_ = "";
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ReqAccountUpdateProfile, ReqAccountUpdateProfile.Builder> implements
            ReqAccountUpdateProfileOrBuilder {
        private Builder() {
            // The builder starts from the frozen default and copies it before the first change.
            super(ReqAccountUpdateProfile.defaultInstance);
        }


        public Builder setName(String value) {
            // copyOnWrite runs first so that a message already returned by build keeps its old
            // name.
            copyOnWrite();
            ((ReqAccountUpdateProfile) instance).setName(value);
            return this;
        }

        public Builder setDescription(String value) {
            // Same copy-then-write order as setName, applied to description.
            copyOnWrite();
            ((ReqAccountUpdateProfile) instance).setDescription(value);
            return this;
        }

    }

    private static final ReqAccountUpdateProfile defaultInstance;

    static {
        defaultInstance = new ReqAccountUpdateProfile();
        // Frozen because getDefaultInstance, newBuilder and the parser all share this object.
        defaultInstance.makeImmutable();
    }

    public static ReqAccountUpdateProfile getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<ReqAccountUpdateProfile> parser() {
        return defaultInstance.getParserForType();
    }

    private String name_;

    public String getName() {
        return name_;
    }

    private String description_;

    public String getDescription() {
        return description_;
    }

    private void setName(String value) {
        // null is rejected, while an empty string is accepted and later treated as unset.
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }

    private void setDescription(String value) {
        // Same rule as setName: null throws, and an empty string means absent.
        if (value == null) {
            throw new NullPointerException();
        }

        description_ = value;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqAccountUpdateProfile();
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
                ReqAccountUpdateProfile other = (ReqAccountUpdateProfile) arg1;

                // Non-empty serves as the presence flag, so during a merge an empty string in the
                // other message never overwrites a set value.
                name_ = visitor.visitString(!name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                description_ = visitor.visitString(!description_.isEmpty(), description_,
                        !other.description_.isEmpty(), other.description_);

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
                                // Unknown tags are skipped. A false result on an end-group tag
                                // ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 = (1 << 3) | 2, which is field 1 length-delimited. Invalid UTF-8
                            // makes readStringRequireUtf8 throw.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            // 18 = (2 << 3) | 2, which is field 2 length-delimited. Like field 1,
                            // it must be valid UTF-8.
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                description_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked, with the partly parsed message attached.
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
            // Also reached by falling through from MERGE_FROM_STREAM when parsing ends.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking, with the volatile PARSER, creates the shared parser
                // once.
                if (PARSER == null) {
                    synchronized (ReqAccountUpdateProfile.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ReqAccountUpdateProfile>(
                                    defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static volatile Parser<ReqAccountUpdateProfile> PARSER;

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {

        // Empty strings are omitted, so a message with both fields empty writes nothing.
        if (!name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!description_.isEmpty()) {
            output.writeString(2, getDescription());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed. After the first call, the stored size is reused.
        if (size != -1) return size;

        size = 0;

        if (!name_.isEmpty()) {
            // For example, a name of "abc" costs one tag byte (10), one length byte (3) and three
            // data bytes, giving 5.
            size += CodedOutputStream
                    .computeStringSize(1, getName());
        }
        if (!description_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getDescription());
        }

        memoizedSerializedSize = size;
        return size;
    }

}
