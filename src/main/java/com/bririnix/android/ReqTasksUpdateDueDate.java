/*
 * Holds a request with an int64 task id (field 1), a Timestamp due date (field 2) and an int64
 * offset (field 3), and encodes and decodes it in the protobuf lite wire format. Callers fill it
 * through Builder, whose setters copy the instance before writing and then call the private
 * setters. writeTo and getSerializedSize test the same fields under the same conditions, so the
 * computed size matches the bytes written. dynamicMethod answers the library's requests for
 * instances, builders, merging, stream parsing and the shared parser.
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

public final class ReqTasksUpdateDueDate extends
GeneratedMessageLite<ReqTasksUpdateDueDate, ReqTasksUpdateDueDate.Builder> implements ReqTasksUpdateDueDateOrBuilder {
  private ReqTasksUpdateDueDate() {
  }
  /**
   * 0 counts as absent: it is never written and never replaces another value on merge.
   */
  private long taskId_;
  private void setTaskId(long value) {
    
    taskId_ = value;
  }
  /**
   * Null means unset, so a due date that was set is written even when its own fields are all zero.
   */
  private Timestamp dueDate_;
  public Timestamp getDueDate() {
    // An unset dueDate_ is never returned as null; Timestamp.getDefaultInstance() is returned in its place.
    return dueDate_ == null ? Timestamp.getDefaultInstance() : dueDate_;
  }
  /**
   * The throw comes before the assignment, so a null argument leaves the old due date in place.
   */
  private void setDueDate(Timestamp value) {
    if (value == null) {
      throw new NullPointerException();
    }
    dueDate_ = value;
    
  }
  private long dueOffset_;
  private void setDueOffset(long value) {
    
    dueOffset_ = value;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each field is written only when it differs from its default, in ascending field-number
    // order.
    if (taskId_ != 0L) {
      output.writeInt64(1, taskId_);
    }
    if (dueDate_ != null) {
      output.writeMessage(2, getDueDate());
    }
    if (dueOffset_ != 0L) {
      output.writeInt64(3, dueOffset_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; later calls return the cached total, so the fields must
    // not change after the size is first read.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Example: taskId_ = 5 costs one tag byte plus one varint byte, 2 bytes; a negative id always
    // takes a 10-byte varint, 11 bytes in all.
    if (taskId_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, taskId_);
    }
    if (dueDate_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getDueDate());
    }
    if (dueOffset_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(3, dueOffset_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ReqTasksUpdateDueDate, Builder>
      implements ReqTasksUpdateDueDateOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setTaskId(long value) {
      // copyOnWrite gives the builder its own instance before the change, so messages already
      // built from it keep their values.
      copyOnWrite();
      instance.setTaskId(value);
      return this;
    }

    public Builder setDueDate(Timestamp value) {
      copyOnWrite();
      instance.setDueDate(value);
      return this;
    }

    public Builder setDueOffset(long value) {
      copyOnWrite();
      instance.setDueOffset(value);
      return this;
    }

  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqTasksUpdateDueDate();
      }
      // A non-null answer reports the message as initialized; it has no required fields to check.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new ReqTasksUpdateDueDate.Builder();
      }
      case VISIT: {
        // With the merging visitor, a non-zero long from other replaces ours, and the two due
        // dates are combined by visitMessage.
        Visitor visitor = (Visitor) arg0;
        ReqTasksUpdateDueDate other = (ReqTasksUpdateDueDate) arg1;
        taskId_ = visitor.visitLong(taskId_ != 0L, taskId_,
            other.taskId_ != 0L, other.taskId_);
        dueDate_ = visitor.visitMessage(dueDate_, other.dueDate_);
        dueOffset_ = visitor.visitLong(dueOffset_ != 0L, dueOffset_,
            other.dueOffset_ != 0L, other.dueOffset_);
        MergeFromVisitor mi =
            MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left three bits ORed with the wire type: 8 is
            // field 1 varint, 18 field 2 length-delimited, 24 field 3 varint. Tag 0 ends the
            // input; unknown tags are skipped, and skipField returning false also ends the loop.
            int tag = input.readTag();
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
              case 8: {

                taskId_ = input.readInt64();
                break;
              }
              case 18: {
                // If a due date is already present, the newly read Timestamp is merged into it
                // field by field instead of replacing it.
                Timestamp.Builder subBuilder = null;
                if (dueDate_ != null) {
                  subBuilder = dueDate_.toBuilder();
                }
                dueDate_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(dueDate_);
                  dueDate_ = (Timestamp) subBuilder.buildPartial();
                }
                break;
              }
              case 24: {

                dueOffset_ = input.readInt64();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // InvalidProtocolBufferException is rethrown inside a RuntimeException with the partly
            // filled message attached; other IOExceptions are first wrapped in one.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through: merging returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile field lets threads that already see a parser skip the lock, and the second
        // check keeps two threads from creating two parsers.
        if (PARSER == null) {    synchronized (ReqTasksUpdateDueDate.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ReqTasksUpdateDueDate>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }
  private static volatile Parser<ReqTasksUpdateDueDate> PARSER;

  public static ReqTasksUpdateDueDate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<ReqTasksUpdateDueDate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final ReqTasksUpdateDueDate DEFAULT_INSTANCE;

  static {
    // Created once at class load and made immutable; it backs getDefaultInstance, newBuilder and
    // the parser.
    DEFAULT_INSTANCE = new ReqTasksUpdateDueDate();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
