/*
 * Defines a protobuf-lite message holding a repeated int64 list, field number 1, read through
 * getUserIds. dynamicMethod, called by the base message class, creates instances and builders,
 * freezes the list, appends lists on merge, parses both the one-value-per-tag and the packed forms
 * of the field, and lazily builds the shared parser. On output each id is written with its own
 * tag, and getSerializedSize counts bytes in that same unpacked form. A default instance frozen at
 * class load backs getDefaultInstance, the parser and each Builder.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class EventActionTaskUsersInvited extends GeneratedMessageLite<EventActionTaskUsersInvited, EventActionTaskUsersInvited.Builder> implements EventActionTaskUsersInvitedOrBuilder {
    private static final EventActionTaskUsersInvited DEFAULT_INSTANCE = new EventActionTaskUsersInvited();
    private static volatile Parser<EventActionTaskUsersInvited> PARSER;
    /**
     * Starts as the shared empty list, which cannot be modified, so parsing copies it before the
     * first add.
     */
    private Internal.LongList userIds_ = emptyLongList();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventActionTaskUsersInvited();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezing the list keeps the default instance, and any message made immutable,
                // from being changed through getUserIds.
                this.userIds_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Under a merge visitor the other message's ids are appended after this one's.
                this.userIds_ = ((GeneratedMessageLite.Visitor) arg0).visitLongList(this.userIds_, ((EventActionTaskUsersInvited) arg1).userIds_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a single varint, (1 << 3) | 0; each such tag
                            // adds one id.
                            if (tag == 8) {
                                if (!this.userIds_.isModifiable()) {
                                    this.userIds_ = mutableCopy(this.userIds_);
                                }
                                this.userIds_.addLong(input.readInt64());
                                continue;
                            } else if (tag == 10) {
                                // Packed encoding: read values until the pushed limit is reached.
                                int length = input.pushLimit(input.readRawVarint32());
                                // pushLimit, just above, returns the previous limit, kept in
                                // length for popLimit; a list that is not modifiable is copied
                                // only when the packed run holds bytes, so an empty run leaves it
                                // untouched.
                                if (!(this.userIds_.isModifiable() || input.getBytesUntilLimit() <= 0)) {
                                    this.userIds_ = mutableCopy(this.userIds_);
                                }
                                // Reads varints until the pushed limit; a 3-byte payload holding 5
                                // and 300 adds two ids, using one byte and two bytes.
                                while (input.getBytesUntilLimit() > 0) {
                                    this.userIds_.addLong(input.readInt64());
                                }
                                // Restores the outer limit so the rest of the message can be read.
                                input.popLimit(length);
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 at end of input, or when skipField refuses a tag such
                        // as an end-group marker.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave dynamicMethod wrapped in an unchecked exception, carrying
                        // the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking builds a single parser shared by all threads.
                if (PARSER == null) {
                    synchronized (EventActionTaskUsersInvited.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Only the stream-merge case reaches here; the parsed ids are in this.
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Sums each id's varint length without its tag; a negative id takes 10 bytes.
        int dataSize = 0;
        for (int i = 0; i < this.userIds_.size(); i++) {
            dataSize += CodedOutputStream.computeInt64SizeNoTag(this.userIds_.getLong(i));
        }
        // Adds one tag byte per id, matching the unpacked form writeTo uses; for ids 5 and 300,
        // dataSize is 1 + 2 = 3 and size is 3 + 2 = 5.
        size = (0 + dataSize) + (getUserIds().size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before the ids are written; its result is not used here.
        getSerializedSize();
        for (int i = 0; i < this.userIds_.size(); i++) {
            // Each id goes out with its own field-1 tag, never packed, even when it was read in
            // packed form.
            output.writeInt64(1, this.userIds_.getLong(i));
        }
    }

    public static EventActionTaskUsersInvited getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventActionTaskUsersInvited> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the stored list itself; once frozen, it rejects changes.
     */
    public List<Long> getUserIds() {
        return this.userIds_;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private EventActionTaskUsersInvited() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventActionTaskUsersInvited, Builder> implements EventActionTaskUsersInvitedOrBuilder {
        private Builder() {
            super(EventActionTaskUsersInvited.DEFAULT_INSTANCE);
        }
    }
}
