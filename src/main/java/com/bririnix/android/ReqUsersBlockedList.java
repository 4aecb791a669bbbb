/*
 * Encodes a request with two 64-bit ids, a user and a blocked user, as a lite protocol buffer
 * message, and parses it back. From outside, the fields are set through the Builder: each setter
 * copies the frozen default instance on first write and then calls the matching private setter.
 * dynamicMethod answers the runtime's requests for new instances, builders, field-wise merges,
 * stream parsing and the shared parser. Size computation and writing both skip any id equal to
 * zero, so such an id reads back the same as an unset one after a round trip.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqUsersBlockedList extends
        GeneratedMessageLite<ReqUsersBlockedList, ReqUsersBlockedList.Builder> implements
        ReqUsersBlockedListOrBuilder {
    private ReqUsersBlockedList() {
    }

    private long userId_;

    private void setUserId(long value) {

        userId_ = value;
    }

    /**
     * Field 2 on the wire; zero is the default and is not written.
     */
    private long blockedUserId_;

    private void setBlockedUserId(long value) {

        blockedUserId_ = value;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReqUsersBlockedList, Builder> implements
            ReqUsersBlockedListOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setBlockedUserId(long value) {
            // Copies before mutating, so a message returned earlier by build keeps its values.
            copyOnWrite();
            ((ReqUsersBlockedList) instance)
                    .setBlockedUserId(value);
            return this;
        }

        public Builder setUserId(long value) {
            copyOnWrite();
            ((ReqUsersBlockedList) instance)
                    .setUserId(value);
            return this;
        }
    }

    // Runtime dispatch: instance and builder creation, field visiting, stream merging and parser lookup.
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqUsersBlockedList();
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                ReqUsersBlockedList other = (ReqUsersBlockedList) arg2;
                // Both ids merge the same way: a nonzero value in other overwrites this one, and
                // zero in other leaves it unchanged.
                userId_ = visitor.visitLong(userId_ != 0L, userId_,
                        other.userId_ != 0L, other.userId_);
                blockedUserId_ = visitor.visitLong(blockedUserId_ != 0L, blockedUserId_,
                        other.blockedUserId_ != 0L, other.blockedUserId_);
                GeneratedMessageLite.MergeFromVisitor sharedInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg1;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg2;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input; otherwise the tag is field number
                        // times 8 plus wire type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {

                                userId_ = input.readInt64();
                                break;
                            }
                            case 16: {

                                // Tag 16 is field 2 as a varint; a repeated occurrence overwrites
                                // the earlier value rather than adding to it.
                                blockedUserId_ = input.readInt64();
                                break;
                            }
                            default: {
                                // Fields with other numbers, or field 1 or 2 sent with another
                                // wire type, land here and are skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures become a parse error carrying the partly filled message,
                    // then both cases leave as an unchecked exception.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ReqUsersBlockedList.class) {
                        if (PARSER == null) {
                            // Built once, from the frozen default instance, and reused by every
                            // later call.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    // Serialized size, cached in g once computed.
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size was never computed for this instance; any other value is returned as
        // cached.
        if (size != -1) return size;

        size = 0;
        if (userId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, userId_);
        }
        if (blockedUserId_ != 0L) {
            // Example: userId_ 1 and blockedUserId_ 1 each cost one tag byte plus one varint byte,
            // totaling 4.
            size += CodedOutputStream
                    .computeInt64Size(2, blockedUserId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (userId_ != 0L) {
            output.writeInt64(1, userId_);
        }
        if (blockedUserId_ != 0L) {
            // Written in field-number order, matching the size calculation above.
            output.writeInt64(2, blockedUserId_);
        }
    }

    public static ReqUsersBlockedList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ReqUsersBlockedList DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ReqUsersBlockedList();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<ReqUsersBlockedList> PARSER;

    public static com.google.protobuf.Parser<ReqUsersBlockedList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // Fields not set on the returned builder stay zero and are left out when written.
        return DEFAULT_INSTANCE.toBuilder();
    }
}
