/*
 * Holds a request with two int64 fields, a task id (field 1) and a status (field 2), and encodes
 * and decodes them in the protobuf lite wire format. Builder setters copy the instance before
 * writing and then call the private setters. writeTo and getSerializedSize skip zero fields under
 * the same tests, so the size matches the bytes written. Status is a plain number, so any long,
 * negative ones included, is accepted and sent.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTasksUpdateStatus extends
GeneratedMessageLite<ReqTasksUpdateStatus, ReqTasksUpdateStatus.Builder> implements ReqTasksUpdateStatusOrBuilder {
  private ReqTasksUpdateStatus() {
  }
  /**
   * 0 counts as absent and is not written.
   */
  private long taskId_;
  private void setTaskId(long value) {
    
    taskId_ = value;
  }
  /**
   * 0 also counts as absent, so a status of 0 is never written and after parsing looks the same as
   * one never set.
   */
  private long status_;
  private void setStatus(long value) {
    
    status_ = value;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (taskId_ != 0L) {
      output.writeInt64(1, taskId_);
    }
    // Example: status_ = 2 is written as tag byte 16 followed by the varint byte 2.
    if (status_ != 0L) {
      output.writeInt64(2, status_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; afterwards the cached total is returned.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (taskId_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, taskId_);
    }
    // A negative status always takes a 10-byte varint, 11 bytes with its tag.
    if (status_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(2, status_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ReqTasksUpdateStatus, Builder>
      implements ReqTasksUpdateStatusOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setTaskId(long value) {
      copyOnWrite();
      instance.setTaskId(value);
      return this;
    }

    public Builder setStatus(long value) {
      // copyOnWrite gives the builder its own instance, so messages already built from it keep
      // their values.
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }

  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqTasksUpdateStatus();
      }
      case IS_INITIALIZED: {
        // A non-null answer reports the message as initialized; it has no required fields.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new ReqTasksUpdateStatus.Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqTasksUpdateStatus other = (ReqTasksUpdateStatus) arg1;
        // With the merging visitor, each non-zero long in other replaces ours and zeros leave ours
        // unchanged.
        taskId_ = visitor.visitLong(taskId_ != 0L, taskId_,
            other.taskId_ != 0L, other.taskId_);
        status_ = visitor.visitLong(status_ != 0L, status_,
            other.status_ != 0L, other.status_);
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
            // Tag 8 is field 1 varint and 16 is field 2 varint (field number times 8, wire type
            // 0); 0 ends the input and other tags are skipped.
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
              case 16: {

                status_ = input.readInt64();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached before the exception is wrapped in a
            // RuntimeException.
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
        // The volatile field plus the second check inside the lock create at most one parser
        // across threads.
        if (PARSER == null) {    synchronized (ReqTasksUpdateStatus.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ReqTasksUpdateStatus>(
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
  private static volatile Parser<ReqTasksUpdateStatus> PARSER;

  public static ReqTasksUpdateStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<ReqTasksUpdateStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final ReqTasksUpdateStatus DEFAULT_INSTANCE;

  static {
    // Created once at class load and made immutable; every builder and the parser start from it.
    DEFAULT_INSTANCE = new ReqTasksUpdateStatus();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
