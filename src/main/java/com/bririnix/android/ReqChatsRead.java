/*
 * Holds a request that pairs a Peer with a 64-bit last-read id and converts it to and from the
 * protobuf wire format. Values are set only through ReqChatsReadBuilder, whose setters copy on
 * write before calling the private setters. Once a message is built, nothing in the class changes
 * its fields, which is why getSerializedSize can cache its result. writeTo and getSerializedSize
 * apply the same skip rules, and the MERGE_FROM_STREAM case of dynamicMethod is the reading side.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqChatsRead extends GeneratedMessageLite<ReqChatsRead, ReqChatsRead.ReqChatsReadBuilder>
  implements ReqChatsReadOrBuilder {
  private ReqChatsRead() {}

  private Peer peer_;
  /**
   * Never returns null: an unset peer reads as Peer's default instance. writeTo and
   * getSerializedSize test peer_ itself to tell unset apart from an explicitly empty Peer.
   */
  public Peer getPeer() {
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }

  /**
   * Zero counts as unset. It is never written, so a parsed message without field 2 reads back as
   * 0.
   */
  private long lastReadId_;


  /**
   * Null is rejected, so an unset peer is represented only by peer_ staying null.
   */
  private void setPeer(Peer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    peer_ = value;
  }

  private void setLastReadId(long value) {
    
    lastReadId_ = value;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields go out in field-number order. An explicitly set but empty Peer is still written as
    // tag 10 plus length 0, which is two bytes; a null peer_ writes nothing.
    if (peer_ != null) {
      output.writeMessage(1, getPeer());
    }
    if (lastReadId_ != 0L) {
      output.writeInt64(2, lastReadId_);
    }
  }

  // Serialized size, cached in the inherited field g.
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet. Any other value is reused without recounting.
    if (size != -1) return size;

    size = 0;
    if (peer_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getPeer());
    }
    // An int64 is a varint, so negative ids take ten bytes. A lastReadId of -1 adds 1 tag byte +
    // 10 = 11 bytes, while 5 adds only 2.
    if (lastReadId_ != 0L) {
      size += CodedOutputStream.computeInt64Size(2, lastReadId_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ReqChatsRead getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<ReqChatsRead> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  public static ReqChatsReadBuilder newBuilder() {
    // Starts from the default instance, so both fields begin unset.
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqChatsRead();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new ReqChatsReadBuilder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqChatsRead other = (ReqChatsRead) arg1;
        // With the merge visitor, the two peers are merged. The id is taken from other only when
        // other's id is nonzero, so merging in an id of 0 keeps the current one.
        peer_ = visitor.visitMessage(peer_, other.peer_);
        lastReadId_ = visitor.visitLong(lastReadId_ != 0L, lastReadId_,
            other.lastReadId_ != 0L, other.lastReadId_);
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
          // Each tag is (field << 3) | wire type: 10 is field 1 length-delimited and 16 is field 2
          // varint. Tag 0 ends the input, and other tags are skipped until skipField returns
          // false.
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
      // A second field-1 entry in one stream is merged into the peer already read instead of
      // replacing it.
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
              case 16: {

                lastReadId_ = input.readInt64();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave as unchecked exceptions that carry this partly filled message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to here; the parsed values
      // stay in this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates a single shared parser the first
        // time one is asked for.
        if (PARSER == null) {    synchronized (ReqChatsRead.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ReqChatsRead>(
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
   * Frozen shared instance that serves as every default value and as the starting point for
   * builders and parsers.
   */
  private static final ReqChatsRead DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReqChatsRead();
    DEFAULT_INSTANCE.makeImmutable();
  }

  

  private static volatile com.google.protobuf.Parser<ReqChatsRead> PARSER;

  public static final class ReqChatsReadBuilder extends
      GeneratedMessageLite.Builder<
        ReqChatsRead, ReqChatsReadBuilder>
      implements
      ReqChatsReadOrBuilder {
    private ReqChatsReadBuilder() {
      super(DEFAULT_INSTANCE);
    }
    public ReqChatsReadBuilder setPeer(Peer value) {
      // copyOnWrite gives the builder its own instance, so a message already returned by build
      // keeps its values.
      copyOnWrite();
      ((ReqChatsRead) instance).setPeer(value);
      return this;
    }
    public ReqChatsReadBuilder setLastReadId(long value) {
      copyOnWrite();
      ((ReqChatsRead) instance).setLastReadId(value);
      return this;
    }

    
  }
}
