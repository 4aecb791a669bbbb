/*
 * Holds a request that pairs an embedded Peer message with a 64-bit timestamp and converts it to
 * and from the protobuf binary form through the lite runtime. The peer is present only when its
 * reference is non-null, and the timestamp only when it is non-zero; writeTo, getSerializedSize
 * and the merge all rely on those two tests. The Builder copies the message before its first
 * change and forwards each value to a private setter. dynamicMethod serves the runtime's requests
 * for instances, builders, merges, stream parsing, the default instance and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqChatsDeleteHistory extends
    GeneratedMessageLite<ReqChatsDeleteHistory, ReqChatsDeleteHistory.Builder> implements
    ReqChatsDeleteHistoryOrBuilder {
  private ReqChatsDeleteHistory() {
  }
  /**
   * Left null until set; null is the only marker of an absent peer.
   */
  private Peer peer_;
  /**
   * <code>Peer peer = 1;</code>
   */
  public Peer getPeer() {
    // Returns Peer's default instance instead of null when no peer is present.
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }
  private void setPeer(Peer value) {
    // A null peer is refused; leave the field unset to omit it.
    if (value == null) {
      throw new NullPointerException();
    }
    peer_ = value;
    
  }

  /**
   * Zero doubles as "not set": writeTo and getSerializedSize skip it, and a receiver reads 0 back.
   */
  private long timestamp_;
  private void setTimestamp(long value) {
    
    timestamp_ = value;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Writes the peer even when it is an empty Peer, as two bytes of tag and zero length.
    if (peer_ != null) {
      output.writeMessage(1, getPeer());
    }
    // The value is written as a varint; any negative number takes the full 10 bytes because int64
    // is not zigzag encoded.
    if (timestamp_ != 0L) {
      output.writeInt64(2, timestamp_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (peer_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getPeer());
    }
    if (timestamp_ != 0L) {
      // Field 2 costs one tag byte plus the varint: a timestamp of 300 adds 1 + 2 = 3 bytes, and
      // -1 adds 1 + 10 = 11.
      size += CodedOutputStream
        .computeInt64Size(2, timestamp_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqChatsDeleteHistory, Builder> implements
      ReqChatsDeleteHistoryOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>Peer peer = 1;</code>
     */
    public Builder setPeer(Peer value) {
      copyOnWrite();
      ((ReqChatsDeleteHistory) instance)
          .setPeer(value);
      return this;
    }

    public Builder setTimestamp(long value) {
      // copyOnWrite keeps a message already handed out by build from seeing this new timestamp.
      copyOnWrite();
      ((ReqChatsDeleteHistory) instance)
          .setTimestamp(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqChatsDeleteHistory();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ReqChatsDeleteHistory other = (ReqChatsDeleteHistory) arg1;
        // In a merge, both peers are merged when present, otherwise the non-null one is kept.
        peer_ = visitor.visitMessage(peer_, other.peer_);
        // A non-zero timestamp in other replaces this one; a zero in other leaves the current
        // value.
        timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
            other.timestamp_ != 0L, other.timestamp_);
        GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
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
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // A second occurrence of the peer is merged into the one already read instead of
                // replacing it.
                Peer.Builder subBuilder = null;
                if (peer_ != null) {
                  subBuilder = (Peer.Builder) peer_.toBuilder();
                }
                peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(peer_);
                  peer_ = (Peer) subBuilder.buildPartial();
                }

                break;
              }
              // Tag 16 is field 2 with wire type 0 for varints, computed as 2 times 8 plus 0.
              case 16: {

                // A repeated timestamp overwrites the earlier one, so the last value in the stream
                // wins.
                timestamp_ = input.readInt64();

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are rethrown unchecked, with the partly parsed message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Reached by fall-through once the stream loop ends, so MERGE_FROM_STREAM returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile parser is created once under the class lock, checked again inside so
        // concurrent callers share one instance.
        if (PARSER == null) {
          synchronized (ReqChatsDeleteHistory.class) {
            if (PARSER == null) {
              PARSER = 
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      ReqChatsDeleteHistory>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      case IS_INITIALIZED: {
        // Returned non-null in every case, which the runtime reads as initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ReqChatsDeleteHistory DEFAULT_INSTANCE;
  static {
    // Frozen at class load; builders, the parser and getDefaultInstance all start from this
    // instance.
    DEFAULT_INSTANCE = new ReqChatsDeleteHistory();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReqChatsDeleteHistory getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ReqChatsDeleteHistory> PARSER;

  public static Parser<ReqChatsDeleteHistory> parser() {
    // Each call returns the same parser the runtime obtained through GET_PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
