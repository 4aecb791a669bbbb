/*
 * Carries a peer message, three long values and a Timestamp as a protobuf-lite message with field
 * numbers 1 to 5. Builder setters first copy the builder's instance and then call the private
 * setters. dynamicMethod answers the runtime's requests for new instances, merging, stream parsing
 * and the parser. writeTo and getSerializedSize skip the message fields while they are null and
 * the longs while they are zero, so a long set to zero goes out the same as one never set. There
 * are no repeated fields, so MAKE_IMMUTABLE has nothing to freeze.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Timestamp;

public final class ReqChatsHistory extends GeneratedMessageLite<ReqChatsHistory, ReqChatsHistory.Builder>
    implements ReqChatsHistoryOrBuilder {
  private ReqChatsHistory() {
  }

  /**
   * Null means unset; only the setter, VISIT and the stream parser assign it.
   */
  private Peer peer_;

  /**
   * Null is refused so that a null peer_ keeps meaning unset, which is what writeTo and
   * getSerializedSize test.
   */
  private void setPeer(Peer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.peer_ = value;
  }

  public Peer getPeer() {
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }

  private long offsetId_;

  /**
   * Zero is the same as unset and is not written; negative values are kept and take ten varint
   * bytes on the wire.
   */
  private void setOffsetId(long value) {
    
    offsetId_ = value;
  }

  private long limit_;

  /**
   * There is no range check, so zero, negative and very large values are all stored as given.
   */
  private void setLimit(long value) {
    
    limit_ = value;
  }

  private long maxId_;

  private void setMaxId(long value) {
    
    maxId_ = value;
  }

  /**
   * Stays null until it is set or parsed.
   */
  private Timestamp date_;

  /**
   * Null is refused, so once a date is set no method in this class can clear it.
   */
  private void setDate(Timestamp value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.date_ = value;
  }

  public Timestamp getDate() {
    // A null date_ reads as Timestamp.getDefaultInstance(), but the writer tests date_ itself. Only a date that was
    // set is sent.
    return date_ == null ? Timestamp.getDefaultInstance() : date_;
  }

  /**
   * The builder starts from the shared default, which copyOnWrite keeps from being changed.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  
  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqChatsHistory, Builder> implements
      ReqChatsHistoryOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setPeer(Peer value) {
      copyOnWrite();
      ((ReqChatsHistory) instance).setPeer(value);
      return this;
    }
    public Builder setOffsetId(long value) {
      copyOnWrite();
      ((ReqChatsHistory) instance).setOffsetId(value);
      return this;
    }
    public Builder setLimit(long value) {
      copyOnWrite();
      ((ReqChatsHistory) instance).setLimit(value);
      return this;
    }
    public Builder setMaxId(long value) {
      copyOnWrite();
      ((ReqChatsHistory) instance).setMaxId(value);
      return this;
    }
    public Builder setDate(Timestamp value) {
      // copyOnWrite gives this builder its own instance before the first change, so a message
      // built earlier is not altered.
      copyOnWrite();
      ((ReqChatsHistory) instance).setDate(value);
      return this;
    }
  }

  // Handles the message operations requested by the protobuf runtime.
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqChatsHistory();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no list fields, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        ReqChatsHistory other = (ReqChatsHistory) arg1;
        // Merge rules: the peer and date messages are merged field by field when both are present,
        // and otherwise the present one is kept; each long from other wins only when it is
        // non-zero.
        peer_ = (Peer) visitor.visitMessage(peer_, other.peer_);
        offsetId_ = visitor.visitLong(
            offsetId_ != 0, offsetId_,
            other.offsetId_ != 0, other.offsetId_);
        limit_ = visitor.visitLong(
            limit_ != 0, limit_,
            other.limit_ != 0, other.limit_);
        maxId_ = visitor.visitLong(
            maxId_ != 0, maxId_,
            other.maxId_ != 0, other.maxId_);
        date_ = (Timestamp) visitor.visitMessage(date_, other.date_);
        // The merge-only block is empty because this message keeps no bit field.
        if (visitor ==
            GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
            // Tag values: 10 is field 1 length-delimited, 16, 24 and 32 are fields 2, 3 and 4 as
            // varints, 42 is field 5 length-delimited, and 0 ends the input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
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
              case 16: {

                // A later occurrence of a scalar field overwrites an earlier one: reading 2 and
                // then 7 for field 2 leaves offsetId_ at 7.
                offsetId_ = input.readInt64();
                break;
              }
              case 24: {

                limit_ = input.readInt64();
                break;
              }
              case 32: {

                maxId_ = input.readInt64();
                break;
              }
              case 42: {
                // A repeated field 5 is merged into the earlier date rather than replacing it, so
                // seconds from one copy and nanos from another can both survive.
                Timestamp.Builder subBuilder = null;
                if (date_ != null) {
                  subBuilder = date_.toBuilder();
                }
                date_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(date_);
                  date_ = subBuilder.buildPartial();
                }

                break;
              }
              default: {
                // Unknown fields are skipped; an end-group tag makes skipField return false, which
                // ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors escape as a RuntimeException that carries this partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // MERGE_FROM_STREAM falls into this case after its loop, so that case also returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds a single parser lazily.
        if (PARSER == null) {    synchronized (ReqChatsHistory.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  // Writes the fields that differ from their defaults.
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order, 1 through 5.
    if (peer_ != null) {
      output.writeMessage(1, getPeer());
    }
    if (offsetId_ != 0) {
      output.writeInt64(2, offsetId_);
    }
    if (limit_ != 0) {
      output.writeInt64(3, limit_);
    }
    if (maxId_ != 0) {
      output.writeInt64(4, maxId_);
    }
    if (date_ != null) {
      output.writeMessage(5, getDate());
    }
  }

  // Computes the serialized size once and caches it.
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A value of -1 means the size is not yet computed.
    if (size != -1) return size;

    size = 0;
    if (peer_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getPeer());
    }
    if (offsetId_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, offsetId_);
    }
    // Example: limit_ = 20 adds computeInt64Size(3, 20) = 2 bytes, one for tag 24 and one for the
    // value, while limit_ = -1 adds 11.
    if (limit_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, limit_);
    }
    if (maxId_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(4, maxId_);
    }
    if (date_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, getDate());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ReqChatsHistory getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<ReqChatsHistory> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final ReqChatsHistory DEFAULT_INSTANCE;
  static {
    // The private constructor leaves every field at its default, and the instance is then frozen.
    DEFAULT_INSTANCE = new ReqChatsHistory();
    DEFAULT_INSTANCE.makeImmutable();
  }
  private static volatile com.google.protobuf.Parser<ReqChatsHistory> PARSER;
}
