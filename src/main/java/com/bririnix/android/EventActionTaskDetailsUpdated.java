/*
 * Carries one details string as a protobuf-lite message and converts it to and from the wire
 * format. The string is never null: the constructor sets it empty, and parsing stores only what
 * the stream decodes. An empty string is left out when writing. The runtime reaches new instances,
 * builders, merging, stream parsing and the shared parser through dynamicMethod, and all of them
 * start from the immutable DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskDetailsUpdated extends
    GeneratedMessageLite<EventActionTaskDetailsUpdated, EventActionTaskDetailsUpdated.Builder> implements
    EventActionTaskDetailsUpdatedOrBuilder {
  private String details_;

  private EventActionTaskDetailsUpdated() {
    details_ = "";
  }

  public String getDetails() {
    return details_;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!details_.isEmpty()) {
      output.writeString(1, getDetails());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet. The first result is cached, so details_ must
    // not change once the size has been asked for.
    if (size != -1) return size;

    size = 0;
    if (!details_.isEmpty()) {
      // The size counts UTF-8 bytes, not chars. "abc" costs tag 1 + length 1 + 3 = 5 bytes, and
      // each two-byte character such as é adds 2.
      size += CodedOutputStream.computeStringSize(1, getDetails());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EventActionTaskDetailsUpdated();
      case IS_INITIALIZED:
         {
          return DEFAULT_INSTANCE;
        }
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
      return new Builder();
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        EventActionTaskDetailsUpdated other = (EventActionTaskDetailsUpdated) arg1;
        // Under the merge visitor, a non-empty string in other replaces this one, while an empty
        // one keeps the current text.
        details_ = visitor.visitString(!details_.isEmpty(), details_,
            !other.details_.isEmpty(), other.details_);
        GeneratedMessageLite.MergeFromVisitor unusedInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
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
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), which is length-delimited.
              // readStringRequireUtf8 rejects malformed UTF-8 with an
              // InvalidProtocolBufferException, which is caught below.
              case 10: {
                String s = input.readStringRequireUtf8();

                details_ = s;
                break;
              }
              default: {
                // Unknown fields are skipped and not kept. An end-group tag makes skipField return
                // false, and that ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Failures surface as unchecked exceptions that carry this half-filled message, so the
            // caller can see what had been read.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // A finished stream merge falls through to this case. The parsed text is already stored in
      // this instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER keeps the unlocked read cheap once the
        // parser is set, and the lock keeps threads from building two parsers.
        if (PARSER == null) {    synchronized (EventActionTaskDetailsUpdated.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final EventActionTaskDetailsUpdated DEFAULT_INSTANCE;

  static {
    EventActionTaskDetailsUpdated defaultInstance = new EventActionTaskDetailsUpdated();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static EventActionTaskDetailsUpdated getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EventActionTaskDetailsUpdated> PARSER;

  public static Parser<EventActionTaskDetailsUpdated> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

public static final class Builder extends
    com.google.protobuf.GeneratedMessageLite.Builder<EventActionTaskDetailsUpdated, Builder>
    implements EventActionTaskDetailsUpdatedOrBuilder {
  private Builder() {
    super(DEFAULT_INSTANCE);
  }
}
}
