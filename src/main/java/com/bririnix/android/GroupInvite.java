/*
 * Holds an invite token and a revoked flag as an immutable lite protobuf message. Each field is
 * encoded only when it differs from its default, an empty token or false, so an invite with
 * neither encodes to zero bytes. Parsing reads tags 10 and 16 into the two fields and skips all
 * others, and builders start from the frozen DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public  final class GroupInvite extends
        GeneratedMessageLite<GroupInvite, GroupInvite.Builder> implements
        ProtoMarkerC1 {
    private GroupInvite() {
        // The token starts empty rather than null since serialization and merging call isEmpty on
        // it.
        token_ = "";
    }
    private String token_;
    public String getToken() {
        return token_;
    }
    private boolean revoked_;

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (!token_.isEmpty()) {
            output.writeString(1, getToken());
        }
        // Only true is written; field 2 as a varint costs one tag byte and one value byte, so the
        // size below grows by 2.
        if (revoked_ != false) {
            output.writeBool(2, revoked_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; the cache is never reset here, so fields must not change
        // after the first call.
        if (size != -1) return size;

        size = 0;
        if (!token_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getToken());
        }
        if (revoked_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(2, revoked_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static com.google.protobuf.Parser<GroupInvite> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GroupInvite, Builder> implements
            ProtoMarkerC1 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Entry point used by the lite runtime for building, merging and parsing.
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GroupInvite();
            }
            // Nothing is checked, so every instance is reported initialized through this non-null
            // result.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // No list fields exist here, so there is nothing to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor =
                        (GeneratedMessageLite.Visitor) arg0;
                GroupInvite other = (GroupInvite) arg1;
                token_ = visitor.visitString(
                        !token_.isEmpty(), token_,
                        !other.token_.isEmpty(), other.token_);
                // The flag's own value serves as its presence test, so on merge a true in other
                // sets this one while a false in other leaves it as it was.
                revoked_ = visitor.visitBoolean(revoked_, revoked_,
                        other.revoked_, other.revoked_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {

                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 length-delimited (1 shifted left three bits, plus
                            // 2); tag 16 is field 2 varint (2 shifted left three bits, plus 0).
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                token_ = s;
                                break;
                            }
                            case 16: {
                                revoked_ = input.readBool();
                                break;
                            }
                            default: {
                                // Unlisted tags are skipped and dropped; an end-group tag makes
                                // skipField return false and ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse errors escape as a RuntimeException wrapping the protobuf
                        // exception, with this partly filled instance attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // When the read loop ends, MERGE_FROM_STREAM falls through to here and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field creates the parser once even when
                // threads race.
                if (PARSER == null) {    synchronized (GroupInvite.class) {
                    if (PARSER == null) {
                        PARSER =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<GroupInvite>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }


    private static final GroupInvite DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new GroupInvite();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static GroupInvite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GroupInvite> PARSER;
}
