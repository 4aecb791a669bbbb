/*
 * Carries one optional nested EventFileUnion as a protobuf-lite message and converts it to and
 * from the wire format. A null field means unset. In that case the getter substitutes
 * EventFileUnion's default instance, while writing and size counting test the null itself, so a
 * value that is set but empty is still written. Stream parsing merges repeated occurrences, and
 * the runtime reaches new instances, builders, merging and the shared parser through
 * dynamicMethod, all starting from the immutable DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskFileAttached extends
    GeneratedMessageLite<EventActionTaskFileAttached, EventActionTaskFileAttached.Builder> implements
    EventActionTaskFileAttachedOrBuilder {
  private EventFileUnion file_;

  private EventActionTaskFileAttached() {
  }

  public EventFileUnion getFile() {
    // This never returns null, so the getter cannot tell a caller whether a file was set.
    return file_ == null ? EventFileUnion.getDefaultInstance() : file_;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (file_ != null) {
      // The cost is the tag, a varint length and the nested bytes. A 3-byte nested message costs 1
      // + 1 + 3 = 5 bytes, and an empty one costs 2.
      output.writeMessage(1, getFile());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet. Later calls reuse the cached value.
    if (size != -1) return size;

    size = 0;
    if (file_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getFile());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EventActionTaskFileAttached();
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
        EventActionTaskFileAttached other = (EventActionTaskFileAttached) arg1;
        // Under the merge visitor, two present values are merged field by field. Otherwise the
        // non-null side is kept.
        file_ = visitor.visitMessage(file_,
            other.file_);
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
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message.
              case 10: {
                // a repeated occurrence is merged into the value read before
                GeneratedMessageLite.Builder subBuilder = null;
                if (file_ != null) {
                  subBuilder = (EventFileUnion.Builder) file_.toBuilder();
                }
                file_ = input.readMessage(EventFileUnion.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // mergeFrom lays the newly read occurrence over the earlier one, so values
                  // present in both come from the later read.
                  subBuilder.mergeFrom(file_);
                  file_ = (EventFileUnion) subBuilder.buildPartial();
                }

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
      // A finished stream merge falls through to this case. The parsed file is already stored in
      // this instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER keeps two threads from each building a
        // parser.
        if (PARSER == null) {    synchronized (EventActionTaskFileAttached.class) {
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

  private static final EventActionTaskFileAttached DEFAULT_INSTANCE;

  static {
    EventActionTaskFileAttached defaultInstance = new EventActionTaskFileAttached();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static EventActionTaskFileAttached getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EventActionTaskFileAttached> PARSER;

  public static Parser<EventActionTaskFileAttached> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

public static final class Builder extends
    com.google.protobuf.GeneratedMessageLite.Builder<EventActionTaskFileAttached, Builder>
    implements EventActionTaskFileAttachedOrBuilder {
  private Builder() {
    super(DEFAULT_INSTANCE);
  }
}
}
