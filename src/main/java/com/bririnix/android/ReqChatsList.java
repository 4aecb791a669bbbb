/*
 * Carries two long values and a boolean under field numbers 1, 2 and 3 as a protobuf-lite message
 * with no nested messages. Builder setters copy the builder's instance before calling the private
 * setters. dynamicMethod serves the runtime's requests for instances, merging, parsing and the
 * parser. writeTo and getSerializedSize leave out any field still at zero or false, so a receiver
 * cannot tell a field set to zero or false from one never set.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ReqChatsList extends GeneratedMessageLite<ReqChatsList, ReqChatsList.Builder>
    implements ReqChatsListOrBuilder {
  private ReqChatsList() {
  }

  private long folderId_;

  /**
   * Any long is kept as given; zero is dropped on output.
   */
  private void setFolderId(long value) {
    
    folderId_ = value;
  }

  private long limit_;

  /**
   * There is no range check, so negative values are stored and cost ten varint bytes when written.
   */
  private void setLimit(long value) {
    
    limit_ = value;
  }

  private boolean archived_;

  /**
   * Setting false is the same as leaving it unset, since nothing is then written for field 3.
   */
  private void setArchived(boolean value) {
    
    archived_ = value;
  }

  /**
   * The builder starts from the shared default, which copyOnWrite keeps from being changed.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  
  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqChatsList, Builder> implements
      ReqChatsListOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setLimit(long value) {
      // copyOnWrite gives this builder its own instance before the first change, so a message
      // built earlier is not altered.
      copyOnWrite();
      ((ReqChatsList) instance).setLimit(value);
      return this;
    }
    public Builder setFolderId(long value) {
      copyOnWrite();
      ((ReqChatsList) instance).setFolderId(value);
      return this;
    }
    public Builder setArchived(boolean value) {
      copyOnWrite();
      ((ReqChatsList) instance).setArchived(value);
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
        return new ReqChatsList();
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
        ReqChatsList other = (ReqChatsList) arg1;
        // Merge rules: each long from other wins only when non-zero, and for archived the has-test
        // is the value itself, so a merge can turn false into true but never true into false.
        folderId_ = visitor.visitLong(
            folderId_ != 0, folderId_,
            other.folderId_ != 0, other.folderId_);
        limit_ = visitor.visitLong(
            limit_ != 0, limit_,
            other.limit_ != 0, other.limit_);
        archived_ = visitor.visitBoolean(
            archived_, archived_,
            other.archived_, other.archived_);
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
            // 8, 16 and 24 are fields 1, 2 and 3, each as a varint, and 0 ends the input.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {

                folderId_ = input.readInt64();
                break;
              }
              case 16: {

                limit_ = input.readInt64();
                break;
              }
              case 24: {

                // readBool treats any non-zero varint as true.
                archived_ = input.readBool();
                break;
              }
              default: {
                // Unknown fields are skipped, and an end-group tag stops the loop.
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
        if (PARSER == null) {    synchronized (ReqChatsList.class) {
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
    if (folderId_ != 0) {
      output.writeInt64(1, folderId_);
    }
    if (limit_ != 0) {
      output.writeInt64(2, limit_);
    }
    // Only true is written for field 3.
    if (archived_ != false) {
      output.writeBool(3, archived_);
    }
  }

  // Computes the serialized size once and caches it.
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A value of -1 means the size is not yet computed.
    if (size != -1) return size;

    size = 0;
    // Example: folderId_ = 300 adds 3 bytes (tag 8 plus a two-byte varint) and archived_ = true
    // adds 2, so those two fields alone give 5.
    if (folderId_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, folderId_);
    }
    if (limit_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, limit_);
    }
    if (archived_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(3, archived_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ReqChatsList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<ReqChatsList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final ReqChatsList DEFAULT_INSTANCE;
  static {
    // Built with both longs at zero and archived_ false, so the default instance serializes to
    // zero bytes, and it is then frozen.
    DEFAULT_INSTANCE = new ReqChatsList();
    DEFAULT_INSTANCE.makeImmutable();
  }
  private static volatile com.google.protobuf.Parser<ReqChatsList> PARSER;
}
