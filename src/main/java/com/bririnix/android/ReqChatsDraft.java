/*
 * Carries a peer message, a text string, a long id and a repeated list of Run messages as a
 * protobuf-lite message, using field numbers 1, 2, 4 and 5. Builder setters first copy the
 * builder's instance and then call the private setters. dynamicMethod answers the runtime's
 * requests for new instances, merging, stream parsing and the parser. writeTo and
 * getSerializedSize emit only fields that differ from their defaults. The runs list stays frozen
 * until ensureRunsIsMutable or the parser copies it, and MAKE_IMMUTABLE freezes it again.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ReqChatsDraft extends GeneratedMessageLite<ReqChatsDraft, ReqChatsDraft.Builder>
    implements ReqChatsDraftOrBuilder {
  private ReqChatsDraft() {
    text_ = "";
    // Starts as the shared empty list, which cannot be modified, so the first add must go through
    // a mutable copy.
    runs_ = GeneratedMessageLite.emptyProtobufList();
  }

  /**
   * Only VISIT touches this field: a merge ORs in the other message's bits, and no setter here
   * reads or writes it.
   */
  private int bitField0_;
  private Peer peer_;

  /**
   * Null is refused so that a null peer_ keeps meaning unset; writeTo and getSerializedSize skip
   * field 1 only when peer_ is null.
   */
  private void setPeer(Peer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.peer_ = value;
  }

  /**
   * Never returns null: an unset peer reads as the Peer default, so this getter alone cannot tell
   * unset from an explicitly set default peer.
   */
  public Peer getPeer() {
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }

  private String text_;

  /**
   * Null is refused, but an empty string is accepted and counts as unset, so setText("") sends
   * nothing for field 2.
   */
  private void setText(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    text_ = value;
  }

  public String getText() {
    return text_;
  }

  private long draftId_;

  /**
   * Any long is stored; zero equals unset and is left out of the output.
   */
  private void setDraftId(long value) {
    
    draftId_ = value;
  }

  private com.google.protobuf.Internal.ProtobufList<Run> runs_;

  /**
   * Must run before each change to runs_, because the list may be the frozen empty default or one
   * frozen by MAKE_IMMUTABLE.
   */
  private void ensureRunsIsMutable() {
    if (!runs_.isModifiable()) {
      runs_ = GeneratedMessageLite.mutableCopy(runs_);
    }
  }

  /**
   * Appends in iteration order after any entries runs_ already holds and never clears them.
   */
  private void addAllRuns(
      Iterable<? extends Run> values) {
    ensureRunsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(values, runs_);
  }

  /**
   * The builder starts from the shared default, which copyOnWrite keeps from being changed.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  
  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqChatsDraft, Builder> implements
      ReqChatsDraftOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setPeer(Peer value) {
      // copyOnWrite gives this builder its own instance before the first change, so a message
      // built earlier is not altered by later setter calls.
      copyOnWrite();
      ((ReqChatsDraft) instance).setPeer(value);
      return this;
    }
    public Builder setText(String value) {
      copyOnWrite();
      ((ReqChatsDraft) instance).setText(value);
      return this;
    }
    public Builder setDraftId(long value) {
      copyOnWrite();
      ((ReqChatsDraft) instance).setDraftId(value);
      return this;
    }
    public Builder addAllRuns(
        Iterable<? extends Run> values) {
      copyOnWrite();
      ((ReqChatsDraft) instance).addAllRuns(values);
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
        return new ReqChatsDraft();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the runs list so that later adds must copy it first; the scalar fields need no
        // freeze step.
        runs_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        ReqChatsDraft other = (ReqChatsDraft) arg1;
        // For a merge, text and id from other replace ours only when non-empty or non-zero, peers
        // are merged when both exist, and the two runs lists are concatenated.
        peer_ = (Peer) visitor.visitMessage(peer_, other.peer_);
        text_ = visitor.visitString(
            !text_.isEmpty(), text_,
            !other.text_.isEmpty(), other.text_);
        draftId_ = visitor.visitLong(
            draftId_ != 0, draftId_,
            other.draftId_ != 0, other.draftId_);
        runs_= visitor.visitList(runs_, other.runs_);
        if (visitor ==
            GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          // Only a merge ORs the bits; other visitors leave them as they are.
          bitField0_ |= other.bitField0_;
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
            // A tag is the field number shifted left three bits plus the wire type: 10, 18 and 42
            // are fields 1, 2 and 5 length-delimited, 32 is field 4 as a varint, and 0 ends the
            // input.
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
              case 18: {
                // Bytes that are not valid UTF-8 make this throw, and the catch below wraps the
                // error.
                String s = input.readStringRequireUtf8();
                
                text_ = s;
                break;
              }
              case 32: {

                draftId_ = input.readInt64();
                break;
              }
              case 42: {
                // Each tag 42 appends one Run, so entries keep their order on the wire.
                if (!runs_.isModifiable()) {
                  runs_ = GeneratedMessageLite.mutableCopy(runs_);
                }
                runs_.add(
                    input.readMessage(Run.parser(), extensionRegistry));
                break;
              }
              default: {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also ends the loop.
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
        if (PARSER == null) {    synchronized (ReqChatsDraft.class) {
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
    if (peer_ != null) {
      output.writeMessage(1, getPeer());
    }
    if (!text_.isEmpty()) {
      output.writeString(2, getText());
    }
    if (draftId_ != 0) {
      output.writeInt64(4, draftId_);
    }
    // Every run is written under field 5, in list order.
    for (int i = 0; i < runs_.size(); i++) {
      output.writeMessage(5, runs_.get(i));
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
    if (!text_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getText());
    }
    // Example: draftId_ = 5 adds 2 bytes, one for tag 32 and one for the varint 5; a negative id
    // needs 10 varint bytes plus the tag byte.
    if (draftId_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(4, draftId_);
    }
    for (int i = 0; i < runs_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, runs_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ReqChatsDraft getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<ReqChatsDraft> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final ReqChatsDraft DEFAULT_INSTANCE;
  static {
    // The private constructor leaves text_ empty and runs_ as the shared empty list, and the
    // instance is then frozen.
    DEFAULT_INSTANCE = new ReqChatsDraft();
    DEFAULT_INSTANCE.makeImmutable();
  }
  private static volatile com.google.protobuf.Parser<ReqChatsDraft> PARSER;
}
