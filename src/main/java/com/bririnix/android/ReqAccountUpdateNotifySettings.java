/*
 * Defines a protobuf-lite request message pairing a nested Peer at field 1 with a NotifyMode2 enum
 * at field 2. Callers fill it through newBuilder and the two Builder setters. The library uses
 * dynamicMethod to create, merge and parse instances from the frozen defaultInstance. Presence of
 * the peer is tracked by a null peer_, while the enum is kept as a raw int and counts as absent
 * when it equals NotifyUnknown's number on output or 0 when visiting. writeTo and
 * getSerializedSize apply the same skip rules, and the computed size is memoized.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ReqAccountUpdateNotifySettings extends
        GeneratedMessageLite<
                ReqAccountUpdateNotifySettings, ReqAccountUpdateNotifySettings.Builder> implements
        ReqAccountUpdateNotifySettingsOrBuilder {
    private ReqAccountUpdateNotifySettings() {

    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ReqAccountUpdateNotifySettings, ReqAccountUpdateNotifySettings.Builder> implements
            ReqAccountUpdateNotifySettingsOrBuilder {
        private Builder() {
            // The builder begins from the shared frozen default and copies it before the first
            // change.
            super(ReqAccountUpdateNotifySettings.defaultInstance);
        }

        public Builder setPeer(Peer value) {
            // copyOnWrite separates the builder's instance from any message already built before
            // the setter writes to it.
            copyOnWrite();
            ((ReqAccountUpdateNotifySettings) instance).setPeer(value);
            return this;
        }

        public Builder setNotifyType(NotifyMode2 value) {
            // Same copy-then-write order as setPeer, so built messages stay unchanged.
            copyOnWrite();
            ((ReqAccountUpdateNotifySettings) instance).setNotifyType(value);
            return this;
        }

    }

    private static final ReqAccountUpdateNotifySettings defaultInstance;

    static {
        defaultInstance = new ReqAccountUpdateNotifySettings();
        // Frozen because this one object is returned by getDefaultInstance, newBuilder and the
        // parser.
        defaultInstance.makeImmutable();
    }

    public static ReqAccountUpdateNotifySettings getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<ReqAccountUpdateNotifySettings> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Stays null until set or parsed, and null is how absence of field 1 is detected.
     */
    private Peer peer_;

    public Peer getPeer() {
        // Falls back to Peer's default so that callers never receive null.
        return peer_ == null ?
                Peer.getDefaultInstance() : peer_;
    }

    private void setPeer(Peer value) {
        // A null peer is rejected rather than treated as clearing the field.
        if (value == null) {
            throw new NullPointerException();
        }
        peer_ = value;

    }

    /**
     * Holds the enum's wire number rather than the enum object, so numbers read from the stream
     * that NotifyMode2 does not name are kept as they are.
     */
    private int notifyType_;

    private void setNotifyType(NotifyMode2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Only the number is stored, and the same int field also receives raw values parsed from
        // the stream.
        notifyType_ = value.getNumber();

    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqAccountUpdateNotifySettings();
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
                ReqAccountUpdateNotifySettings other =
                        (ReqAccountUpdateNotifySettings) arg1;
                // When merging, two present peers are combined field by field, and otherwise the
                // non-null one is kept.
                peer_ = visitor.visitMessage(peer_, other.peer_);
                // Non-zero serves as the presence flag, so 0 counts as unset during a visit.
                notifyType_ = visitor.visitInt(notifyType_ != 0, notifyType_,
                        other.notifyType_ != 0, other.notifyType_);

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
                                // stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 = (1 << 3) | 2, which is field 1 length-delimited.
                            case 10: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                // A repeated field 1 is merged into the Peer already parsed
                                // instead of replacing it. buildPartial then yields the combined
                                // peer without an initialization check.
                                if (peer_ != null) {
                                    subBuilder = peer_.toBuilder();
                                }
                                peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(peer_);
                                    peer_ = (Peer) subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 16 = (2 << 3) | 0, which is field 2 as a varint enum.
                            case 16: {
                                int rawValue = input.readEnum();

                                // The raw number is stored without checking it against
                                // NotifyMode2.
                                notifyType_ = rawValue;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked, with the partly parsed message attached.
                        throw new RuntimeException(e
                                .setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // I/O failures are converted into protocol errors first.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // Also reached by falling through from MERGE_FROM_STREAM once the loop finishes.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking, with the volatile PARSER, builds one shared parser on
                // first use.
                if (PARSER == null) {
                    synchronized (ReqAccountUpdateNotifySettings.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ReqAccountUpdateNotifySettings>(
                                    defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<ReqAccountUpdateNotifySettings> PARSER;

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // The peer is written only when set, and getPeer returns peer_ itself here.
        if (peer_ != null) {
            output.writeMessage(1, getPeer());
        }
        // The NotifyUnknown number is left off the wire.
        if (notifyType_ != NotifyMode2.NotifyUnknown.getNumber()) {
            output.writeEnum(2, notifyType_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size has not been computed. Otherwise the cached value is returned.
        if (size != -1) return size;

        size = 0;
        if (peer_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getPeer());
        }
        if (notifyType_ != NotifyMode2.NotifyUnknown.getNumber()) {
            // For example, an enum number below 128 costs one tag byte (16) plus one varint byte,
            // giving 2.
            size += CodedOutputStream
                    .computeEnumSize(2, notifyType_);
        }

        memoizedSerializedSize = size;
        return size;
    }

}
