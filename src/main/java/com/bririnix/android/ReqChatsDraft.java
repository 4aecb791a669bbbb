package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request carrying a peer, text, draft id and a list of Run entries. Wire field numbers are 1, 2,
 * 4 and 5; field 3 is neither read nor written here.
 */
public final class ReqChatsDraft extends GeneratedMessageLite<ReqChatsDraft, ReqChatsDraft.Builder>
    implements ReqChatsDraftOrBuilder {
  private ReqChatsDraft() {
    // text_ starts as "" rather than null, because the writer, c() and VISIT call isEmpty() on it
    // without a null check.
    text_ = "";
    runs_ = GeneratedMessageLite.k();
  }

  private int bitField0_;
  private Peer peer_;

  /**
   * Null is rejected, so this setter cannot clear the peer. A null peer_ means no peer is written.
   */
  private void setPeer(Peer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.peer_ = value;
  }

  public Peer getPeer() {
    // An unset peer reads as Peer.getDefaultInstance(). The writer tests peer_ itself, so only an
    // explicitly set peer is sent.
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }

  private String text_;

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

  private void setDraftId(long value) {
    
    draftId_ = value;
  }

  private com.google.protobuf.j_2.d_2<Run> runs_;

  /**
   * Both places that add runs, addAllRuns and the tag 42 branch, do this j() check and replacement
   * first. A new add path should do the same.
   */
  private void ensureRunsIsMutable() {
    if (!runs_.j()) {
      runs_ = GeneratedMessageLite.a(runs_);
    }
  }

  private void addAllRuns(
      Iterable<? extends Run> values) {
    ensureRunsIsMutable();
    com.google.protobuf.a.a(values, runs_);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.d();
  }

  
  
  public static final class Builder extends
      GeneratedMessageLite.b<
        ReqChatsDraft, Builder> implements
      ReqChatsDraftOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setPeer(Peer value) {
      d();
      ((ReqChatsDraft) f).setPeer(value);
      return this;
    }
    public Builder setText(String value) {
      d();
      ((ReqChatsDraft) f).setText(value);
      return this;
    }
    public Builder setDraftId(long value) {
      d();
      ((ReqChatsDraft) f).setDraftId(value);
      return this;
    }
    public Builder addAllRuns(
        Iterable<? extends Run> values) {
      d();
      ((ReqChatsDraft) f).addAllRuns(values);
      return this;
    }
  }

  // Handles the message operations requested by the protobuf runtime.
  @Override
  protected final Object a(
      GeneratedMessageLite.i_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqChatsDraft();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        runs_.c();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.j_2 visitor = 
            (GeneratedMessageLite.j_2) arg0;
        ReqChatsDraft other = (ReqChatsDraft) arg1;
        peer_ = (Peer) visitor.a(peer_, other.peer_);
        // Empty text and a zero draft id count as absent, as they do in the writer.
        text_ = visitor.a(
            !text_.isEmpty(), text_,
            !other.text_.isEmpty(), other.text_);
        draftId_ = visitor.a(
            draftId_ != 0, draftId_,
            other.draftId_ != 0, other.draftId_);
        runs_= visitor.a(runs_, other.runs_);
        if (visitor ==
            GeneratedMessageLite.h_2.a) {
          bitField0_ |= other.bitField0_;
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
              // Field numbers start at 1, so tag 0 is never a field tag and ends the loop.
              case 0:
                done = true;
                break;
              // A tag is field number << 3 | wire type: 10 = field 1, type 2 (length-delimited);
              // 18 = field 2, type 2; 32 = field 4, type 0 (varint); 42 = field 5, type 2.
              case 10: {
                Peer.Builder subBuilder = null;
                // A repeated field 1 goes through a builder taken from the peer already read
                // instead of replacing it. This follows the protobuf rule that singular message
                // fields merge.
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
              case 18: {
                String s = input.l();
                
                text_ = s;
                break;
              }
              case 32: {

                draftId_ = input.g();
                break;
              }
              case 42: {
                if (!runs_.j()) {
                  runs_ = GeneratedMessageLite.a(runs_);
                }
                // Each tag 42 appends one Run, so list order follows input order.
                runs_.add(
                    input.a(Run.parser(), extensionRegistry));
                break;
              }
              default: {
                // Unknown tags, field 3 included, go to d(tag). The loop stops only when it
                // returns false.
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
      // The stream case has no return and falls through here, so it yields DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (ReqChatsDraft.class) {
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
    // Fields and conditions must match c() exactly, because c() caches its size in g.
    if (peer_ != null) {
      output.a(1, getPeer());
    }
    if (!text_.isEmpty()) {
      output.a(2, getText());
    }
    if (draftId_ != 0) {
      output.a(4, draftId_);
    }
    for (int i = 0; i < runs_.size(); i++) {
      output.a(5, runs_.get(i));
    }
  }

  // Computes the serialized size once and caches it.
  @Override
  public int c() {
    int size = g;
    // -1 marks the size as not yet computed. Nothing here resets g, so the cached value holds only
    // while the fields are unchanged.
    if (size != -1) return size;

    size = 0;
    if (peer_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .b(1, getPeer());
    }
    if (!text_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .b(2, getText());
    }
    if (draftId_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .c(4, draftId_);
    }
    for (int i = 0; i < runs_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .b(5, runs_.get(i));
    }
    g = size;
    return size;
  }

  public static ReqChatsDraft getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.r<ReqChatsDraft> parser() {
    return DEFAULT_INSTANCE.f();
  }

  private static final ReqChatsDraft DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReqChatsDraft();
    DEFAULT_INSTANCE.h();
  }
  private static volatile com.google.protobuf.r<ReqChatsDraft> PARSER;
}
