/*
 * Carries a 64-bit task id and a shared flag as a protobuf-lite message and converts them to and
 * from the wire format. Zero and false count as unset and are left out, so the default message
 * encodes to zero bytes. Both fields are filled by stream parsing or merging in dynamicMethod,
 * which also hands the runtime new instances, builders and the shared parser, all starting from
 * the immutable DEFAULT_INSTANCE.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EventActionTaskShared extends
    GeneratedMessageLite<EventActionTaskShared, EventActionTaskShared.Builder> implements
    EventActionTaskSharedOrBuilder {
  private long taskId_;
  private boolean shared_;

  private EventActionTaskShared() {
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields go out in field-number order, 1 then 2. getSerializedSize must count the same fields
    // under the same conditions.
    if (taskId_ != 0L) {
      output.writeInt64(1, taskId_);
    }
    if (shared_) {
      output.writeBool(2, shared_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet. The first result is cached, so the fields must
    // not change once the size has been asked for.
    if (size != -1) return size;

    size = 0;
    if (taskId_ != 0L) {
      size += CodedOutputStream.computeInt64Size(1, taskId_);
    }
    if (shared_) {
      // Example: task id 7 with shared true costs 2 + 2 = 4 bytes, and a false flag adds nothing.
      size += CodedOutputStream.computeBoolSize(2, shared_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EventActionTaskShared();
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
        EventActionTaskShared other = (EventActionTaskShared) arg1;
        // Under the merge visitor, a non-zero id in other replaces this one, while a zero keeps
        // the current id.
        taskId_ = visitor.visitLong(taskId_ != 0L, taskId_,
            other.taskId_ != 0L, other.taskId_);
        // The flag serves as its own presence bit. Merging true into false gives true, but merging
        // false into true leaves true, so a merge cannot clear the flag.
        shared_ = visitor.visitBoolean(shared_, shared_,
            other.shared_, other.shared_);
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
              // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), which carries the task id.
              case 8: {
                taskId_ = input.readInt64();
                break;
              }
              // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), which carries the flag. A later
              // occurrence of either field overwrites the earlier one.
              case 16: {
                shared_ = input.readBool();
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
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // A finished stream merge falls through to this case. The parsed values are already stored
      // in this instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER keeps threads from building two parsers.
        if (PARSER == null) {    synchronized (EventActionTaskShared.class) {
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

  private static final EventActionTaskShared DEFAULT_INSTANCE;

  static {
    EventActionTaskShared defaultInstance = new EventActionTaskShared();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static EventActionTaskShared getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EventActionTaskShared> PARSER;

  public static Parser<EventActionTaskShared> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

public static final class Builder extends
    com.google.protobuf.GeneratedMessageLite.Builder<EventActionTaskShared, Builder>
    implements EventActionTaskSharedOrBuilder {
  private Builder() {
    super(DEFAULT_INSTANCE);
  }
}
}
