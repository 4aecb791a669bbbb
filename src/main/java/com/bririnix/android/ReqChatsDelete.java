/*
 * Holds a request that names one peer through an embedded Peer message and converts it to and from
 * the protobuf binary form with the lite runtime. The peer reference stays null until set, and
 * that null is what marks the field as absent in writing, sizing and merging. The Builder copies
 * the message on first change and forwards to a private setter that rejects null. dynamicMethod
 * serves the runtime's requests, including a stream parse that merges a repeated peer into the one
 * already read.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqChatsDelete extends
    GeneratedMessageLite<ReqChatsDelete, ReqChatsDelete.Builder> implements
    ReqChatsDeleteOrBuilder {
  /**
   * No initializer is needed: peer_ starts null, meaning no peer is present.
   */
  private ReqChatsDelete() {
  }
  private Peer peer_;
  /**
   * <code>Peer peer = 1;</code>
   */
  public Peer getPeer() {
    // Readers never see null; an absent peer is reported as Peer's default instance.
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }
  private void setPeer(Peer value) {
    // Null is refused, so presence can only be removed by never setting the field.
    if (value == null) {
      throw new NullPointerException();
    }
    peer_ = value;
    
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Presence is decided by the reference, not the content: a peer set to an empty Peer still
    // writes tag 10 with length 0, two bytes in all.
    if (peer_ != null) {
      output.writeMessage(1, getPeer());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (peer_ != null) {
      // The cost is one tag byte, a length varint and the Peer's own encoded size; a 12-byte Peer
      // adds 1 + 1 + 12 = 14.
      size += CodedOutputStream
        .computeMessageSize(1, getPeer());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqChatsDelete, Builder> implements
      ReqChatsDeleteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>Peer peer = 1;</code>
     */
    public Builder setPeer(Peer value) {
      // copyOnWrite keeps a message already returned by build unchanged when the builder sets a
      // new peer.
      copyOnWrite();
      ((ReqChatsDelete) instance)
          .setPeer(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqChatsDelete();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ReqChatsDelete other = (ReqChatsDelete) arg1;
        // In a merge, when both messages hold a peer their contents are merged, otherwise
        // whichever side is non-null is kept.
        peer_ = visitor.visitMessage(peer_, other.peer_);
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
                // Tag 10 is field 1 with wire type 2; if the peer appears more than once, the new
                // one is merged into the earlier value through a builder rather than replacing it.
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
            }
          } catch (InvalidProtocolBufferException e) {
            // Checked parse errors are wrapped in RuntimeException, carrying the partly parsed
            // message, since dynamicMethod declares none.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // The stream case falls through to here after its loop ends, so a merge from a stream
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking with the volatile field builds the parser only once across
        // threads.
        if (PARSER == null) {
          synchronized (ReqChatsDelete.class) {
            if (PARSER == null) {
              PARSER = 
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      ReqChatsDelete>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ReqChatsDelete DEFAULT_INSTANCE;
  static {
    // The frozen default instance is shared by newBuilder, every Builder, getPeer's callers and
    // the parser.
    DEFAULT_INSTANCE = new ReqChatsDelete();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReqChatsDelete getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ReqChatsDelete> PARSER;

  public static Parser<ReqChatsDelete> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
