/*
 * Encodes and decodes a two-field protobuf lite message: an int32 code (field 1) and a string
 * message (field 2). writeTo and getSerializedSize produce the wire form, and the
 * MERGE_FROM_STREAM branch of dynamicMethod reads it back. The runtime builds, merges and looks up
 * the parser through dynamicMethod. All of these rest on a frozen default instance created in the
 * static blocks.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class Error extends
    GeneratedMessageLite<Error, Error.Builder> implements
    ErrorOrBuilder {
  /**
   * Sets message_ to the empty string so it is never null, because getMessage, writeTo,
   * getSerializedSize and the visitor all call isEmpty on it.
   */
  private Error() {
    message_ = "";
  }
  private int code_;

  public int getCode() {
    return code_;
  }

  private java.lang.String message_;

  public java.lang.String getMessage() {
    return message_;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Zero code and empty message are the defaults and are left off the wire, so an all-default
    // Error serializes to zero bytes.
    if (code_ != 0) {
      output.writeInt32(1, code_);
    }
    if (!message_.isEmpty()) {
      output.writeString(2, getMessage());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The total is cached in memoizedSerializedSize, and -1 means not yet computed. For example,
    // code 5 alone takes one tag byte plus one varint byte, giving 2.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (code_ != 0) {
      size += CodedOutputStream.computeInt32Size(1, code_);
    }
    if (!message_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getMessage());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Error, Builder> implements
      ErrorOrBuilder {
    /**
     * Seeds the builder from DEFAULT_INSTANCE. It is created only through the NEW_BUILDER branch
     * below.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @SuppressWarnings("unchecked")
  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Error();
      }
      case IS_INITIALIZED: {
        // A non-null return reports the message as initialized, since neither field is required.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is no list or nested message field, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        Error other = (Error) arg1;
        // With the merge visitor, a nonzero code or non-empty message in other replaces this one's
        // value. Defaults in other leave this one's values unchanged.
        code_ = visitor.visitInt(code_ != 0, code_,
            other.code_ != 0, other.code_);
        message_ = visitor.visitString(
            !message_.isEmpty(), message_,
            !other.message_.isEmpty(), other.message_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
            // Tag is (field number << 3) | wire type; 0 marks the end of input.
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint (1 << 3 | 0), and 18 is field 2 length-delimited (2 <<
            // 3 | 2). Any other tag is skipped, and a false return from skipField ends the loop.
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

                code_ = input.readInt32();
                break;
              }
              case 18: {
                // Invalid UTF-8 raises InvalidProtocolBufferException, which is rethrown below
                // inside a RuntimeException along with the partly filled message.
                java.lang.String s = input.readStringRequireUtf8();

                message_ = s;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // The stream branch falls through to here after its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile field creates a single parser across threads.
        if (PARSER == null) {    synchronized (Error.class) {
            if (PARSER == null) {
              PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Error DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Error();
  }

  static {
    // Freezes the shared default after it is built. This step must come second.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Error getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Error> PARSER;

  public static com.google.protobuf.Parser<Error> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
