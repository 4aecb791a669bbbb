package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request with a single field, peer (1).
 */
public final class ReqChatsInfo extends GeneratedMessageLite<ReqChatsInfo, ReqChatsInfo.Builder>
    implements ReqChatsInfoOrBuilder {
  private ReqChatsInfo() {
  }

  /**
   * peer_ is assigned only while parsing or in VISIT; this class's Builder has no setter for it.
   */
  private Peer peer_;

  public Peer getPeer() {
    // An unset peer reads as Peer.getDefaultInstance(), yet nothing is written for it.
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }

  
  
  public static final class Builder extends
      GeneratedMessageLite.b<
        ReqChatsInfo, Builder> implements
      ReqChatsInfoOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Handles the message operations requested by the protobuf runtime.
  @Override
  protected final Object a(
      GeneratedMessageLite.i_2 method,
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
        GeneratedMessageLite.j_2 visitor = 
            (GeneratedMessageLite.j_2) arg0;
        ReqChatsInfo other = (ReqChatsInfo) arg1;
        peer_ = (Peer) visitor.a(peer_, other.peer_);
        if (visitor ==
            GeneratedMessageLite.h_2.a) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.f_2 input =
            (com.google.protobuf.f_2) arg0;
        com.google.protobuf.h_2 extensionRegistry =
            (com.google.protobuf.h_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.m();
            switch (tag) {
              // Tag 0 is never a field tag, since field numbers start at 1, so it ends the loop.
              case 0:
                done = true;
                break;
              // 10 = 1 << 3 | 2: field 1, length-delimited.
              case 10: {
                Peer.Builder subBuilder = null;
                // A second field 1 goes through a builder taken from the peer already read, as
                // protobuf merges singular messages.
                if (peer_ != null) {
                  subBuilder = peer_.d();
                }
                peer_ = input.a(Peer.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.b(peer_);
                  peer_ = subBuilder.c();
                }

                break;
              }
              default: {
                // Unknown tags go to d(tag); parsing stops only when it returns false.
                if (!input.d(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.a(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).a(this));
          }
        }
      }
      // The stream case falls through here and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (ReqChatsInfo.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.c_2<>(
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
  public void a(com.google.protobuf.CodedOutputStream output)
                      throws CodedOutputStream.OutOfSpaceException {
    // With no peer, nothing is written and c() returns 0.
    if (peer_ != null) {
      output.a(1, getPeer());
    }
  }

  // Computes the serialized size once and caches it.
  @Override
  public int c() {
    int size = g;
    if (size != -1) return size;

    size = 0;
    if (peer_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .b(1, getPeer());
    }
    g = size;
    return size;
  }

  public static ReqChatsInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.r<ReqChatsInfo> parser() {
    return DEFAULT_INSTANCE.f();
  }

  private static final ReqChatsInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReqChatsInfo();
    DEFAULT_INSTANCE.h();
  }
  private static volatile com.google.protobuf.r<ReqChatsInfo> PARSER;
}
