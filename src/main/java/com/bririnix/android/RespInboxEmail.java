/*
 * Wraps a single UTF-8 email string as a protobuf-lite message and converts it to and from the
 * wire format. An empty string stands for an unset field: it is the starting value, writing and
 * sizing skip it, and a merge takes the other side's value only when that one is non-empty. The
 * runtime runs parsing, merging and parser creation through dynamicMethod, and one frozen default
 * instance seeds the builder and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf type {@code RespInboxEmail}
 */
public final class RespInboxEmail extends
        GeneratedMessageLite<RespInboxEmail,
                RespInboxEmail.Builder> implements
        // @@protoc_insertion_point(message_implements:RespInboxEmail)
        RespInboxEmailOrBuilder {
  private RespInboxEmail() {
    // Starts as an empty string rather than null, so the isEmpty checks in writeTo,
    // getSerializedSize and VISIT always have a string to test.
    email_ = "";
  }
  private String email_;
  /**
   * <code>string email = 1;</code>
   */
  public String getEmail() {
    return email_;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Field 1 is omitted when empty, so an empty email and a missing one parse back the same.
    if (!email_.isEmpty()) {
      output.writeString(1, getEmail());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; after the first call the cached size is returned.
    if (size != -1) return size;

    size = 0;
    if (!email_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getEmail());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Protobuf type {@code RespInboxEmail}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  RespInboxEmail, Builder> implements
          // @@protoc_insertion_point(builder_implements:RespInboxEmail)
          RespInboxEmailOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RespInboxEmail();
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
        Visitor visitor = (Visitor) arg0;
        RespInboxEmail other = (RespInboxEmail) arg1;
        // Merge example: merging a message with an empty email into one holding "abc" keeps "abc",
        // while a non-empty incoming value replaces it.
        email_ = visitor.visitString(!email_.isEmpty(), email_,
            !other.email_.isEmpty(), other.email_);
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
            // Tag 10 is field 1 (1 × 8) with wire type 2, a length-delimited string; tag 0 ends
            // the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; false from skipField, on an end-group tag, stops
                // parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are
                // not valid UTF-8, which the catch below wraps.
                String s = input.readStringRequireUtf8();

                email_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partial message is attached to the wrapped error; on a normal end the switch falls
          // into the next case and returns the default instance.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile field creates at most one parser even when
        // threads race.
        if (PARSER == null) {    synchronized (RespInboxEmail.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:RespInboxEmail)
  private static final RespInboxEmail DEFAULT_INSTANCE;
  static {
    // Frozen at class load so the builder and the parser can start from it.
    DEFAULT_INSTANCE = new RespInboxEmail();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RespInboxEmail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RespInboxEmail> PARSER;

  public static com.google.protobuf.Parser<RespInboxEmail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
