/*
 * Carries one 64-bit assignee id as a protobuf-lite message and converts it to and from the wire
 * format. Writing and size counting both leave out a zero id, so zero and unset encode alike as no
 * bytes. The runtime reaches new instances, builders, merging, stream parsing and the shared
 * parser through dynamicMethod, and all of them start from the immutable DEFAULT_INSTANCE built
 * when the class loads.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskAssigneeRevoked extends
    GeneratedMessageLite<EventActionTaskAssigneeRevoked, EventActionTaskAssigneeRevoked.Builder> implements
    EventActionTaskAssigneeRevokedOrBuilder {
  /**
   * Zero doubles as unset, so an explicit 0 and a missing field look the same.
   */
  private long assigneeId_;

  private EventActionTaskAssigneeRevoked() {
  }

  public long getAssigneeId() {
    return assigneeId_;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (assigneeId_ != 0L) {
      output.writeInt64(1, assigneeId_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet. The first result is cached, so assigneeId_ must
    // not change once the size has been asked for.
    if (size != -1) return size;

    size = 0;
    if (assigneeId_ != 0L) {
      // Example: id 5 costs a one-byte tag plus a one-byte varint, 2 bytes in total. A negative id
      // is sign-extended to ten varint bytes, 11 bytes in total.
      size += CodedOutputStream.computeInt64Size(1, assigneeId_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EventActionTaskAssigneeRevoked();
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
        EventActionTaskAssigneeRevoked other = (EventActionTaskAssigneeRevoked) arg1;
        // Under the merge visitor, a non-zero id in other replaces this one, while a zero in other
        // keeps the current id.
        assigneeId_ = visitor.visitLong(assigneeId_ != 0L, assigneeId_,
            other.assigneeId_ != 0L, other.assigneeId_);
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
              // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). If the id appears twice, the later
              // value overwrites the earlier one.
              case 8: {
                assigneeId_ = input.readInt64();
                break;
              }
              default: {
                // Unknown fields are skipped and not kept. skipField returns false at an end-group
                // tag, and that ends the loop just as tag 0 does.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // A finished stream merge falls through to this case. The parsed id is already stored in
      // this instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // parser, and the lock keeps two threads from each building one.
        if (PARSER == null) {    synchronized (EventActionTaskAssigneeRevoked.class) {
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

  private static final EventActionTaskAssigneeRevoked DEFAULT_INSTANCE;

  static {
    EventActionTaskAssigneeRevoked defaultInstance = new EventActionTaskAssigneeRevoked();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static EventActionTaskAssigneeRevoked getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EventActionTaskAssigneeRevoked> PARSER;

  public static Parser<EventActionTaskAssigneeRevoked> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

public static final class Builder extends
    com.google.protobuf.GeneratedMessageLite.Builder<EventActionTaskAssigneeRevoked, Builder>
    implements EventActionTaskAssigneeRevokedOrBuilder {
  private Builder() {
    super(DEFAULT_INSTANCE);
  }
}
}
