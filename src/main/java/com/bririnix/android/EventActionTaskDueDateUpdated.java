/*
 * Carries an optional Timestamp due date as a protobuf-lite message and converts it to and from
 * the wire format. A null field means unset. In that case the getter substitutes the empty
 * Timestamp, while writing and size counting test the null itself, so a Timestamp that is set but
 * empty is still written. The runtime reaches new instances, builders, merging, stream parsing and
 * the shared parser through dynamicMethod, and all of them start from the immutable
 * DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;

public final class EventActionTaskDueDateUpdated extends
    GeneratedMessageLite<EventActionTaskDueDateUpdated, EventActionTaskDueDateUpdated.Builder> implements
    EventActionTaskDueDateUpdatedOrBuilder {
  private Timestamp dueDate_;

  private EventActionTaskDueDateUpdated() {
  }

  public Timestamp getDueDate() {
    // Callers never receive null, so they cannot use this getter to learn whether a due date was
    // set.
    return dueDate_ == null ? Timestamp.getDefaultInstance() : dueDate_;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (dueDate_ != null) {
      // A Timestamp that is set but empty still costs 2 bytes here: the tag and a zero length.
      output.writeMessage(1, getDueDate());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet. Later calls reuse the cached value.
    if (size != -1) return size;

    size = 0;
    if (dueDate_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getDueDate());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EventActionTaskDueDateUpdated();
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
        EventActionTaskDueDateUpdated other = (EventActionTaskDueDateUpdated) arg1;
        // Under the merge visitor, when both sides hold a date they are merged field by field.
        // Otherwise whichever side is non-null is kept.
        dueDate_ = visitor.visitMessage(dueDate_,
            other.dueDate_);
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
                if (dueDate_ != null) {
                  subBuilder = (Timestamp.Builder) dueDate_.toBuilder();
                }
                dueDate_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // The set fields of the newly read occurrence go over the old ones. For example,
                  // seconds 10 read first and nanos 5 read later give seconds 10 and nanos 5,
                  // while a second seconds value would replace the 10.
                  subBuilder.mergeFrom(dueDate_);
                  // buildPartial returns the merged value without an initialization check.
                  dueDate_ = (Timestamp) subBuilder.buildPartial();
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
      // A finished stream merge falls through to this case. The parsed date is already stored in
      // this instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER, so at most one parser is built.
        if (PARSER == null) {    synchronized (EventActionTaskDueDateUpdated.class) {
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

  private static final EventActionTaskDueDateUpdated DEFAULT_INSTANCE;

  static {
    EventActionTaskDueDateUpdated defaultInstance = new EventActionTaskDueDateUpdated();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static EventActionTaskDueDateUpdated getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EventActionTaskDueDateUpdated> PARSER;

  public static Parser<EventActionTaskDueDateUpdated> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

public static final class Builder extends
    com.google.protobuf.GeneratedMessageLite.Builder<EventActionTaskDueDateUpdated, Builder>
    implements EventActionTaskDueDateUpdatedOrBuilder {
  private Builder() {
    super(DEFAULT_INSTANCE);
  }
}
}
