/*
 * Wraps a repeated list of Tag messages as a protobuf-lite message and converts it to and from the
 * wire format. Each tag is a separate field-1 record, so parsing appends them in stream order and
 * an empty list writes nothing. The runtime runs parsing, merging, freezing and parser creation
 * through dynamicMethod, and one frozen default instance seeds the builder and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

/**
 * Protobuf type {@code RespTagsList}
 */
public final class RespTagsList extends
        GeneratedMessageLite<RespTagsList,
                RespTagsList.Builder> implements
        // @@protoc_insertion_point(message_implements:RespTagsList)
        RespTagsListOrBuilder {
  /**
   * Starts with the shared empty protobuf list so the field is never null.
   */
  private RespTagsList() {
    tags_ = emptyProtobufList();
  }
  private Internal.ProtobufList<Tag> tags_;
  /**
   * <code>repeated .Tag tags = 1;</code>
   */
  public List<Tag> getTagsList() {
    // Returns the stored list itself; once the message is frozen, that list is frozen too.
    return tags_;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Example: three tags produce three length-delimited records, each under field 1.
    for (int i = 0; i < tags_.size(); i++) {
      output.writeMessage(1, tags_.get(i));
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A value other than -1 is the size cached by an earlier call.
    if (size != -1) return size;

    size = 0;
    // Sums the same records writeTo emits, so the size matches the output.
    for (int i = 0; i < tags_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, tags_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Protobuf type {@code RespTagsList}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  RespTagsList, Builder> implements
          // @@protoc_insertion_point(builder_implements:RespTagsList)
          RespTagsListOrBuilder {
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
        return new RespTagsList();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the list so a built message's tags cannot be changed through the getter.
        tags_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        RespTagsList other = (RespTagsList) arg1;
        // In a merge the other message's tags are appended after this one's.
        tags_= visitor.visitList(tags_, other.tags_);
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
            // Tag 10 is field 1 (1 × 8) with wire type 2, one length-delimited Tag; 0 ends the
            // loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; false from skipField on an end-group tag stops
                // parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // The list may be the shared empty or a frozen one, so it is copied before the
                // first add.
                if (!tags_.isModifiable()) {
                  tags_ = GeneratedMessageLite.mutableCopy(tags_);
                }
                tags_.add(input.readMessage(Tag.parser(), extensionRegistry));
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Errors carry the partial message; a normal finish falls into the next case and returns
          // the default instance.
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
        // The volatile field and a second check under the lock give one shared parser.
        if (PARSER == null) {    synchronized (RespTagsList.class) {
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


  // @@protoc_insertion_point(class_scope:RespTagsList)
  private static final RespTagsList DEFAULT_INSTANCE;
  static {
    // Frozen at class load before the builder or parser can use it.
    DEFAULT_INSTANCE = new RespTagsList();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RespTagsList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RespTagsList> PARSER;

  public static com.google.protobuf.Parser<RespTagsList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
