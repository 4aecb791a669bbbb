/*
 * Wraps a single Peer in a message that can be built, written in the protobuf wire format,
 * measured and parsed. Its one field is number 1, included only when peer_ is non-null, so a
 * message built without a peer encodes to zero bytes. The builder's setPeer copies on write before
 * calling the private setter. dynamicMethod supplies the instance creation, builder, merge, stream
 * parsing and parser operations that the library invokes.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqChatsSetTyping extends GeneratedMessageLite<ReqChatsSetTyping, ReqChatsSetTyping.ReqChatsSetTypingBuilder>
  implements ReqChatsSetTypingOrBuilder {
  private ReqChatsSetTyping() {}

  private Peer peer_;
  /**
   * Never returns null: an unset peer reads as Peer's default instance, even though nothing is
   * written for it.
   */
  public Peer getPeer() {
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }


  /**
   * Null is rejected, so an unset peer is represented only by peer_ staying null.
   */
  private void setPeer(Peer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    peer_ = value;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (peer_ != null) {
      output.writeMessage(1, getPeer());
    }
  }

  // Serialized size, cached in the inherited field g.
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet; after the first call, the stored value is
    // returned.
    if (size != -1) return size;

    size = 0;
    if (peer_ != null) {
      // An explicitly set empty Peer still counts 2 bytes, tag 10 plus length 0. An unset peer
      // gives a size of 0.
      size += CodedOutputStream.computeMessageSize(1, getPeer());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ReqChatsSetTyping getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<ReqChatsSetTyping> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  public static ReqChatsSetTypingBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqChatsSetTyping();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new ReqChatsSetTypingBuilder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqChatsSetTyping other = (ReqChatsSetTyping) arg1;
        // With the merge visitor, other's peer is merged into this one.
        peer_ = visitor.visitMessage(peer_, other.peer_);
        if (visitor == MergeFromVisitor.INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
          // 10 = (1 << 3) | 2 is the only tag handled. Tag 0 ends the input, and any other tag is
          // skipped.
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
      Peer.Builder subBuilder = null;
      // A repeated field-1 entry is merged into the peer already read instead of replacing it.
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
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Rethrown unchecked, with this partly parsed message attached.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // The stream case falls through to here when its loop ends; the parsed peer stays in this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates one shared parser on first
        // request.
        if (PARSER == null) {    synchronized (ReqChatsSetTyping.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ReqChatsSetTyping>(
                  DEFAULT_INSTANCE);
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

  
  /**
   * Frozen shared instance used as the default value and as the starting point of new builders.
   */
  private static final ReqChatsSetTyping DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReqChatsSetTyping();
    DEFAULT_INSTANCE.makeImmutable();
  }

  

  private static volatile com.google.protobuf.Parser<ReqChatsSetTyping> PARSER;

  public static final class ReqChatsSetTypingBuilder extends
      GeneratedMessageLite.Builder<
        ReqChatsSetTyping, ReqChatsSetTypingBuilder>
      implements
      ReqChatsSetTypingOrBuilder {
    private ReqChatsSetTypingBuilder() {
      super(DEFAULT_INSTANCE);
    }
    public ReqChatsSetTypingBuilder setPeer(Peer value) {
      // copyOnWrite gives the builder its own instance, so earlier built messages keep their peer.
      copyOnWrite();
      ((ReqChatsSetTyping) instance).setPeer(value);
      return this;
    }

    
  }
}
