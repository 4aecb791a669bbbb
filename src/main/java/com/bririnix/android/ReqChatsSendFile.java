/*
 * Represents a send-file request holding a Peer, a random id, a sequence number and an
 * InEventFileUnion, and converts it to and from the protobuf wire format. It uses field numbers 1,
 * 3, 4 and 5; number 2 has no field, so an incoming field 2 is skipped like any unknown tag.
 * Builders copy on write and call the private setters. After a build nothing changes the fields,
 * which lets the serialized size be cached.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqChatsSendFile extends GeneratedMessageLite<ReqChatsSendFile, ReqChatsSendFile.ReqChatsSendFileBuilder>
  implements ReqChatsSendFileOrBuilder {
  private ReqChatsSendFile() {}

  private Peer peer_;
  public Peer getPeer() {
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }

  private long randomId_;

  private long sequence_;

  /**
   * Null means unset. getFile hides this by returning the default instance, while writeTo and
   * getSerializedSize test file_ directly.
   */
  private InEventFileUnion file_;
  public InEventFileUnion getFile() {
    return file_ == null ? InEventFileUnion.getDefaultInstance() : file_;
  }


  private void setSequence(long value) {
    
    sequence_ = value;
  }

  private void setPeer(Peer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    peer_ = value;
  }

  private void setRandomId(long value) {
    
    randomId_ = value;
  }

  /**
   * Null is rejected, so an unset file is represented only by file_ staying null.
   */
  private void setFile(InEventFileUnion value) {
    if (value == null) {
      throw new NullPointerException();
    }
    file_ = value;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (peer_ != null) {
      output.writeMessage(1, getPeer());
    }
    // Zero ids are omitted, so a parsed message without fields 3 or 4 reports 0 for them.
    if (randomId_ != 0L) {
      output.writeInt64(3, randomId_);
    }
    if (sequence_ != 0L) {
      output.writeInt64(4, sequence_);
    }
    // Written last as length-delimited field 5. A set but empty file union still costs 2 bytes:
    // tag 42 and length 0.
    if (file_ != null) {
      output.writeMessage(5, getFile());
    }
  }

  // Serialized size, cached in the inherited field g.
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size that has not been computed yet; any other value is returned as is.
    if (size != -1) return size;

    size = 0;
    if (peer_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getPeer());
    }
    if (randomId_ != 0L) {
      // A varint carries 7 bits per byte, so a randomId of 300 needs 2 bytes, plus 1 for the tag,
      // for 3 in total.
      size += CodedOutputStream.computeInt64Size(3, randomId_);
    }
    if (sequence_ != 0L) {
      size += CodedOutputStream.computeInt64Size(4, sequence_);
    }
    if (file_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getFile());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ReqChatsSendFile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<ReqChatsSendFile> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  public static ReqChatsSendFileBuilder newBuilder() {
    // Starts from the default instance, so every field begins unset.
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqChatsSendFile();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new ReqChatsSendFileBuilder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqChatsSendFile other = (ReqChatsSendFile) arg1;
        // With the merge visitor, peers and files are merged. Ids come from other only when
        // other's value is nonzero.
        peer_ = visitor.visitMessage(peer_, other.peer_);
        randomId_ = visitor.visitLong(randomId_ != 0L, randomId_,
            other.randomId_ != 0L, other.randomId_);
        sequence_ = visitor.visitLong(sequence_ != 0L, sequence_,
            other.sequence_ != 0L, other.sequence_);
        file_ = visitor.visitMessage(file_, other.file_);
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
          // Tag 10 is field 1, 24 and 32 are varint fields 3 and 4, and 42 = (5 << 3) | 2 is the
          // file. Tag 18, field 2, goes to default and is skipped.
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
              case 24: {

                randomId_ = input.readInt64();
                break;
              }
              case 32: {

                sequence_ = input.readInt64();
                break;
              }
              case 42: {
      InEventFileUnion.Builder subBuilder = null;
      // A repeated field-5 entry is merged into the file already read: fields it sets override,
      // and the rest stay.
      if (file_ != null) {
        subBuilder = file_.toBuilder();
      }
      file_ = input.readMessage(InEventFileUnion.parser(), extensionRegistry);
      if (subBuilder != null) {
        subBuilder.mergeFrom(file_);
        file_ = (InEventFileUnion) subBuilder.buildPartial();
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
      // The stream case falls through to here when its loop ends; the parsed values stay in this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds one shared parser on first use.
        if (PARSER == null) {    synchronized (ReqChatsSendFile.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ReqChatsSendFile>(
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
   * Frozen shared instance used for defaults and as the base of new builders.
   */
  private static final ReqChatsSendFile DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReqChatsSendFile();
    DEFAULT_INSTANCE.makeImmutable();
  }

  

  private static volatile com.google.protobuf.Parser<ReqChatsSendFile> PARSER;

  public static final class ReqChatsSendFileBuilder extends
      GeneratedMessageLite.Builder<
        ReqChatsSendFile, ReqChatsSendFileBuilder>
      implements
      ReqChatsSendFileOrBuilder {
    private ReqChatsSendFileBuilder() {
      super(DEFAULT_INSTANCE);
    }
    public ReqChatsSendFileBuilder setPeer(Peer value) {
      copyOnWrite();
      ((ReqChatsSendFile) instance).setPeer(value);
      return this;
    }
    public ReqChatsSendFileBuilder setRandomId(long value) {
      copyOnWrite();
      ((ReqChatsSendFile) instance).setRandomId(value);
      return this;
    }
    public ReqChatsSendFileBuilder setSequence(long value) {
      copyOnWrite();
      ((ReqChatsSendFile) instance).setSequence(value);
      return this;
    }
    public ReqChatsSendFileBuilder setFile(InEventFileUnion value) {
      // copyOnWrite keeps messages already built from seeing this file.
      copyOnWrite();
      ((ReqChatsSendFile) instance).setFile(value);
      return this;
    }

    
  }
}
