/*
 * Wraps one SendActionType number as a protobuf lite message with a single enum field. The number
 * is kept raw in action_ and is turned into a constant only by getType. writeTo and
 * getSerializedSize skip the field when it equals SendActionUnknown's number. Stream parsing in
 * dynamicMethod fills it from tag 8, and the immutable DEFAULT_INSTANCE backs getDefaultInstance,
 * builders and the lazily created parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message holding a single SendActionType action.
 */
public final class SendAction extends
    GeneratedMessageLite<SendAction, SendAction.Builder> implements
    SendActionOrBuilder {
  /**
   * Private, so instances come only from the default instance, the builder or the parser; action_
   * starts at 0.
   */
  private SendAction() {
  }
  private int action_;
  /**
   * A number without a matching SendActionType constant reads back as UNRECOGNIZED. The raw value
   * stays in action_ and is written out unchanged.
   */
  public SendActionType getType() {
    SendActionType result = SendActionType.forNumber(action_);
    return result == null ? SendActionType.UNRECOGNIZED : result;
  }

  // The field is not written while it holds its default value.
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (action_ != SendActionType.SendActionUnknown.getNumber()) {
      output.writeEnum(1, action_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; afterwards the cached value is returned without rechecking
    // action_.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (action_ != SendActionType.SendActionUnknown.getNumber()) {
      // Example: a non-default action_ of 2 costs one tag byte plus a one-byte varint, so the size
      // is 2.
      size += CodedOutputStream.computeEnumSize(1, action_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SendAction, Builder> implements
      SendActionOrBuilder {
    /**
     * The builder starts from the shared immutable default instance.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SendAction();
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
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        SendAction other = (SendAction) arg1;
        // Under the merge visitor, a nonzero number on the other side replaces this one, and a
        // zero there keeps this one's number.
        action_ = visitor.visitInt(action_ != 0, action_,
            other.action_ != 0, other.action_);
        GeneratedMessageLite.MergeFromVisitor mergeFrom = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Tag 0 marks the end of the input; unknown fields are skipped.
          while (!done) {
            // Tag 8 is field 1 with the varint wire type (1*8+0); every other tag goes to the
            // default branch and is skipped.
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
              case 8: {
                // readEnum returns the plain int, and it is stored even when no SendActionType
                // constant matches it.
                int rawValue = input.readEnum();

                action_ = rawValue;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly parsed message rides along in the exception, which is rethrown unchecked.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // I/O errors are recast as InvalidProtocolBufferException with the same message before
          // being wrapped.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER, so only one thread creates the parser and
        // every reader sees it fully built.
        if (PARSER == null) {    synchronized (SendAction.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<SendAction>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final SendAction DEFAULT_INSTANCE;
  static {
    // Built and frozen when the class loads, before any caller can reach it.
    DEFAULT_INSTANCE = new SendAction();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static SendAction getDefaultInstance() {
    // The shared immutable instance with action_ at 0.
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SendAction> PARSER;

  public static Parser<SendAction> parser() {
    // Reaches GET_PARSER through getParserForType, so the parser is created on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
