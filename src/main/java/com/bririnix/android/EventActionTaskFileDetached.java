/*
 * Holds one optional nested EventFileUnion in protobuf-lite form and moves it to and from the wire
 * format. Null stands for unset. The getter hides this behind EventFileUnion's default instance,
 * but writing and sizing check the null directly, so even an empty value that has been set is
 * encoded. Stream parsing merges repeated occurrences, and the runtime gets new instances,
 * builders, merging and the shared parser from dynamicMethod, all starting from the immutable
 * DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskFileDetached extends
    GeneratedMessageLite<EventActionTaskFileDetached, EventActionTaskFileDetached.Builder> implements
    EventActionTaskFileDetachedOrBuilder {
  private EventFileUnion file_;

  private EventActionTaskFileDetached() {
  }

  public EventFileUnion getFile() {
    // Because null is replaced, this result cannot show whether a file was ever set.
    return file_ == null ? EventFileUnion.getDefaultInstance() : file_;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (file_ != null) {
      // The encoding is a tag byte, a varint length and then the nested bytes. A 3-byte nested
      // message costs 5 bytes in all, and an empty one costs 2.
      output.writeMessage(1, getFile());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks the size as not computed yet. The cached result is returned on later calls.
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
        return new EventActionTaskFileDetached();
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
        EventActionTaskFileDetached other = (EventActionTaskFileDetached) arg1;
        // With the merge visitor, two non-null values are combined field by field. If only one
        // side is non-null, that side is kept.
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
              // Tag 10 encodes field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
              // message.
              case 10: {
                // a repeated occurrence is merged into the value read before
                GeneratedMessageLite.Builder subBuilder = null;
                if (file_ != null) {
                  subBuilder = (EventFileUnion.Builder) file_.toBuilder();
                }
                file_ = input.readMessage(EventFileUnion.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // The later occurrence is merged over the earlier value, so the later read wins
                  // where both carry a value.
                  subBuilder.mergeFrom(file_);
                  file_ = (EventFileUnion) subBuilder.buildPartial();
                }

                break;
              }
              default: {
                // Unrecognised fields are skipped and discarded. skipField returns false at an
                // end-group tag, which stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The exception is rethrown unchecked with this partly filled message attached, so the
            // caller can see what had been read.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Stream merging ends by falling through to this case. The parsed file is already held in
      // this instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile PARSER is checked before and inside the lock, so at most one parser is
        // created.
        if (PARSER == null) {    synchronized (EventActionTaskFileDetached.class) {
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

  private static final EventActionTaskFileDetached DEFAULT_INSTANCE;

  static {
    EventActionTaskFileDetached defaultInstance = new EventActionTaskFileDetached();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static EventActionTaskFileDetached getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EventActionTaskFileDetached> PARSER;

  public static Parser<EventActionTaskFileDetached> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

public static final class Builder extends
    com.google.protobuf.GeneratedMessageLite.Builder<EventActionTaskFileDetached, Builder>
    implements EventActionTaskFileDetachedOrBuilder {
  private Builder() {
    super(DEFAULT_INSTANCE);
  }
}
}
