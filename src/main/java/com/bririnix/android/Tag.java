/*
 * Holds a tag record as a protobuf lite message: an id, a name, creation and update times, a color
 * string, an ordered list of TaskStatus messages and a sort order. The constructor fills the
 * strings with "" and the list with a shared empty list, so the isEmpty and size checks in writeTo
 * and getSerializedSize never meet null. Those two methods emit fields 1 to 7 in order, skip
 * defaults, and write one field-6 entry for each list element. Stream parsing in dynamicMethod
 * appends list entries, and MAKE_IMMUTABLE freezes the list once the message is finished.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class Tag extends
    GeneratedMessageLite<Tag, Tag.Builder> implements
    TagOrBuilder {
  private Tag() {
    name_ = "";
    color_ = "";
    // Starts as the shared empty list, which cannot be added to directly.
    taskStatuses_ = emptyProtobufList();
  }
  private int bitField0;

  private long tagId_;
  public long getTagId() {
    return tagId_;
  }

  private String name_;
  public String getName() {
    return name_;
  }

  private long createTime_;
  public long getCreateTime() {
    return createTime_;
  }

  private long updateTime_;
  public long getUpdateTime() {
    return updateTime_;
  }

  private String color_;
  public String getColor() {
    return color_;
  }

  /**
   * Entries keep the order in which they were read or merged, and duplicates are kept.
   */
  private Internal.ProtobufList<TaskStatus> taskStatuses_;
  public List<TaskStatus> getTaskStatusesList() {
    // Returns the list field itself; once MAKE_IMMUTABLE has run, that list rejects changes.
    return taskStatuses_;
  }

  /**
   * Field 7; it is read from tag 56 and written only when nonzero.
   */
  private long sortOrder_;

  // Fields that hold their default value are not written.
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (tagId_ != 0L) {
      output.writeInt64(1, tagId_);
    }
    // An empty name is the default and is not written, so "" and an unset name look the same on
    // the wire.
    if (!name_.isEmpty()) {
      output.writeString(2, getName());
    }
    if (createTime_ != 0L) {
      output.writeInt64(3, createTime_);
    }
    if (updateTime_ != 0L) {
      output.writeInt64(4, updateTime_);
    }
    if (!color_.isEmpty()) {
      output.writeString(5, getColor());
    }
    // Repeated messages get their own tag and length prefix per element: three statuses write
    // field 6 three times.
    for (int i = 0; i < taskStatuses_.size(); i++) {
      output.writeMessage(6, taskStatuses_.get(i));
    }
    if (sortOrder_ != 0L) {
      output.writeInt64(7, sortOrder_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (tagId_ != 0L) {
      size += CodedOutputStream.computeInt64Size(1, tagId_);
    }
    if (!name_.isEmpty()) {
      // computeStringSize counts the tag, the length prefix and the UTF-8 bytes, so a name of
      // "red" adds 1+1+3 = 5.
      size += CodedOutputStream.computeStringSize(2, getName());
    }
    if (createTime_ != 0L) {
      size += CodedOutputStream.computeInt64Size(3, createTime_);
    }
    if (updateTime_ != 0L) {
      size += CodedOutputStream.computeInt64Size(4, updateTime_);
    }
    if (!color_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getColor());
    }
    for (int i = 0; i < taskStatuses_.size(); i++) {
      // Each element adds its own tag, length prefix and body size; an empty TaskStatus still adds
      // 2.
      size += CodedOutputStream.computeMessageSize(6, taskStatuses_.get(i));
    }
    if (sortOrder_ != 0L) {
      size += CodedOutputStream.computeInt64Size(7, sortOrder_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Tag, Builder> implements
      TagOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Tag();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the list so that a finished message's statuses cannot be added to; the scalar
        // fields need no such step.
        taskStatuses_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Tag other = (Tag) arg1;
        tagId_ = visitor.visitLong(tagId_ != 0L, tagId_,
            other.tagId_ != 0L, other.tagId_);
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        createTime_ = visitor.visitLong(createTime_ != 0L, createTime_,
            other.createTime_ != 0L, other.createTime_);
        updateTime_ = visitor.visitLong(updateTime_ != 0L, updateTime_,
            other.updateTime_ != 0L, other.updateTime_);
        color_ = visitor.visitString(!color_.isEmpty(), color_,
            !other.color_.isEmpty(), other.color_);
        // Under the merge visitor, the other side's entries are appended after this one's rather
        // than replacing them.
        taskStatuses_= visitor.visitList(taskStatuses_, other.taskStatuses_);
        sortOrder_ = visitor.visitLong(sortOrder_ != 0L, sortOrder_,
            other.sortOrder_ != 0L, other.sortOrder_);
        // Only a merge ORs the other side's bits into bitField0; other visitors leave it as it is.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0 |= other.bitField0;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Tag 0 marks the end of the input; unknown fields are skipped.
          while (!done) {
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

                tagId_ = input.readInt64();
                break;
              }
              case 18: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8,
                // which the handler below wraps.
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              case 24: {

                createTime_ = input.readInt64();
                break;
              }
              case 32: {

                updateTime_ = input.readInt64();
                break;
              }
              case 42: {
                // Tag 42 is field 5 length-delimited (5*8+2), with the same UTF-8 check as the
                // name.
                String s = input.readStringRequireUtf8();

                color_ = s;
                break;
              }
              case 50: {
                // The shared empty list is immutable, so copy it before the first add.
                if (!taskStatuses_.isModifiable()) {
                  taskStatuses_ = GeneratedMessageLite.mutableCopy(taskStatuses_);
                }
                // Each occurrence of tag 50 adds one element, so the list follows the input order.
                taskStatuses_.add(
                    input.readMessage(TaskStatus.parser(), extensionRegistry));
                break;
              }
              case 56: {

                // Tag 56 is field 7 with the varint wire type (7*8+0).
                sortOrder_ = input.readInt64();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly parsed message is attached to the exception, so entries read before the
          // failure remain visible.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // I/O errors are recast as InvalidProtocolBufferException with the same message before
          // being wrapped.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER, so the parser is created once and seen
        // fully built by every thread.
        if (PARSER == null) {    synchronized (Tag.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Tag>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Tag DEFAULT_INSTANCE;
  static {
    // makeImmutable also freezes the shared empty list held by the default instance.
    DEFAULT_INSTANCE = new Tag();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile Parser<Tag> PARSER;

  public static Parser<Tag> parser() {
    // getParserForType dispatches GET_PARSER, which creates the parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
