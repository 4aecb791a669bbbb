/*
 * Holds a message pairing an optional Peer at field 1 with a notify mode at field 2, and provides
 * its encoding, cached size and parsing via protobuf-lite. The mode is kept as its raw int, so
 * numbers outside the NotifyMode2 enum survive a parse and re-serialize, while getNotifySetting
 * maps them to UNRECOGNIZED. A mode equal to NotifyUnknown's number is treated as absent when
 * writing. Parsing goes through dynamicMethod's MERGE_FROM_STREAM branch, which fills this
 * instance in place.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UpdateNotifySettings extends GeneratedMessageLite<UpdateNotifySettings, UpdateNotifySettings.UpdateNotifySettingsBuilder> implements UpdateNotifySettingsOrBuilder {
    private static final UpdateNotifySettings DEFAULT_INSTANCE;

    private static volatile Parser<UpdateNotifySettings> PARSER;

    private Peer peer_;

    /**
     * Raw wire number, not the enum; any int read from input is kept even if NotifyMode2 has no
     * constant for it.
     */
    private int notifySetting_;

    private UpdateNotifySettings() {
    }

    public static UpdateNotifySettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateNotifySettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.peer_ != null) {
            output.writeMessage(1, getPeer());
        }
        // The mode is left out when it equals NotifyUnknown's number; getSerializedSize applies
        // the same test so the size matches the bytes written.
        if (this.notifySetting_ != NotifyMode2.NotifyUnknown.getNumber()) {
            output.writeEnum(2, this.notifySetting_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.peer_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getPeer());
        }
        if (this.notifySetting_ != NotifyMode2.NotifyUnknown.getNumber()) {
            // computeEnumSize counts a one-byte tag plus the varint of the number, e.g. mode 3
            // takes 1 + 1 = 2 bytes, while a negative number takes 1 + 10 = 11.
            size2 += CodedOutputStream.computeEnumSize(2, this.notifySetting_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public NotifyMode2 getNotifySetting() {
        NotifyMode2 result = NotifyMode2.forNumber(this.notifySetting_);
        // forNumber yields null for a number with no constant; UNRECOGNIZED is returned instead,
        // and the raw value is still what gets written.
        return result == null ? NotifyMode2.UNRECOGNIZED : result;
    }

    public Peer getPeer() {
        Peer peer = this.peer_;
        return peer == null ? Peer.getDefaultInstance() : peer;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateNotifySettings other = (UpdateNotifySettings) arg1;
                this.peer_ = visitor.visitMessage(this.peer_, other.peer_);
                // visitInt is given presence as value != 0, so a zero mode on either side counts
                // as unset when merging.
                this.notifySetting_ = visitor.visitInt(this.notifySetting_ != 0, this.notifySetting_, other.notifySetting_ != 0, other.notifySetting_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 as length-delimited (1 << 3 | 2); tag 16 is field 2 as
                        // a varint (2 << 3 | 0); 0 marks end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // merge into an already read peer instead of replacing it
                            Peer.Builder peerBuilder = null;
                            if (this.peer_ != null) {
                                peerBuilder = (Peer.Builder) this.peer_.toBuilder();
                            }
                            // The fresh peer is parsed alone, then merged onto the snapshot of any
                            // earlier peer so neither occurrence is simply dropped.
                            this.peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                            if (peerBuilder != null) {
                                peerBuilder.mergeFrom(this.peer_);
                                this.peer_ = (Peer) peerBuilder.buildPartial();
                            }
                        } else if (tag != 16) {
                            // Unrecognized fields are skipped and not kept; false from skipField,
                            // seen on an end-group tag, ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            // A repeated mode field simply overwrites the earlier value; unlike
                            // the peer, nothing is merged.
                            this.notifySetting_ = input.readEnum();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as a RuntimeException wrapping the protobuf
                        // exception, with this partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (UpdateNotifySettings.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new UpdateNotifySettingsBuilder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new UpdateNotifySettings();
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        UpdateNotifySettings defaultInstance = new UpdateNotifySettings();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static final class UpdateNotifySettingsBuilder extends GeneratedMessageLite.Builder<UpdateNotifySettings, UpdateNotifySettingsBuilder> implements UpdateNotifySettingsOrBuilder {
        private UpdateNotifySettingsBuilder() {
            super(UpdateNotifySettings.DEFAULT_INSTANCE);
        }
    }
}
