/*
 * Carries a single optional peer message under field 1 as a protobuf-lite message. Within this
 * class, peer_ is assigned only by the runtime's VISIT merge and by stream parsing, since the
 * Builder defines no setter of its own. dynamicMethod serves those requests along with instance,
 * builder and parser creation. writeTo and getSerializedSize emit field 1 only when peer_ is
 * non-null, so a message with no peer serializes to zero bytes.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ReqChatsInfo extends GeneratedMessageLite<ReqChatsInfo, ReqChatsInfo.Builder>
    implements ReqChatsInfoOrBuilder {
  private ReqChatsInfo() {
  }

  /**
   * Null means absent, and no setter exists in this class to change that.
   */
  private Peer peer_;

  /**
   * Never returns null: an absent peer reads as the Peer default.
   */
  public Peer getPeer() {
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }

  
  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqChatsInfo, Builder> implements
      ReqChatsInfoOrBuilder {
    
    /**
     * Starts from the default instance, and with no setter only inherited builder operations such
     * as merging can change it.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Handles the message operations requested by the protobuf runtime.
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqChatsInfo();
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
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        ReqChatsInfo other = (ReqChatsInfo) arg1;
        // Merging keeps our peer if other has none, takes other's if we have none, and merges the
        // two otherwise.
        peer_ = (Peer) visitor.visitMessage(peer_, other.peer_);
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
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                Peer.Builder subBuilder = null;
                // When field 1 appears more than once, the new peer is merged into the earlier one
                // instead of replacing it.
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
              default: {
                // Tags other than 10 are skipped, and an end-group tag stops the loop.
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
        if (PARSER == null) {    synchronized (ReqChatsInfo.class) {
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
    // Here getPeer returns peer_ itself, because peer_ was just checked to be non-null.
    if (peer_ != null) {
      output.writeMessage(1, getPeer());
    }
  }

  // Computes the serialized size once and caches it.
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A value of -1 means the size is not yet computed.
    if (size != -1) return size;

    size = 0;
    // Example: a message with no peer stores and returns 0; with a peer whose own size is 3, the
    // total is 1 tag byte plus 1 length byte plus 3, giving 5.
    if (peer_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getPeer());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ReqChatsInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<ReqChatsInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final ReqChatsInfo DEFAULT_INSTANCE;
  static {
    // Built with peer_ null, so the default instance serializes to nothing, and it is then frozen.
    DEFAULT_INSTANCE = new ReqChatsInfo();
    DEFAULT_INSTANCE.makeImmutable();
  }
  private static volatile com.google.protobuf.Parser<ReqChatsInfo> PARSER;
}
