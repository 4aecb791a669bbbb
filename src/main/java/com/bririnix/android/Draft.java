/*
 * Encodes and decodes a protobuf lite message with four fields: a string (field 1), a 64-bit
 * version (field 2), a repeated list of Run messages (field 3) and an optional Timestamp (field
 * 4). writeTo and getSerializedSize produce the wire form, and the MERGE_FROM_STREAM branch of
 * dynamicMethod reads it back tag by tag. The runtime calls dynamicMethod to create, merge and
 * freeze instances and to look up the parser. A frozen shared default instance, built in the
 * static blocks, seeds the Builder and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class Draft extends GeneratedMessageLite<Draft, Draft.Builder> implements DraftOrBuilder {
  /**
   * OR-ed with the other message's value only during a merge visit, so a bit set on either side
   * stays set.
   */
  private int bits;
  /**
   * Starts as the empty string and is never null. An empty value means field 1 is absent and is
   * not written.
   */
  private java.lang.String text_ = "";

  public java.lang.String getText() {
    return text_;
  }

  /**
   * Begins as the shared empty list, which cannot be modified. The parser swaps in a mutable copy
   * before the first add.
   */
  private com.google.protobuf.Internal.ProtobufList<Run> runs_ = GeneratedMessageLite.emptyProtobufList();

  public java.util.List<Run> getRunsList() {
    return runs_;
  }


  public int getRunsCount() {
    return runs_.size();
  }

  /**
   * Zero counts as unset, so writeTo and getSerializedSize skip field 2 when it is 0.
   */
  private long version_;

  public long getVersion() {
    return version_;
  }

  private Timestamp updatedAt_;

  /**
   * Returns the Timestamp default instance instead of null when field 4 was never set, so callers
   * need no null check.
   */
  public Timestamp getUpdatedAt() {
    return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Fields go out in ascending number order, and defaults (empty text, zero version, null
    // timestamp) are left out. getSerializedSize counts exactly the same fields.
    if (!text_.isEmpty()) {
      output.writeString(1, getText());
    }
    if (version_ != 0L) {
      output.writeInt64(2, version_);
    }
    // Each Run becomes its own length-delimited field 3 entry, in list order. An empty list writes
    // nothing.
    for (int i = 0; i < runs_.size(); i++) {
      output.writeMessage(3, runs_.get(i));
    }
    if (updatedAt_ != null) {
      output.writeMessage(4, getUpdatedAt());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. Once stored, the cached value is returned as is, so it
    // reflects the fields as they were at the first call.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!text_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getText());
    }
    if (version_ != 0L) {
      size += CodedOutputStream.computeInt64Size(2, version_);
    }
    for (int i = 0; i < runs_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(3, runs_.get(i));
    }
    if (updatedAt_ != null) {
      size += CodedOutputStream.computeMessageSize(4, getUpdatedAt());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Its private constructor seeds the builder from DEFAULT_INSTANCE. It is created only through
   * the NEW_BUILDER branch of dynamicMethod.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Draft, Builder> implements
      DraftOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @SuppressWarnings("unchecked")
  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // This is the single entry point the runtime uses for construction, merging, freezing, parsing
    // and parser lookup. Any other method value ends in UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Draft();
      }
      case IS_INITIALIZED: {
        // A non-null return reports the message as initialized, since no field here is required.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the runs list so later adds to it fail. The scalar fields need no freezing.
        runs_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        Draft other = (Draft) arg1;
        // The visitor is told whether each side holds a non-default value. With the merge visitor,
        // a set value in other replaces this one, while the two runs lists are combined.
        text_ = visitor.visitString(!text_.isEmpty(),
            text_, !other.text_.isEmpty(), other.text_);
        runs_= visitor.visitList(runs_, other.runs_);
        version_ = visitor.visitLong(version_ != 0L, version_,
            other.version_ != 0L, other.version_);
        updatedAt_ = visitor.visitMessage(
            updatedAt_, other.updatedAt_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bits |= other.bits;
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
            // Tag 10 is field 1 length-delimited (1 << 3 | 2). Tag 16 is field 2 as a varint (2 <<
            // 3 | 0). Tags 26 and 34 are fields 3 and 4, both length-delimited. Unknown tags are
            // skipped, and a false return from skipField stops the loop.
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
                // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException.
                String s = input.readStringRequireUtf8();

                text_ = s;
                break;
              }
              case 16: {

                version_ = input.readInt64();
                break;
              }
              case 26: {
                // Repeated entries append, so three field 3 entries in the stream yield three runs
                // in stream order.
                if (!runs_.isModifiable()) {
                  runs_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(runs_);
                }
                runs_.add(
                    input.readMessage(Run.parser(), extensionRegistry));
                break;
              }
              case 34: {
                // If field 4 appears twice, the earlier Timestamp is merged with the new one
                // instead of being replaced.
                Timestamp.Builder subBuilder = null;
                if (updatedAt_ != null) {
                  subBuilder = (Timestamp.Builder) updatedAt_.toBuilder();
                }
                updatedAt_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updatedAt_);
                  updatedAt_ = (Timestamp) subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave the loop as unchecked exceptions carrying this partly filled
            // message. A plain IOException is first wrapped as InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // The stream branch has no return of its own, so a finished parse falls through to here.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile field builds at most one parser, even when
        // several threads ask at once.
        if (PARSER == null) {    synchronized (Draft.class) {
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


  private static final Draft DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Draft();
  }

  static {
    // Must run after the instance exists. makeImmutable reaches the MAKE_IMMUTABLE branch, which
    // freezes the default's runs list.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Draft getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Draft> PARSER;

  public static com.google.protobuf.Parser<Draft> parser() {
    // The runtime resolves this through the GET_PARSER branch of dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
