/*
 * Holds a protobuf-lite message with a 64-bit switch id (field 1) and a boolean (field 2), and
 * converts it to and from the wire format. Fields at their defaults, zero and false, are neither
 * written nor counted, so a default message serializes to zero bytes. Parsing runs through
 * dynamicMethod's MERGE_FROM_STREAM branch, and the parser is created lazily from the frozen
 * default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

public final class ReqTagsSwitchMinimized extends
    GeneratedMessageLite<
        ReqTagsSwitchMinimized, ReqTagsSwitchMinimized.Builder> implements
    ReqTagsSwitchMinimizedOrBuilder {
  private ReqTagsSwitchMinimized() {
  }
  private long switchId_;
  private boolean enabled_;

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Zero is the default and is omitted, so after a round trip an id of 0 cannot be told apart
    // from an unset one.
    if (switchId_ != 0L) {
      output.writeInt64(1, switchId_);
    }
    if (enabled_ != false) {
      output.writeBool(2, enabled_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; the cached size is reused, so fields must not change after the
    // first call.
    if (size != -1) return size;

    size = 0;
    if (switchId_ != 0L) {
      // Example: switchId 1 with enabled true costs 2 bytes for field 1 (key plus one-byte varint)
      // and 2 for field 2, 4 in all; a negative id takes 11 bytes for field 1.
      size += CodedOutputStream
        .computeInt64Size(1, switchId_);
    }
    if (enabled_ != false) {
      size += CodedOutputStream
        .computeBoolSize(2, enabled_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqTagsSwitchMinimized, Builder> implements
      ReqTagsSwitchMinimizedOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqTagsSwitchMinimized();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // There are no list or message fields, so there is nothing to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqTagsSwitchMinimized other = (ReqTagsSwitchMinimized) arg1;
        switchId_ = visitor.visitLong(switchId_ != 0L, switchId_,
            other.switchId_ != 0L, other.switchId_);
        // enabled_ serves as its own presence flag, so in a merge only a true value from the other
        // side replaces the current one.
        enabled_ = visitor.visitBoolean(enabled_, enabled_,
            other.enabled_, other.enabled_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown keys are skipped and dropped; an end-group key makes skipField return
                // false and ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Key 8 is field 1 as a varint ((1<<3)|0); key 16 below is field 2 in the same form,
              // and later occurrences overwrite earlier ones.
              case 8: {

                switchId_ = input.readInt64();
                break;
              }
              case 16: {

                enabled_ = input.readBool();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The error carries the partly filled message and is rethrown unchecked, since
            // dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Reached by falling through from MERGE_FROM_STREAM once its loop ends, as well as when
      // asked directly.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds one parser lazily.
        if (PARSER == null) {    synchronized (ReqTagsSwitchMinimized.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  ReqTagsSwitchMinimized>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ReqTagsSwitchMinimized DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReqTagsSwitchMinimized();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReqTagsSwitchMinimized getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ReqTagsSwitchMinimized> PARSER;

  public static com.google.protobuf.Parser<ReqTagsSwitchMinimized> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
