/*
 * Holds a protobuf-lite message with two 64-bit ids, a task id (field 1) and a user id (field 2),
 * and converts it to and from the wire format. Builder's setters copy the message before calling
 * the private mutators, and parsing runs through dynamicMethod's MERGE_FROM_STREAM branch. Both
 * ids default to zero; a zero id is neither written nor counted in the size, which is cached after
 * the first call.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

public final class ReqTasksAddUser extends
        GeneratedMessageLite<
          ReqTasksAddUser, ReqTasksAddUser.Builder> implements
        ReqTasksAddUserOrBuilder {
  private ReqTasksAddUser() {
  }
  private long taskId_;
  private long userId_;

  private void setTaskId(long value) {
    
    taskId_ = value;
    
  }

  private void setUserId(long value) {
    
    userId_ = value;
    
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // A zero id is the default and is skipped, so it cannot be told apart from an unset one after
    // parsing.
    if (taskId_ != 0L) {
      output.writeInt64(1, taskId_);
    }
    if (userId_ != 0L) {
      output.writeInt64(2, userId_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; the cached size is reused, so fields must not change after the
    // first call.
    if (size != -1) return size;

    size = 0;
    if (taskId_ != 0L) {
      // Example: taskId 1 and userId 300 cost 2 and 3 bytes (one key byte each plus varints of 1
      // and 2 bytes), 5 in all.
      size += CodedOutputStream
        .computeInt64Size(1, taskId_);
    }
    if (userId_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(2, userId_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqTasksAddUser, Builder> implements
      ReqTasksAddUserOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setTaskId(long value) {
      // copyOnWrite gives the builder its own instance before each change, so messages already
      // built keep their values.
      copyOnWrite();
      ((ReqTasksAddUser) instance)
          .setTaskId(value);
      return this;
    }

    public Builder setUserId(long value) {
      copyOnWrite();
      ((ReqTasksAddUser) instance)
          .setUserId(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqTasksAddUser();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqTasksAddUser other = (ReqTasksAddUser) arg1;
        // In a merge, each id from the other side replaces the current one only when it is
        // non-zero.
        taskId_ = visitor.visitLong(taskId_ != 0L, taskId_,
            other.taskId_ != 0L, other.taskId_);
        userId_ = visitor.visitLong(userId_ != 0L, userId_,
            other.userId_ != 0L, other.userId_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        }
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
              default: {
                // Unknown keys are skipped and dropped; an end-group key makes skipField return
                // false and ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Key 8 is field 1 as a varint ((1<<3)|0) and key 16 below is field 2; a repeated
              // key overwrites the earlier value.
              case 8: {

                taskId_ = input.readInt64();
                break;
              }
              case 16: {

                userId_ = input.readInt64();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The error carries the partly filled message and is rethrown unchecked, since
            // dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Reached by falling through from MERGE_FROM_STREAM once its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds one parser lazily.
        if (PARSER == null) {    synchronized (ReqTasksAddUser.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  ReqTasksAddUser>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ReqTasksAddUser DEFAULT_INSTANCE;
  static {
    // Frozen at class load; newBuilder and each Builder start from it.
    DEFAULT_INSTANCE = new ReqTasksAddUser();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReqTasksAddUser getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ReqTasksAddUser> PARSER;

  public static com.google.protobuf.Parser<ReqTasksAddUser> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
