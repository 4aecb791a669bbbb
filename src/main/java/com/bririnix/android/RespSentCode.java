/*
 * Holds a protobuf-lite message with a hash string, a sent flag, two SentCodeType numbers and a
 * timeout, and converts it to and from the wire format. Each field counts as unset at its zero
 * value (empty string, false, 0 or the unknown enum number), and writing and sizing skip unset
 * fields in the same order. The runtime drives parsing, merging and parser creation through
 * dynamicMethod, backed by one frozen default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf type {@code RespSentCode}
 */
public final class RespSentCode extends
        GeneratedMessageLite<RespSentCode,
                RespSentCode.Builder> implements
        // @@protoc_insertion_point(message_implements:RespSentCode)
        RespSentCodeOrBuilder {
  /**
   * sentFlag_ and timeout_ start at the Java defaults false and 0, which also count as unset.
   */
  private RespSentCode() {
    hash_ = "";
    type_ = 0;
    nextType_ = 0;
  }
  private String hash_;
  /**
   * <code>string hash = 1;</code>
   */
  public String getHash() {
    return hash_;
  }

  private boolean sentFlag_;
  /**
   * <code>bool sent = 2;</code>
   */
  public boolean getSentFlag() {
    return sentFlag_;
  }

  private int type_;
  /**
   * <code>.SentCodeType type = 3;</code>
   */
  public SentCodeType getType() {
    SentCodeType result = SentCodeType.forNumber(type_);
    // Numbers SentCodeType does not define read as UNRECOGNIZED, while type_ keeps the raw value
    // for writing back.
    return result == null ? SentCodeType.UNRECOGNIZED : result;
  }

  private long timeout_;
  /**
   * <code>uint64 timeout = 4;</code>
   */
  public long getTimeout() {
    // uint64 on the wire but held in a signed long, so a value of 2^63 or more reads here as
    // negative.
    return timeout_;
  }

  private int nextType_;
  /**
   * <code>.SentCodeType nextType = 5;</code>
   */
  public SentCodeType getNextType() {
    SentCodeType result = SentCodeType.forNumber(nextType_);
    return result == null ? SentCodeType.UNRECOGNIZED : result;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!hash_.isEmpty()) {
      output.writeString(1, getHash());
    }
    // Only true is written, since false is the default and is left out of the output.
    if (sentFlag_ != false) {
      output.writeBool(2, sentFlag_);
    }
    if (type_ != SentCodeType.SentCodeUnknown.getNumber()) {
      output.writeEnum(3, type_);
    }
    if (timeout_ != 0L) {
      // int64 and uint64 use the same varint bytes for a given 64-bit pattern, so this writes what
      // a uint64 reader expects.
      output.writeInt64(4, timeout_);
    }
    if (nextType_ != SentCodeType.SentCodeUnknown.getNumber()) {
      output.writeEnum(5, nextType_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not computed yet; the first result is cached and returned afterwards.
    if (size != -1) return size;

    // Every check here matches writeTo, so the total equals the bytes written.
    size = 0;
    if (!hash_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getHash());
    }
    if (sentFlag_ != false) {
      size += CodedOutputStream
        .computeBoolSize(2, sentFlag_);
    }
    if (type_ != SentCodeType.SentCodeUnknown.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(3, type_);
    }
    if (timeout_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(4, timeout_);
    }
    if (nextType_ != SentCodeType.SentCodeUnknown.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(5, nextType_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Protobuf type {@code RespSentCode}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  RespSentCode, Builder> implements
          // @@protoc_insertion_point(builder_implements:RespSentCode)
          RespSentCodeOrBuilder {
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
        return new RespSentCode();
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
        RespSentCode other = (RespSentCode) arg1;
        hash_ = visitor.visitString(!hash_.isEmpty(), hash_,
            !other.hash_.isEmpty(), other.hash_);
        // The other flag counts as set only when true, so a merge can turn false into true but
        // never true into false.
        sentFlag_ = visitor.visitBoolean(sentFlag_, sentFlag_,
            other.sentFlag_, other.sentFlag_);
        // A 0 counts as unset, so a merge keeps this value unless the other one is nonzero.
        type_ = visitor.visitInt(type_ != 0, type_,
            other.type_ != 0, other.type_);
        timeout_ = visitor.visitLong(timeout_ != 0L, timeout_,
            other.timeout_ != 0L, other.timeout_);
        nextType_ = visitor.visitInt(nextType_ != 0, nextType_,
            other.nextType_ != 0, other.nextType_);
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
            // Tag = field × 8 + wire type: 10 is field 1 as a string, then 16, 24, 32 and 40 are
            // fields 2 to 5 as varints; 0 ends input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; an end-group tag makes skipField return false and
                // stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readStringRequireUtf8();

                hash_ = s;
                break;
              }
              case 16: {

                sentFlag_ = input.readBool();
                break;
              }
              case 24: {
                // The raw number is stored even if SentCodeType does not define it.
                int rawValue = input.readEnum();

                type_ = rawValue;
                break;
              }
              case 32: {

                timeout_ = input.readInt64();
                break;
              }
              case 40: {
                int rawValue = input.readEnum();

                nextType_ = rawValue;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partial message rides along with the error; a normal finish falls into the next
          // case and returns the default instance.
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
        // Double-checked locking with the volatile field creates one shared parser.
        if (PARSER == null) {    synchronized (RespSentCode.class) {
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


  // @@protoc_insertion_point(class_scope:RespSentCode)
  private static final RespSentCode DEFAULT_INSTANCE;
  static {
    // Frozen at class load before the builder or parser can use it.
    DEFAULT_INSTANCE = new RespSentCode();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RespSentCode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RespSentCode> PARSER;

  public static com.google.protobuf.Parser<RespSentCode> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
