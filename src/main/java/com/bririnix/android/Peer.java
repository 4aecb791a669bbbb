/*
 * Encodes a peer reference, a 64-bit id and a PeerType, as protocol buffers fields 1 and 2. The
 * type is kept as its raw wire number, not as the enum, so numbers PeerType does not know survive
 * parsing and rewriting, while getType reports them as UNRECOGNIZED. Instances change only through
 * the nested Builder, whose setters copy the working instance first. getSerializedSize and writeTo
 * share the rule that fields holding their default value are left out.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class Peer extends
        GeneratedMessageLite<
                Peer, Peer.Builder> implements
        PeerOrBuilder {
    private Peer() {
    }
    /**
     * Field 1, written as an int64 varint only when it is non-zero.
     */
    private long peerId_;

    public long getPeerId() {
        return peerId_;
    }
    private void setPeerId(long value) {

        peerId_ = value;
    }

    /**
     * Raw enum number rather than the enum, so an unrecognised value from the wire is kept and
     * written back unchanged.
     */
    private int type_;

    public PeerType getType() {
        // A null from forNumber is turned into UNRECOGNIZED, so this getter does not return null.
        PeerType result =
                PeerType.forNumber(type_);
        return result == null ? PeerType.UNRECOGNIZED : result;
    }
    private void setType(PeerType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value.getNumber();
    }

    public static Peer.Builder newBuilder() {
        return (Peer.Builder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Worked size: peerId_ = 300 takes a two-byte varint, so field 1 adds 1 + 2 = 3 bytes; a
        // negative id adds 1 + 10 = 11.
        if (peerId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, peerId_);
        }
        // The type is left out when it equals PeerUnknown's number, so that value and an unset
        // type encode identically.
        if (type_ != PeerType.PeerUnknown.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(2, type_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (peerId_ != 0L) {
            output.writeInt64(1, peerId_);
        }
        if (type_ != PeerType.PeerUnknown.getNumber()) {
            output.writeEnum(2, type_);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Peer();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Peer.Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Peer other = (Peer) arg1;
                // Merge rule for each scalar: other's value replaces this one only when other's is
                // non-zero; the type is compared by its raw number.
                peerId_ = visitor.visitLong(peerId_ != 0L, peerId_,
                        other.peerId_ != 0L, other.peerId_);
                type_ = visitor.visitInt(type_ != 0, type_,
                        other.type_ != 0, other.type_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // no presence bits to merge
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // tag 0 ends the input; unknown fields are skipped until one cannot be
                while (!done) {
                    try {
                        // Tag 8 is field 1 and tag 16 is field 2, both with the varint wire type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                peerId_ = input.readInt64();
                                break;
                            }
                            case 16: {
                                // Stored without checking it against PeerType, which is what lets
                                // unknown numbers round-trip.
                                int rawValue = input.readEnum();

                                type_ = rawValue;
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partial message attached, since
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // Parsing falls through to this case once its loop ends, returning the default
            // instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unlocked volatile read skips the lock once PARSER is
                // set, and the second check inside the lock keeps racing threads from creating a
                // second parser.
                if (PARSER == null) {    synchronized (Peer.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Peer DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Peer();
        // Frozen so the shared default cannot be altered through a builder.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Peer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Peer> PARSER;

    public static com.google.protobuf.Parser<Peer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Peer, Builder> implements
            PeerOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * Any long is accepted; 0 is left out of the encoding.
         */
        public Builder setPeerId(long value) {
            copyOnWrite();
            ((Peer) this.instance).setPeerId(value);
            return this;
        }




        /**
         * Null throws NullPointerException; a PeerType value is stored as its number.
         */
        public Builder setType(PeerType value) {
            copyOnWrite();
            ((Peer) this.instance).setType(value);
            return this;
        }
    }



}
