/*
 * Holds one run record as a protobuf lite message: start time, end time and duration as 64-bit
 * integers, an action kept as a raw TextRunType number, and optional URL and reply button
 * messages. Values enter only through Builder, which copies the shared instance before each set,
 * or through stream parsing in dynamicMethod, and they are read back through the getters. writeTo
 * and getSerializedSize walk the same six fields in field-number order and skip defaults, so their
 * checks must stay in step. The immutable DEFAULT_INSTANCE seeds new builders and the lazily built
 * parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Run extends
    GeneratedMessageLite<Run, Run.Builder> implements
    RunOrBuilder {
  /**
   * Private, so instances come only from DEFAULT_INSTANCE, the builder or the parser; every field
   * starts at zero or null.
   */
  private Run() {
  }
  private long startTime_;
  public long getStartTime() {
    return startTime_;
  }
  private void setStartTime(long value) {

    startTime_ = value;
  }

  private long endTime_;
  public long getEndTime() {
    return endTime_;
  }
  private void setEndTime(long value) {

    endTime_ = value;
  }

  /**
   * Stored as the raw enum number rather than the constant, so a number that TextRunType does not
   * know survives a parse and a rewrite unchanged.
   */
  private int action_;
  public TextRunType getAction() {
    // forNumber gives null for a number with no constant, and that case reads as UNRECOGNIZED; if
    // 99 has no constant, a wire value of 99 reads as UNRECOGNIZED while action_ still holds 99.
    TextRunType result = TextRunType.forNumber(action_);
    return result == null ? TextRunType.UNRECOGNIZED : result;
  }
  private void setAction(TextRunType value) {
    // A null action is rejected before anything is stored, so action_ keeps its previous number.
    if (value == null) {
    throw new NullPointerException();
  }

    action_ = value.getNumber();
  }

  private long duration_;
  public long getDuration() {
    return duration_;
  }
  private void setDuration(long value) {

    duration_ = value;
  }

  /**
   * Null means the field is absent: hasUrlButton reports that, and getUrlButton hands back
   * URLButton's default instance instead of null.
   */
  private URLButton urlButton_;
  public boolean hasUrlButton() {
    return urlButton_ != null;
  }
  public URLButton getUrlButton() {
    return urlButton_ == null ? URLButton.getDefaultInstance() : urlButton_;
  }

  /**
   * Same rule as urlButton_: null means absent, and callers get ReplyButton's default instance
   * while it is unset.
   */
  private ReplyButton replyButton_;
  public ReplyButton getReplyButton() {
    return replyButton_ == null ? ReplyButton.getDefaultInstance() : replyButton_;
  }

  // Fields that hold their default value are not written.
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Only zero is skipped, so a negative startTime_ is still written, as a ten-byte varint after
    // its tag.
    if (startTime_ != 0L) {
      output.writeInt64(1, startTime_);
    }
    if (endTime_ != 0L) {
      output.writeInt64(2, endTime_);
    }
    // The enum default is RunUnknown's number, so an action equal to it produces no bytes and
    // reads back as that default.
    if (action_ != TextRunType.RunUnknown.getNumber()) {
      output.writeEnum(3, action_);
    }
    if (duration_ != 0L) {
      output.writeInt64(4, duration_);
    }
    // Presence decides, not content: a set but empty URLButton still writes field 5 with a zero
    // length.
    if (urlButton_ != null) {
      output.writeMessage(5, getUrlButton());
    }
    if (replyButton_ != null) {
      output.writeMessage(6, getReplyButton());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet; after the first call the cached value is
    // returned without looking at the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (startTime_ != 0L) {
      // Example: startTime_ = 300 costs one tag byte plus a two-byte varint, adding 3.
      size += CodedOutputStream.computeInt64Size(1, startTime_);
    }
    if (endTime_ != 0L) {
      size += CodedOutputStream.computeInt64Size(2, endTime_);
    }
    if (action_ != TextRunType.RunUnknown.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, action_);
    }
    if (duration_ != 0L) {
      size += CodedOutputStream.computeInt64Size(4, duration_);
    }
    if (urlButton_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getUrlButton());
    }
    if (replyButton_ != null) {
      size += CodedOutputStream.computeMessageSize(6, getReplyButton());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    // The builder comes from the shared default instance, so it starts with every field at its
    // default.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Run, Builder> implements
      RunOrBuilder {
    private Builder() {
      // The builder starts on DEFAULT_INSTANCE; copyOnWrite swaps in a private mutable copy before
      // the first change.
      super(DEFAULT_INSTANCE);
    }


    public Builder setStartTime(long value) {
      // copyOnWrite must run before the write so that the shared default instance is never
      // altered.
      copyOnWrite();
      ((Run) instance).setStartTime(value);
      return this;
    }

    public Builder setEndTime(long value) {
      copyOnWrite();
      ((Run) instance).setEndTime(value);
      return this;
    }

    public Builder setAction(TextRunType value) {
      copyOnWrite();
      ((Run) instance).setAction(value);
      return this;
    }

    public Builder setDuration(long value) {
      copyOnWrite();
      ((Run) instance).setDuration(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Protobuf lite routes its generic operations here by MethodToInvoke; any case not handled
    // reaches the UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Run();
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
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Run other = (Run) arg1;
        // Each visit call is told whether each side holds a non-default value; under the merge
        // visitor, merging an other with startTime_ = 5 into this with 0 yields 5.
        action_ = visitor.visitInt(action_ != 0, action_,
            other.action_ != 0, other.action_);
        startTime_ = visitor.visitLong(startTime_ != 0L, startTime_,
            other.startTime_ != 0L, other.startTime_);
        endTime_ = visitor.visitLong(endTime_ != 0L, endTime_,
            other.endTime_ != 0L, other.endTime_);
        duration_ = visitor.visitLong(duration_ != 0L, duration_,
            other.duration_ != 0L, other.duration_);
        // Message fields are handed to the visitor whole, and null on either side means absent.
        urlButton_ = visitor.visitMessage(urlButton_, other.urlButton_);
        replyButton_ = visitor.visitMessage(replyButton_, other.replyButton_);
        GeneratedMessageLite.MergeFromVisitor mergeFrom = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Tag 0 marks the end of the input; unknown fields are skipped.
          while (!done) {
            // Each tag packs field number and wire type as number*8+type: 8 is field 1 as a
            // varint, 24 is field 3 as a varint, and 42 is field 5 length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // skipField returns false on an end-group tag, and that also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                startTime_ = input.readInt64();
                break;
              }
              case 16: {
                endTime_ = input.readInt64();
                break;
              }
              case 24: {
                // The raw number is stored without a check, so values with no TextRunType constant
                // are kept.
                action_ = input.readEnum();
                break;
              }
              case 32: {

                duration_ = input.readInt64();
                break;
              }
              case 42: {
                // An already present message is merged with the parsed one.
                URLButton.URLButtonBuilder subBuilder = null;
                if (urlButton_ != null) {
                  subBuilder = (URLButton.URLButtonBuilder) urlButton_.toBuilder();
                }
                urlButton_ = input.readMessage(URLButton.parser(), extensionRegistry);
                // When field 5 appears twice, the newly read button is merged into a builder of
                // the earlier one, so fields set in the later copy win.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(urlButton_);
                  // buildPartial produces the merged message without an initialization check.
                  urlButton_ = (URLButton) subBuilder.buildPartial();
                }

                break;
              }
              case 50: {
                // Field 6 follows the same merge-on-repeat steps as field 5.
                ReplyButton.Builder subBuilder = null;
                if (replyButton_ != null) {
                  subBuilder = (ReplyButton.Builder) replyButton_.toBuilder();
                }
                replyButton_ = input.readMessage(ReplyButton.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(replyButton_);
                  replyButton_ = (ReplyButton) subBuilder.buildPartial();
                }

                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception so that what was parsed before
          // the failure stays available, and it is rethrown unchecked.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain I/O errors become an InvalidProtocolBufferException with the same message, so
          // both kinds of failure reach callers in one form.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so the unlocked read sees a fully built
        // parser, and the lock lets only one thread create it.
        if (PARSER == null) {    synchronized (Run.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Run>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Run DEFAULT_INSTANCE;
  static {
    // Created when the class loads and frozen by makeImmutable before any builder or parser uses
    // it.
    DEFAULT_INSTANCE = new Run();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile Parser<Run> PARSER;

  public static Parser<Run> parser() {
    // getParserForType dispatches GET_PARSER above, which creates the parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
