/*
 * Carries a send request made of a Peer, a text, a random id, a sequence number and an ordered
 * list of Run messages, and converts it to and from the protobuf wire format. Values reach the
 * message only through ReqChatsSendBuilder, whose methods copy on write before calling the private
 * setters. Reading happens in the MERGE_FROM_STREAM case of dynamicMethod. writeTo and
 * getSerializedSize must skip exactly the same fields, because the size is computed once and then
 * cached.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqChatsSend extends GeneratedMessageLite<ReqChatsSend, ReqChatsSend.ReqChatsSendBuilder>
  implements ReqChatsSendOrBuilder {
  private ReqChatsSend() {}

  private Peer peer_;
  public Peer getPeer() {
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }

  /**
   * Starts as the empty string and never becomes null, since setText rejects null. The empty
   * string counts as unset.
   */
  private String text_ = "";
  public String getText() {
    return text_;
  }

  private long randomId_;

  private long sequence_;

  /**
   * Starts as the shared immutable empty list. A mutable copy is swapped in before the first
   * addition.
   */
  private com.google.protobuf.Internal.ProtobufList<Run> runs_ = GeneratedMessageLite.emptyProtobufList();

  private int bitField0;

  private void setSequence(long value) {
    
    sequence_ = value;
  }

  private void setPeer(Peer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    peer_ = value;
  }

  private void setText(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    
    text_ = value;
  }

  private void setRandomId(long value) {
    
    randomId_ = value;
  }

  /**
   * Copies only when the current list is frozen, for example the shared empty list or a list
   * frozen by MAKE_IMMUTABLE. Later calls reuse that copy.
   */
  private void ensureRunsIsMutable() {
    if (!runs_.isModifiable()) {
      runs_ = GeneratedMessageLite.mutableCopy(runs_);
    }
  }

  private void addAllRuns(
      Iterable<? extends Run> values) {
    ensureRunsIsMutable();
    // Appends in iteration order after any runs already present; it does not replace them.
    com.google.protobuf.AbstractMessageLite.addAll(values, runs_);
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (peer_ != null) {
      output.writeMessage(1, getPeer());
    }
    // Empty text is skipped just like zero ids, so sending "" and never setting text produce the
    // same bytes.
    if (!text_.isEmpty()) {
      output.writeString(2, getText());
    }
    if (randomId_ != 0L) {
      output.writeInt64(3, randomId_);
    }
    if (sequence_ != 0L) {
      output.writeInt64(4, sequence_);
    }
    // Each run is written as its own field-5 entry, in list order. An empty list writes nothing.
    for (int i = 0; i < runs_.size(); i++) {
      output.writeMessage(5, runs_.get(i));
    }
  }

  // Serialized size, cached in the inherited field g.
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (peer_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getPeer());
    }
    if (!text_.isEmpty()) {
      // computeStringSize counts UTF-8 bytes, so "hi" costs 1 tag byte + 1 length byte + 2 = 4.
      size += CodedOutputStream.computeStringSize(2, getText());
    }
    if (randomId_ != 0L) {
      size += CodedOutputStream.computeInt64Size(3, randomId_);
    }
    if (sequence_ != 0L) {
      size += CodedOutputStream.computeInt64Size(4, sequence_);
    }
    for (int i = 0; i < runs_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(5, runs_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ReqChatsSend getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<ReqChatsSend> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  public static ReqChatsSendBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqChatsSend();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the list so a built or default message cannot gain runs. Builder paths copy
        // first through ensureRunsIsMutable.
        runs_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new ReqChatsSendBuilder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqChatsSend other = (ReqChatsSend) arg1;
        peer_ = visitor.visitMessage(peer_, other.peer_);
        text_ = visitor.visitString(!text_.isEmpty(), text_,
            !other.text_.isEmpty(), other.text_);
        randomId_ = visitor.visitLong(randomId_ != 0L, randomId_,
            other.randomId_ != 0L, other.randomId_);
        sequence_ = visitor.visitLong(sequence_ != 0L, sequence_,
            other.sequence_ != 0L, other.sequence_);
        // With the merge visitor, other's runs are appended after the current ones. Text and ids
        // are taken from other only where other's value is non-empty or nonzero.
        runs_= visitor.visitList(runs_, other.runs_);
        if (visitor == MergeFromVisitor.INSTANCE) {
          bitField0 |= other.bitField0;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
          // Tags 10, 18 and 42 are length-delimited fields 1, 2 and 5, and 24 and 32 are varint
          // fields 3 and 4. For example, 42 = (5 << 3) | 2. Tag 0 ends the input, and unknown tags
          // are skipped.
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
              case 18: {
                // Bytes that are not valid UTF-8 fail the parse with
                // InvalidProtocolBufferException, which is wrapped below.
                String s = input.readStringRequireUtf8();

                text_ = s;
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
      // Uses the same lazy copy as ensureRunsIsMutable, so repeated field-5 entries accumulate in
      // stream order.
      if (!runs_.isModifiable()) {
        runs_ = GeneratedMessageLite.mutableCopy(runs_);
      }
      runs_.add(input.readMessage(Run.parser(), extensionRegistry));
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
        // Double-checked locking on the volatile PARSER creates one shared parser on first
        // request.
        if (PARSER == null) {    synchronized (ReqChatsSend.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ReqChatsSend>(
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
   * Frozen shared instance used for defaults and as the base of every new builder.
   */
  private static final ReqChatsSend DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReqChatsSend();
    DEFAULT_INSTANCE.makeImmutable();
  }

  

  private static volatile com.google.protobuf.Parser<ReqChatsSend> PARSER;

  public static final class ReqChatsSendBuilder extends
      GeneratedMessageLite.Builder<
        ReqChatsSend, ReqChatsSendBuilder>
      implements
      ReqChatsSendOrBuilder {
    private ReqChatsSendBuilder() {
      super(DEFAULT_INSTANCE);
    }
    public ReqChatsSendBuilder setPeer(Peer value) {
      copyOnWrite();
      ((ReqChatsSend) instance).setPeer(value);
      return this;
    }
    public ReqChatsSendBuilder setText(String value) {
      copyOnWrite();
      ((ReqChatsSend) instance).setText(value);
      return this;
    }
    public ReqChatsSendBuilder setRandomId(long value) {
      copyOnWrite();
      ((ReqChatsSend) instance).setRandomId(value);
      return this;
    }
    public ReqChatsSendBuilder setSequence(long value) {
      copyOnWrite();
      ((ReqChatsSend) instance).setSequence(value);
      return this;
    }
    public ReqChatsSendBuilder addAllRuns(
        Iterable<? extends Run> values) {
      // Copies on write before appending, so runs added here never reach a message that has
      // already been built.
      copyOnWrite();
      ((ReqChatsSend) instance).addAllRuns(values);
      return this;
    }

    
  }
}
