/*
 * Holds a request with an int64 task id (field 1) and a UTF-8 public title (field 2), and encodes
 * and decodes it in the protobuf lite wire format. Builder setters copy the instance before
 * writing and then call the private setters. writeTo and getSerializedSize apply the same presence
 * tests, so the computed size matches the bytes written. A zero id or empty title is left off the
 * wire, so after a round trip it cannot be told apart from one never set.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTasksUpdatePublicTitle extends
GeneratedMessageLite<ReqTasksUpdatePublicTitle, ReqTasksUpdatePublicTitle.Builder> implements ReqTasksUpdatePublicTitleOrBuilder {
  private ReqTasksUpdatePublicTitle() {
  }
  /**
   * 0 counts as absent: it is never written and never replaces another id on merge.
   */
  private long taskId_;
  private void setTaskId(long value) {
    
    taskId_ = value;
  }
  /**
   * Starts as the empty string and can never become null, so the isEmpty calls in writeTo,
   * getSerializedSize and VISIT always have a string.
   */
  private String publicTitle_ = "";
  public String getPublicTitle() {
    return publicTitle_;
  }
  private void setPublicTitle(String value) {
    // The throw comes before the assignment, so the old title stays; an empty string is accepted
    // and simply not serialized.
    if (value == null) {
      throw new NullPointerException();
    }
    
    publicTitle_ = value;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (taskId_ != 0L) {
      output.writeInt64(1, taskId_);
    }
    // Example: title "abc" costs a tag byte, a one-byte length and three bytes, 5 bytes in all;
    // the length counts UTF-8 bytes, not chars.
    if (!publicTitle_.isEmpty()) {
      output.writeString(2, getPublicTitle());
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
    if (!publicTitle_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getPublicTitle());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ReqTasksUpdatePublicTitle, Builder>
      implements ReqTasksUpdatePublicTitleOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setTaskId(long value) {
      copyOnWrite();
      instance.setTaskId(value);
      return this;
    }

    public Builder setPublicTitle(String value) {
      // copyOnWrite gives the builder its own instance, so messages already built from it are not
      // changed.
      copyOnWrite();
      instance.setPublicTitle(value);
      return this;
    }

  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqTasksUpdatePublicTitle();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new ReqTasksUpdatePublicTitle.Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqTasksUpdatePublicTitle other = (ReqTasksUpdatePublicTitle) arg1;
        // With the merging visitor, a non-zero id or non-empty title from other replaces ours;
        // zero or empty values in other leave ours as they are.
        taskId_ = visitor.visitLong(taskId_ != 0L, taskId_,
            other.taskId_ != 0L, other.taskId_);
        publicTitle_ = visitor.visitString(!publicTitle_.isEmpty(), publicTitle_,
            !other.publicTitle_.isEmpty(), other.publicTitle_);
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
            // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited; 0 ends the input
            // and unknown tags are skipped.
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
                // Invalid UTF-8 raises InvalidProtocolBufferException, which the catch below
                // wraps; if field 2 appears twice, the last title read wins.
                String s = input.readStringRequireUtf8();

                publicTitle_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly parsed message travels with the exception inside a RuntimeException.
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
        if (PARSER == null) {    synchronized (ReqTasksUpdatePublicTitle.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ReqTasksUpdatePublicTitle>(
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
  private static volatile Parser<ReqTasksUpdatePublicTitle> PARSER;

  public static ReqTasksUpdatePublicTitle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<ReqTasksUpdatePublicTitle> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final ReqTasksUpdatePublicTitle DEFAULT_INSTANCE;

  static {
    // Created once at class load and made immutable; getDefaultInstance, newBuilder and the parser
    // all start from it.
    DEFAULT_INSTANCE = new ReqTasksUpdatePublicTitle();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
