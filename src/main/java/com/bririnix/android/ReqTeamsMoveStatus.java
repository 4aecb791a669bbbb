/*
 * Holds a team id as field 1 and a repeated list of 64-bit move ids as field 2 in a protobuf-lite
 * message. writeTo first sizes the message, then writes the id when it is non-zero, followed by
 * one varint record for each move id. getSerializedSize mirrors that layout by charging one tag
 * byte per element. Parsing in dynamicMethod accepts move ids both as separate varint records and
 * as a packed length-delimited block. Parsed ids are appended to a list that is copied to a
 * mutable one on first use and made unmodifiable again by MAKE_IMMUTABLE.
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

public final class ReqTeamsMoveStatus extends GeneratedMessageLite<ReqTeamsMoveStatus, ReqTeamsMoveStatus.Builder> implements ReqTeamsMoveStatusOrBuilder {
    private static final ReqTeamsMoveStatus DEFAULT_INSTANCE = new ReqTeamsMoveStatus();
    private static volatile Parser<ReqTeamsMoveStatus> PARSER;
    private int bitField;
    /**
     * Primitive long list that starts as the shared unmodifiable empty list.
     */
    private Internal.LongList moveIds = GeneratedMessageLite.emptyLongList();
    private long teamId;

    public static final class Builder extends GeneratedMessageLite.Builder<ReqTeamsMoveStatus, ReqTeamsMoveStatus.Builder> implements ReqTeamsMoveStatusOrBuilder {
        private Builder() {
            super(ReqTeamsMoveStatus.DEFAULT_INSTANCE);
        }
    }

    private ReqTeamsMoveStatus() {
    }

    public static ReqTeamsMoveStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReqTeamsMoveStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills memoizedSerializedSize before any bytes are written.
        getSerializedSize();
        if (this.teamId != 0) {
            output.writeInt64(1, this.teamId);
        }
        // Writes move ids unpacked, one tag 16 per element, so [3, 7] becomes the four bytes 16,
        // 3, 16, 7.
        for (int i = 0; i < this.moveIds.size(); i++) {
            output.writeInt64(2, this.moveIds.getLong(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.teamId != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.teamId);
        }
        int dataSize = 0;
        for (int i = 0; i < this.moveIds.size(); i++) {
            // Counts only the varint bytes of each id; a negative id takes 10.
            dataSize += CodedOutputStream.computeInt64SizeNoTag(this.moveIds.getLong(i));
        }
        // Adds one tag byte per element, matching the unpacked layout writeTo uses: teamId 0 and
        // moves [3, 300] give (1+2)+2 = 5.
        int totalSize = (size + dataSize) + (getMoveIdsList().size() * 1);
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    public List<Long> getMoveIdsList() {
        return this.moveIds;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int tag;
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReqTeamsMoveStatus();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new ReqTeamsMoveStatus.Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqTeamsMoveStatus other = (ReqTeamsMoveStatus) arg1;
                this.teamId = visitor.visitLong(this.teamId != 0, this.teamId, other.teamId != 0, other.teamId);
                // For a merge, visitLongList appends other's ids after this one's.
                this.moveIds = visitor.visitLongList(this.moveIds, other.moveIds);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // A tag of 0 ends the input; tag 8 is the team id varint, while tags 16
                        // and 18 both carry move ids.
                        tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.teamId = input.readInt64();
                                continue;
                            } else if (tag == 16) {
                                // Tag 16 is one unpacked move id; the shared empty list is copied
                                // before the first append.
                                if (!this.moveIds.isModifiable()) {
                                    this.moveIds = GeneratedMessageLite.mutableCopy(this.moveIds);
                                }
                                this.moveIds.addLong(input.readInt64());
                                continue;
                            } else if (tag == 18) {
                                // packed repeated values
                                int length = input.pushLimit(input.readRawVarint32());
                                // pushLimit caps reads at the block's declared length, and the
                                // list is copied only when the block is non-empty, so a
                                // zero-length block changes nothing.
                                if (!this.moveIds.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.moveIds = GeneratedMessageLite.mutableCopy(this.moveIds);
                                }
                                // Reads varints until the limit is reached: the 3-byte block 03 AC
                                // 02 yields ids 3 and 300, and an element that crosses the limit
                                // fails as truncated.
                                while (input.getBytesUntilLimit() > 0) {
                                    this.moveIds.addLong(input.readInt64());
                                }
                                // Restores the outer limit so the rest of the message is read
                                // normally.
                                input.popLimit(length);
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps errors in an unchecked exception that carries the partly parsed
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation of the single shared parser.
                if (PARSER == null) {
                    synchronized (ReqTeamsMoveStatus.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                // Makes the id list unmodifiable; later adds need a fresh mutable copy.
                this.moveIds.makeImmutable();
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Makes the shared default instance immutable, along with its empty list.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
