/*
 * Holds one chat entry as a protobuf-lite message. The private setters are reached only through
 * ChatBuilder, and the library drives reading, merging and parsing through dynamicMethod. writeTo
 * and getSerializedSize walk the seven fields in the same order under the same skip conditions, so
 * the reported size matches the bytes written. Peer and Draft stay null until set, while their
 * getters return default instances, so callers never see null. DEFAULT_INSTANCE is the shared
 * empty, immutable message from which builders, the parser and new builders start.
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
 * One chat of a chats list: peer (1), userId (2), date (3), unreadCount (4), draft (5),
 * notifyMode (6) and flags (7), a bit set (0x01 pinned, 0x02 archived). Zero, null and the
 * default enum value are not written.
 */
public final class Chat extends
        GeneratedMessageLite<Chat, Chat.ChatBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Private, so instances come only from NEW_MUTABLE_INSTANCE, the static initializer or the
     * library acting through a builder.
     */
    private Chat() {
    }

    private Peer peer_;

    /**
     * Needed because getPeer never returns null: an unset peer reads as Peer's default instance,
     * and only this check tells it apart from one that was set.
     */
    public boolean hasPeer() {
        return peer_ != null;
    }

    public Peer getPeer() {
        return peer_ == null ? Peer.getDefaultInstance() : peer_;
    }

    /**
     * Null is rejected with NullPointerException, so this setter can never clear peer_ back to
     * unset.
     */
    private void setPeer(Peer value) {
        if (value == null) {
            throw new NullPointerException();
        }
        peer_ = value;
    }

    /**
     * Zero counts as unset: it is not written or sized, and a decoded message that lacks field 2
     * reads back 0 as well.
     */
    private long userId_;

    public long getUserId() {
        return userId_;
    }

    private void setUserId(long value) {
        userId_ = value;
    }

    private long date_;

    public long getDate() {
        return date_;
    }

    private void setDate(long value) {
        date_ = value;
    }

    private long unreadCount_;

    public long getUnreadCount() {
        return unreadCount_;
    }

    private void setUnreadCount(long value) {
        unreadCount_ = value;
    }

    private Draft draft_;

    /**
     * As with hasPeer, this is the only way to tell a set Draft from the default that getDraft
     * returns.
     */
    public boolean hasDraft() {
        return draft_ != null;
    }

    public Draft getDraft() {
        return draft_ == null ? Draft.getDefaultInstance() : draft_;
    }

    private void setDraft(Draft value) {
        if (value == null) {
            throw new NullPointerException();
        }
        draft_ = value;
    }

    private int notifyMode_;

    /**
     * A number without a matching NotifyMode2 constant reads back as UNRECOGNIZED.
     */
    public NotifyMode2 getNotifyMode() {
        NotifyMode2 result = NotifyMode2.forNumber(notifyMode_);
        return result == null ? NotifyMode2.UNRECOGNIZED : result;
    }

    /**
     * The enum's number is stored rather than the constant, which lets getNotifyMode keep numbers
     * read from the wire that NotifyMode2 does not list.
     */
    private void setNotifyMode(NotifyMode2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        notifyMode_ = value.getNumber();
    }

    private long flags_;

    public long getFlags() {
        return flags_;
    }

    private void setFlags(long value) {
        flags_ = value;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // For nested messages, presence means non-null. A Peer that was set but is empty is still
        // written as field 1 with length 0: tag byte 10, then length byte 0.
        if (peer_ != null) {
            output.writeMessage(1, getPeer());
        }
        // Scalars are written only when non-zero, so a zero never reaches the wire; the reader
        // gets 0 back by default.
        if (userId_ != 0L) {
            output.writeInt64(2, userId_);
        }
        if (date_ != 0L) {
            output.writeInt64(3, date_);
        }
        if (unreadCount_ != 0L) {
            output.writeInt64(4, unreadCount_);
        }
        if (draft_ != null) {
            output.writeMessage(5, getDraft());
        }
        if (notifyMode_ != 0) {
            output.writeEnum(6, notifyMode_);
        }
        if (flags_ != 0L) {
            output.writeInt64(7, flags_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call. Later calls return the cached number
        // without walking the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (peer_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getPeer());
        }
        if (userId_ != 0L) {
            // Example: a userId of 5 costs 2 bytes, one tag byte and one varint byte. A negative
            // userId is sign-extended to ten varint bytes, 11 bytes in all.
            size += CodedOutputStream.computeInt64Size(2, userId_);
        }
        if (date_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, date_);
        }
        if (unreadCount_ != 0L) {
            size += CodedOutputStream.computeInt64Size(4, unreadCount_);
        }
        if (draft_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getDraft());
        }
        // These checks must match writeTo's. If they differed, the length prefix of a Chat nested
        // in another message would not match the bytes that follow it.
        if (notifyMode_ != 0) {
            size += CodedOutputStream.computeEnumSize(6, notifyMode_);
        }
        if (flags_ != 0L) {
            size += CodedOutputStream.computeInt64Size(7, flags_);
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
                return new Chat();
            }
            // A non-null result tells the library the message is initialized; Chat has no required
            // fields, so any instance passes.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There is nothing to freeze, because Chat has no repeated or map fields.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ChatBuilder();
            }
            case VISIT: {
                // Each field is handed to the library's visitor, with a scalar counted as present
                // only when non-zero. In a merge, a zero in other leaves this value alone:
                // this.date_ 7 with other.date_ 0 keeps 7, while other.date_ 9 gives 9.
                Visitor visitor = (Visitor) arg0;
                Chat other = (Chat) arg1;
                peer_ = visitor.visitMessage(peer_, other.peer_);
                userId_ = visitor.visitLong(userId_ != 0L, userId_,
                        other.userId_ != 0L, other.userId_);
                date_ = visitor.visitLong(date_ != 0L, date_,
                        other.date_ != 0L, other.date_);
                unreadCount_ = visitor.visitLong(unreadCount_ != 0L, unreadCount_,
                        other.unreadCount_ != 0L, other.unreadCount_);
                draft_ = visitor.visitMessage(draft_, other.draft_);
                notifyMode_ = visitor.visitInt(notifyMode_ != 0, notifyMode_,
                        other.notifyMode_ != 0, other.notifyMode_);
                flags_ = visitor.visitLong(flags_ != 0L, flags_,
                        other.flags_ != 0L, other.flags_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // A tag packs field number and wire type as number*8 + type. Field 1 as a
                        // length-delimited message is 10, field 2 as a varint is 16 and field 7 is
                        // 56; 0 means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // When field 1 appears more than once, the new Peer is merged into
                                // the earlier one instead of replacing it, so values set only in
                                // the first occurrence survive.
                                Peer.Builder subBuilder = null;
                                if (peer_ != null) {
                                    subBuilder = peer_.toBuilder();
                                }
                                peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(peer_);
                                    peer_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 16:
                                userId_ = input.readInt64();
                                break;
                            case 24:
                                date_ = input.readInt64();
                                break;
                            case 32:
                                unreadCount_ = input.readInt64();
                                break;
                            case 42: {
                                Draft.Builder subBuilder = null;
                                if (draft_ != null) {
                                    subBuilder = draft_.toBuilder();
                                }
                                draft_ = input.readMessage(Draft.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(draft_);
                                    draft_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 48:
                                // The raw number is kept even when NotifyMode2 has no constant for
                                // it; getNotifyMode then reports UNRECOGNIZED.
                                notifyMode_ = input.readEnum();
                                break;
                            case 56:
                                flags_ = input.readInt64();
                                break;
                            default: {
                                // Unknown fields are skipped. skipField returns false on an
                                // end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave as a RuntimeException that wraps an
                    // InvalidProtocolBufferException carrying this partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O errors are converted to the same form, keeping only their message
                    // text.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return of its own and falls through to here, so a finished
            // parse returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field creates PARSER at most once, even
                // when threads race on the first call.
                if (PARSER == null) {
                    synchronized (Chat.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Chat>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ChatBuilder newBuilder() {
        // Starts from the empty default message, so every field begins unset.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class ChatBuilder extends
            GeneratedMessageLite.Builder<Chat, ChatBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        /**
         * Each setter below calls copyOnWrite() before changing instance, so a message already
         * returned by build() keeps its values.
         */
        private ChatBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * A null Peer throws from Chat.setPeer, after the copy has been taken.
         */
        public ChatBuilder setPeer(Peer value) {
            copyOnWrite();
            instance.setPeer(value);
            return this;
        }

        public ChatBuilder setUserId(long value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        public ChatBuilder setDate(long value) {
            copyOnWrite();
            instance.setDate(value);
            return this;
        }

        public ChatBuilder setUnreadCount(long value) {
            copyOnWrite();
            instance.setUnreadCount(value);
            return this;
        }

        public ChatBuilder setDraft(Draft value) {
            copyOnWrite();
            instance.setDraft(value);
            return this;
        }

        /**
         * A null value throws NullPointerException from Chat.setNotifyMode.
         */
        public ChatBuilder setNotifyMode(NotifyMode2 value) {
            copyOnWrite();
            instance.setNotifyMode(value);
            return this;
        }

        public ChatBuilder setFlags(long value) {
            copyOnWrite();
            instance.setFlags(value);
            return this;
        }
    }

    private static final Chat DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Chat();
        // The default instance is shared by the getters, builders and parser, so it is frozen once
        // here, during class initialization.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Chat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Chat> PARSER;

    public static Parser<Chat> parser() {
        // getParserForType goes through dynamicMethod's GET_PARSER, so this returns the lazily
        // created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
